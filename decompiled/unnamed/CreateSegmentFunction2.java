/*
 * Adapts segment creation to a two-argument function object: the shared CREATE_SEGMENT instance
 * takes a numeric id and a previous ChannelSegmentNode and builds a new node linked to that
 * predecessor and to its channel.
 */
package unnamed;

import java.util.Objects;

public final class CreateSegmentFunction2 extends FunctionReferenceBase implements TwoArgFunction {
    public static final CreateSegmentFunction2 CREATE_SEGMENT = new CreateSegmentFunction2(2, ChannelSegmentSupport.class, "createSegment", "createSegment(JLkotlinx/coroutines/channels/ChannelSegment;)Lkotlinx/coroutines/channels/ChannelSegment;", 1);

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The id may arrive as any Number and is narrowed with longValue; a null or non-numeric
        // argument fails here before any node is built.
        long id = ((Number) p1).longValue();
        ChannelSegmentNode prev = (ChannelSegmentNode) p2;
        // Reading the sentinel makes sure ChannelSegmentSupport is initialized.
        ChannelSegmentNode sentinel = ChannelSegmentSupport.sentinelSegment;
        return new ChannelSegmentNode(id, prev, Objects.requireNonNull(prev.channel), 0);
    }

    public CreateSegmentFunction2(int arity, Class<?> owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
