/*
 * Function-reference object for mg2.createSegment: f takes an id and a previous ng2 and returns a
 * new ng2 with that index, that predecessor and 0. l is a shared static instance.
 */
package unnamed;

public final class ig2 extends er0 implements tq0 {
    public static final ig2 l = new ig2(2, mg2.class, "createSegment", "createSegment(JLkotlinx/coroutines/sync/SemaphoreSegment;)Lkotlinx/coroutines/sync/SemaphoreSegment;", 1);

    @Override
    public final Object f(Object id, Object prev) {
        long index = ((Number) id).longValue();
        ng2 segment = (ng2) prev;
        int segmentSize = mg2.a;
        return new ng2(index, segment, 0);
    }

    public ig2(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
