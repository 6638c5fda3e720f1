/*
 * Wraps one of two callback types in a dispatchable task, with kind recording which constructor
 * built it so dispatch can cast target back to the matching type.
 */
package unnamed;

// kind 0 wraps a CallbackTarget, kind 1 a CallbackHost.
public final class DispatchTask extends DispatchCallback {
    public final byte kind;
    public final Object target;

    public DispatchTask(CallbackHost target) {
        super(true);
        this.kind = 1;
        this.target = target;
    }

    public DispatchTask(CallbackTarget target) {
        super(false);
        this.kind = 0;
        this.target = target;
    }

    @Override
    public final void dispatch() {
        // Kind 0 calls the target with no arguments, while any other kind hands this task itself
        // to the host.
        switch (this.kind) {
            case 0:
                ((CallbackTarget) this.target).onCallback();
                throw null;
            default:
                {
                    ((CallbackHost) this.target).onCallback(this);
                    return;
                }
        }
    }
}
