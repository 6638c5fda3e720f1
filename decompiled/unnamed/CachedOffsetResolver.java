/*
 * Remembers only the most recent offset lookup. A call returns the stored offset when
 * CachedKey.matches accepts both its time and its timezone and it passes the same zone object as
 * the previous call. Otherwise it asks the delegate and overwrites all four cache fields with this
 * call's inputs and result.
 */
package unnamed;

public final class CachedOffsetResolver implements OffsetResolution {

	public final ZoneResolver delegate;
	public CachedKey cachedStart;
	public AppZoneRef cachedKey;
	public CachedKey cachedEnd;
	public CachedResult cachedResult;

	public CachedOffsetResolver(ZoneResolver delegate) {
		this.delegate = delegate;
	}

	@Override
	public long resolveOffset(Chronology chronology, long time, AppZoneRef zone, long timezone) {
		CachedResult cachedResult = this.cachedResult;
		if (cachedResult != null) {
			CachedKey key = this.cachedStart;
			boolean endMatches = false;
			boolean startMatches;
			if (key == null) {
				startMatches = false;
			} else {
				startMatches = CachedKey.matches(key.value, time);
			}

			// The zone is compared by reference, so an equal but distinct zone object misses the
			// cache.
			if (startMatches && this.cachedKey == zone) {
				key = this.cachedEnd;
				if (key != null) {
					endMatches = CachedKey.matches(key.value, timezone);
				}

				if (endMatches) {
					return cachedResult.offset;
				}
			}
		}

		long offset = this.delegate.resolve(chronology, time, zone, timezone);
		// Each miss replaces every field, so only one entry is held, and the next call is compared
		// against this one.
		this.cachedStart = new CachedKey(time);
		this.cachedKey = zone;
		this.cachedEnd = new CachedKey(timezone);
		this.cachedResult = new CachedResult(offset);
		return offset;
	}
}
