/*
 * Holds the suspended state of a collect call on `this$0`. On resumption, it records the result
 * and calls collect again with itself as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package kotlinx.coroutines.flow

import androidx.compose.material3.`ThumbNode$onAttach$1$1`
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.text.MatcherMatchResult

public class `FlowKt__LimitKt$takeWhile$$inlined$unsafeFlow$1$1`(
    @JvmField val `this$0`: MatcherMatchResult,
    continuation: Continuation<Any?>?,
) : ContinuationImpl(continuation) {
    @JvmField var `L$0`: `ThumbNode$onAttach$1$1`? = null
    @JvmField var label: Int = 0
    @JvmField var result: Any? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // The sign bit of label is set, while the low bits that record the suspension point are
        // kept.
        label = label or Int.MIN_VALUE
        return `this$0`.collect(null, this)
    }
}
