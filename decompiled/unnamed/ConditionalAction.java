/*
 * One-argument callback that casts its argument to Throwable and runs action.a() only when
 * guard.d() returns false, then returns i63.a. The kind byte is stored, but both switch branches
 * do the same thing.
 */
package unnamed;

public final class ConditionalAction implements pq0 {
    public final byte kind;
    public final hk2 guard;
    public final eq0 action;

    public ConditionalAction(hk2 guard, eq0 action, byte kind) {
        this.kind = kind;
        this.guard = guard;
        this.action = action;
    }

    @Override
    public final Object i(Object value) {
        byte kind = this.kind;
        i63 unit = i63.a;
        eq0 action = this.action;
        hk2 guard = this.guard;
        Throwable cause = (Throwable) value;
        switch (kind) {
            case 0:
                if (!guard.d()) {
                    action.a();
                }
                return unit;
            default:
                if (!guard.d()) {
                    action.a();
                }
                return unit;
        }
    }
}
