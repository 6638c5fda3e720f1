/*
 * Creates one shared ZoneResolver at class load and gives it a cache only when
 * PlatformUtils.isSupported returns true.
 */
package unnamed;

public final class SharedConfig {

	public static final ZoneResolver defaults;

	static {
		ZoneResolver resolver = new ZoneResolver((byte)18, false);
		boolean supported = PlatformUtils.isSupported();
		resolver.cache = supported ? resolver.createCache() : null;
		defaults = resolver;
	}
}
