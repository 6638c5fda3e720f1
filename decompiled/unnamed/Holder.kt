/*
 * Wraps one delegate object whose meaning depends on a kind byte: each constructor sets the two
 * together, and each method casts delegate to the type it needs, so calling a method that does not
 * match the holder's kind fails at the cast. The same holder serves as a popup positioner, a flow,
 * a depth-ordered node set, a parcel and message writer, and a canvas transform helper. Only
 * collect and toString branch on kind; every other method relies on the caller having built the
 * right kind.
 */
package unnamed

import android.os.Build
import android.os.Bundle
import android.os.Parcel
import android.widget.EditText
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Holder whose behaviour is selected by [kind]; [delegate] is the wrapped value. */
open class Holder : PopupPositioner, IndexListener, Flow<Any?> {
    /**
     * Chooses the branch in collect and toString and must agree with the type stored in delegate.
     */
    @JvmField
    var kind: Byte = 0

    @JvmField
    var delegate: Any? = null

    companion object {
        @JvmField
        val TOKEN = HolderToken(0)
    }

    constructor(kind: Byte) {
        this.kind = kind
        // Kinds 7, 8, 19 and 20 get an empty counter, reference, map or depth-ordered node set;
        // every other kind gets a node provider chosen by API level and given this holder.
        when (kind.toInt()) {
            7 -> delegate = AtomicInteger(0)
            8 -> delegate = AtomicReference<Any?>(null)
            19 -> delegate = HashMap<Any?, Any?>()
            20 -> delegate = SortedNodeSet(NodeOrder.BY_DEPTH)
            else -> delegate = if (Build.VERSION.SDK_INT >= 26) {
                NodeProviderV26(this)
            } else {
                NodeProviderLegacy(this)
            }
        }
    }

    constructor(value: Any?, kind: Byte) {
        this.kind = kind
        delegate = value
    }

    constructor(stream: OutputWriter) {
        kind = 13
        delegate = stream
        // The stream's adapter points back at this holder, linking the two both ways.
        stream.adapter = this
    }

    constructor(z: Boolean) {
        kind = 6
        delegate = AtomicBoolean(z)
    }

    constructor(owner: StoreOwner, factory: StoreFactory) {
        kind = 0
        delegate = ProviderImpl(owner.store, factory, creationDefaultsOf(owner))
    }

    constructor(view: TextView) {
        kind = 25
        delegate = TextViewBinding(view)
    }

    constructor(text: EditText) {
        kind = 24
        delegate = EditTextBinding(text, 17)
    }

    constructor(kind: Byte, z: Boolean) {
        this.kind = kind
    }

    constructor(f: CallbackOwner, k: CallbackOptions) {
        kind = 16
        delegate = f
    }

    constructor(f: BottomSheetBehavior<*>) {
        kind = 11
        delegate = f
        SheetCallback(this, 1)
    }

    final override fun calculatePosition(
        anchor: Bounds,
        anchorSize: Long,
        layoutDirection: Direction,
        popupSize: Long
    ): Long {
        // The delegate must be a function returning a packed offset, with x in the high 32 bits
        // and y in the low 32 bits, added to the anchor's left and top.
        val offset = ((delegate as () -> Any?).invoke() as PackedOffset).packedValue
        // X alignment honours layout direction and y always passes true; y is masked into the low
        // word so a negative y cannot spill into x, e.g. x 5 and y -3 pack as (5 shl 32) or
        // 0xFFFFFFFD.
        return (alignedPosition(
            anchor.left + (offset shr 32).toInt(),
            (popupSize shr 32).toInt(),
            (anchorSize shr 32).toInt(),
            layoutDirection == Direction.Ltr
        ).toLong() shl 32) or (alignedPosition(
            anchor.top + (offset and 0xffffffffL).toInt(),
            (popupSize and 0xffffffffL).toInt(),
            (anchorSize and 0xffffffffL).toInt(),
            true
        ).toLong() and 0xffffffffL)
    }

