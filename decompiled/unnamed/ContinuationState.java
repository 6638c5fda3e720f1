/*
 * Resumption frame for mg0.b: u stores the resumed value in pendingValue, sets the sign bit of
 * labelBits, then calls b again with four null arguments and this frame. The remaining fields are
 * not read or written here.
 */
package unnamed;

public final class ContinuationState extends t00 {
    public final mg0 parent;
    public Object pendingValue;
    public int labelBits;
    public xw0 context;
    public Object result;
    public ResultHolder loopArg;
    public oe0 owner;
    public ResultHolder sealedArg;
    public ResultHolder scopeArg;
    public ResultHolder iterArg;

    public ContinuationState(mg0 machine, t00 completion) {
        super(completion);
        this.parent = machine;
    }

    @Override
    public final Object u(Object value) {
        this.pendingValue = value;
        this.labelBits |= Integer.MIN_VALUE;
        return this.parent.b(null, null, null, null, this);
    }
}
