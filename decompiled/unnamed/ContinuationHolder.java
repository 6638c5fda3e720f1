/*
 * Resumption frame for SettingsPreferences.warmUp: u stores the resumed value, sets the sign bit
 * of labelBits and re-enters warmUp with this holder.
 */
package unnamed;

public final class ContinuationHolder extends t00 {
    public final SettingsPreferences owner;
    public Object pendingValue;
    public int labelBits;

    public ContinuationHolder(SettingsPreferences settings, t00 completion) {
        super(completion);
        this.owner = settings;
    }

    @Override
    public final Object u(Object value) {
        this.pendingValue = value;
        this.labelBits |= Integer.MIN_VALUE;
        return this.owner.warmUp(this);
    }
}
