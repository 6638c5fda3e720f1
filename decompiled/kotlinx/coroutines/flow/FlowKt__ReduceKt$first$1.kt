/*
 * Holds the suspended state of a call to first, keeping a result holder, a collector, the label
 * and the last result. On resumption, it calls first again with itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package kotlinx.coroutines.flow

import com.weldelin.itdolan31.crystalpad.app.`MainActivity$onCreate$3$1$1`
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

public class `FlowKt__ReduceKt$first$1`(continuation: Continuation<Any?>?) : ContinuationImpl(continuation) {
    @JvmField var `L$0`: Ref.ObjectRef<Any?>? = null
    @JvmField var `L$1`: `MainActivity$onCreate$3$1$1`? = null
    @JvmField var label: Int = 0
    @JvmField var result: Any? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Setting the label's sign bit keeps the suspension point stored in the low bits.
        label = label or Int.MIN_VALUE
        return first(null, this)
    }
}