    final override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind.toInt()) {
            17 -> (delegate as CollectingFlow).collect(ForwardingCollector(collector, 0))
            27 -> {
                val ref = MutableRef()
                (delegate as Flow<Any?>).collect(RefCollector(ref, collector, 1))
            }
            28 -> {
                // A new owner object per call tags aborts from this collection's collector, so
                // only those are swallowed and any AbortException with another owner is rethrown.
                val owner = Any()
                val ref = MutableRef()
                try {
                    (delegate as Holder).collect(OwnedCollector(ref, collector, owner, 5))
                } catch (e: AbortException) {
                    if (e.owner !== owner) throw e
                }
            }
            else -> (delegate as WrappedFlow).collect(ForwardingCollector(collector, 2))
        }
    }

    override fun onIndexChanged(i: Int) {
    }

    override fun onCountChanged(i: Int) {
    }

    override fun onScaleChanged(i: Int, value: Float) {
    }

    fun addNode(node: TreeNode) {
        // An unattached node is reported as a state error before the set is changed.
        if (!node.isAttached) {
            reportState("DepthSortedSet.add called on an unattached node")
        }
        (delegate as SortedNodeSet).add(node)
    }

    open fun onCustomCommand(index: Int, item: NodeInfo, command: String, extras: Bundle?) {
    }

    open fun createItem(index: Int): NodeInfo? {
        return null
    }

    fun assertSubject() {
        delegate as Subject
    }

    fun writeByte(value: Byte) {
        (delegate as Parcel).writeByte(value)
    }

    fun writeFloat(value: Float) {
        (delegate as Parcel).writeFloat(value)
    }

    /** Writes the unit tag (0, 1 or 2) and then the value unless the unit is 0. */
    fun writeTypedValue(value: Long) {
        // The unit type is compared with 0, 1 shl 32 and 2 shl 32 to give tags 0, 1 and 2; a
        // type-0 value writes only byte 0, a type matching 1 shl 32 writes byte 1 then its float.
        val type = unitType(value)
        val unspecified = unitTypeMatches(type, 0L)
        var tag = 0
        if (!unspecified) {
            if (unitTypeMatches(type, 4294967296L)) {
                tag = 1
            } else if (unitTypeMatches(type, 8589934592L)) {
                tag = 2
            }
        }
        writeByte(tag.toByte())
        if (!unitTypeMatches(unitType(value), 0L)) {
            writeFloat(unitValue(value))
        }
    }

    open fun createPlaceholder(index: Int): NodeInfo? {
        return null
    }

    fun createDeferred(): StateValue {
        // When the loader already reports state 1, a ready item is returned at once; otherwise a
        // state starting at false is returned and a callback holding it and this holder is
        // registered.
        val loader = AsyncLoader.get()
        if (loader.loadState() == 1) {
            return QueenRoleItem(true)
        }
        val state = ResultUtil.stateOf(false)
        loader.registerCallback(LoadCallback(state, this))
        return state
    }

    fun updateSizeDelta(left: Float, top: Float, right: Float, bottom: Float) {
        val context = delegate as CanvasContext
        val transform = context.transform()
        // Size packs two float bit patterns, width high and height low; e.g. 100 by 50 with insets
        // of 10 left, 10 right, 5 top and 5 bottom gives 80 by 40.
        val width = Float.fromBits((context.size() shr 32).toInt()) - (right + left)
        val height = Float.fromBits((context.size() and 0xffffffffL).toInt()) - (bottom + top)
        val size = (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xffffffffL)
        // NaN also fails these tests; after the size is set, the origin moves by left and top so
        // drawing starts inside the insets.
        if (!(Float.fromBits((size shr 32).toInt()) >= 0.0f) || !(Float.fromBits((0xffffffffL and size).toInt()) >= 0.0f)) {
            reportArgument("Width and height must be greater than or equal to zero")
        }
        context.setSize(size)
        transform.translate(left, top)
    }

    fun reset() {
    }

    fun checkViewCreated(value: Any?) {
        val owner = value as ViewOwner?
        val f = delegate as HostFragment
        if (owner != null && f.viewRequired) {
            throw IllegalStateException("Fragment " + f + " did not return a View from onCreateView() or this was called before onCreateView().")
        }
    }

    final override fun toString(): String {
        return when (kind.toInt()) {
            20 -> (delegate as SortedNodeSet).toString()
            else -> super.toString()
        }
    }

    open fun onCommand(code: Int, flags: Int, extras: Bundle?): Boolean {
        return false
    }

    fun removeNode(node: TreeNode): Boolean {
        if (!node.isAttached) {
            reportState("DepthSortedSet.remove called on an unattached node")
        }
        // Returns the set's own answer to whether the node was removed.
        return (delegate as SortedNodeSet).remove(node)
    }

    /** Scales by ([dx], [dy]) around the pivot packed in [long]. */
    fun applyOffset(dx: Float, dy: Float, long: Long) {
        val transform = (delegate as CanvasContext).transform()
        // The pivot's x and y floats are stored as raw bits in the high and low halves of long.
        val x = (long shr 32).toInt()
        val pivotX = Float.fromBits(x)
        val y = (long and 0xffffffffL).toInt()
        // Translating to the pivot, scaling, then translating back scales about the pivot rather
        // than the origin.
        transform.translate(pivotX, Float.fromBits(y))
        transform.scale(dx, dy)
        transform.translate(-Float.fromBits(x), -Float.fromBits(y))
    }

    fun translate(dx: Float, dy: Float) {
        (delegate as CanvasContext).transform().translate(dx, dy)
    }

    fun writeMessage(fieldNumber: Int, value: Any?, schema: MessageSchema) {
        val message = value as MessageBase
        val writer = delegate as OutputWriter
        // Tag wire type 2 marks a length-delimited field, so the size from serializedSize is
        // written before the body and has to equal what schema.writeTo then writes through this
        // holder.
        writer.writeTag(fieldNumber, 2)
        writer.writeLength(message.serializedSize(schema))
        schema.writeTo(message, this)
    }
}
