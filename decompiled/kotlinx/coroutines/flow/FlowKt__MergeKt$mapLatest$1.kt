/*
 * Implements a three-argument suspend lambda taking a collector, a value and a continuation, with
 * two behaviors chosen by `$r8$classId`. Selector 0 applies the stored suspend transform to the
 * value and emits the result. Any other selector treats the value as a NoteSortType, asks the
 * HomeViewModel's repository for notes of that type, and collects them into the collector. Each
 * invoke builds a fresh instance, seeds `L$0` and `L$1`, and starts it. The label field then
 * records where a suspended run resumes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package kotlinx.coroutines.flow

import androidx.emoji2.text.EmojiProcessor
import com.weldelin.itdolan31.crystalpad.core.domain.model.NoteSortType
import com.weldelin.itdolan31.crystalpad.features.home.HomeViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

public class `FlowKt__MergeKt$mapLatest$1` private constructor(
    @JvmField val `$transform`: Any?,
    @JvmField val `$r8$classId`: Int,
    continuation: Continuation<Any?>?,
) : SuspendLambda(3, continuation), Function3<Any?, Any?, Any?, Any?> {
    @JvmField var `L$0`: FlowCollector<Any?>? = null
    @JvmField var `L$1`: Any? = null
    @JvmField var label: Int = 0

    public constructor(continuation: Continuation<*>?, model: HomeViewModel) : this(model, 1, continuation as Continuation<Any?>?)
    public constructor(transform: Function2<*, *, *>, continuation: Continuation<*>?) : this(transform, 0, continuation as Continuation<Any?>?)

    public override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val collector = p1 as FlowCollector<Any?>?
        val continuation = p3 as Continuation<Any?>?
        val lambda = when (`$r8$classId`) {
            // A new instance per call gives each run its own label and slots while keeping the
            // same selector.
            0 -> `FlowKt__MergeKt$mapLatest$1`(`$transform` as Function2<*, *, *>, continuation)
            else -> `FlowKt__MergeKt$mapLatest$1`(continuation, `$transform` as HomeViewModel)
        }
        lambda.`L$0` = collector
        lambda.`L$1` = p2
        // Starting with a successful Unit result enters the label 0 case.
        return lambda.invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (`$r8$classId`) {
            0 -> {
                val collector: FlowCollector<Any?>?
                val transformed: Any?
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        collector = `L$0`
                        `L$0` = collector
                        // The label is set before the transform runs, so if the transform
                        // suspends, the resumption lands in case 1 with the transformed value as
                        // the result.
                        label = 1
                        transformed = (`$transform` as Function2<Any?, Any?, Any?>).invoke(`L$1`, this)
                        if (transformed === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> {
                        collector = `L$0`
                        transformed = result.getOrThrow()
                    }
                    // Reached after a suspended emit resumes, and the run then ends.
                    2 -> {
                        result.getOrThrow()
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // The collector reference is dropped before emitting, since nothing after the emit
                // needs it.
                `L$0` = null
                label = 2
                // Emits with this lambda as the continuation of the call
                val emitValue: suspend (Any?) -> Unit = collector!!::emit
                if ((emitValue as Function2<Any?, Any?, Any?>).invoke(transformed, this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
                return Unit
            }
            else -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val collector = `L$0`
                        // The value must be a NoteSortType here, or the cast throws.
                        val type = `L$1` as NoteSortType
                        val notes: EmojiProcessor = (`$transform` as HomeViewModel).noteRepository.getNotes(type)
                        `L$0` = null
                        `L$1` = null
                        label = 1
                        // An aborted collector rethrows its failure instead of collecting
                        if (collector is ThrowingCollector) {
                            throw collector.e
                        }
                        // If collecting suspends, a later resumption enters case 1, which only
                        // rethrows a failure.
                        if (notes.collect(collector, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
        }
    }
}
