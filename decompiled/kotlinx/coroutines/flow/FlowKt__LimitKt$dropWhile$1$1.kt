/*
 * Implements one FlowCollector whose emit does one of eight jobs, chosen by `$r8$classId`. The
 * three slots `$matched`, `$this_flow` and `$predicate` are cast to whatever the chosen branch
 * needs. The branches do the following: drop values until a predicate fails, store a transition
 * check in produced state, track interactions and launch an animation, restart a job per value,
 * prune maps to the target scene, emit a database call's result, or emit a preference value with a
 * default. Any other selector falls through to withContextUndispatched.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package kotlinx.coroutines.flow

import androidx.collection.MutableObjectFloatMap
import androidx.compose.animation.core.Transition
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.material.ripple.`RippleNode$onAttach$1`
import androidx.compose.material3.FloatingActionButtonElevationAnimatable
import androidx.compose.material3.internal.AnchoredDragFinishedSignal
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProduceStateScopeImpl
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.datastore.core.`DataStoreImpl$data$1`
import androidx.datastore.core.`SimpleActor$offer$2`
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.navigation3.scene.Scene
import androidx.navigation3.ui.AnimatedSceneKey
import androidx.room.RoomDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.internal.withContextUndispatched
import kotlinx.coroutines.internal.threadContextElements
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.Ref

public class `FlowKt__LimitKt$dropWhile$1$1` private constructor(
    @JvmField val `$r8$classId`: Int,
    @JvmField val `$matched`: Any?,
    @JvmField val `$this_flow`: Any?,
    @JvmField val `$predicate`: Any?,
) : FlowCollector<Any?> {
    /**
     * The collector comes first here but is stored in the `$this_flow` slot, which is where
     * branches 0, 5 and 6 read it from.
     */
    public constructor(collector: FlowCollector<*>, matched: Any?, predicate: Any?, classId: Int) : this(classId, matched, collector, predicate)
    public constructor(matched: Any?, thisFlow: Any?, predicate: Any?, classId: Int) : this(classId, matched, thisFlow, predicate)
    /**
     * This constructor always passes selector 7, which no numbered branch handles, so emit takes
     * the else path with the context in `$matched`.
     */
    public constructor(collector: FlowCollector<*>, context: CoroutineContext) : this(7, context, threadContextElements(context), `SimpleActor$offer$2`(collector, null, 17))

    override public suspend fun emit(value: Any?) {
        when (`$r8$classId`) {
            0 -> {
                // Once a value fails the predicate, the flag stays true, so every later value is
                // forwarded without calling the predicate again.
                if ((`$matched` as Ref.BooleanRef).element) {
                    return (`$this_flow` as FlowCollector<Any?>).emit(value)
                }
                // With predicate value < 3 and inputs 1, 2, 5, 1, the values 1 and 2 are dropped.
                // The value 5 sets the flag and is emitted, and the last 1 passes through the
                // first check.
                if (!(`$predicate` as suspend (Any?) -> Boolean).invoke(value)) {
                    (`$matched` as Ref.BooleanRef).element = true
                    (`$this_flow` as FlowCollector<Any?>).emit(value)
                }
            }
            // A true value stores the answer of the two-argument function held in state, called
            // with the transition's current and target states. A false value always stores false
            // without calling it.
            1 -> {
                (`$matched` as ProduceStateScopeImpl<Any?>).value = if ((value as Boolean)) {
                    ((`$predicate` as MutableState<*>).value as Function2<Any?, Any?, Boolean>).invoke((`$this_flow` as Transition<Any?>).transitionState.currentState, (`$this_flow` as Transition<Any?>).targetState)
                } else {
                    false
                }
            }
            2 -> {
                val interaction = value as Interaction
                val interactions = `$matched` as ArrayList<Interaction>
                // Exit, unfocus, release and cancel events remove the start event they refer to,
                // so the list holds only interactions still in progress. Other interaction types
                // leave it unchanged.
                when (interaction) {
                    is HoverInteraction.Enter -> interactions.add(interaction)
                    is HoverInteraction.Exit -> interactions.remove(interaction.enter)
                    is FocusInteraction.Focus -> interactions.add(interaction)
                    is FocusInteraction.Unfocus -> interactions.remove(interaction.focus)
                    is PressInteraction.Press -> interactions.add(interaction)
                    is PressInteraction.Release -> interactions.remove(interaction.press)
                    is PressInteraction.Cancel -> interactions.remove(interaction.press)
                }
                // This is null when no interaction remains. A coroutine is launched on every emit,
                // even when the list did not change.
                val lastInteraction = interactions.lastOrNull()
                (`$this_flow` as CoroutineScope).launch(
                    block = `RippleNode$onAttach$1`(`$predicate` as FloatingActionButtonElevationAnimatable, lastInteraction, null, 21) as suspend CoroutineScope.() -> Unit
                )
            }
            // The previous job is cancelled and joined before the next is launched, so the work
            // for the last value has finished before work for the new value starts.
            3 -> {
                (`$matched` as Ref.ObjectRef<Job?>).element?.let {
                    it.cancel(AnchoredDragFinishedSignal())
                    it.join()
                }
                (`$matched` as Ref.ObjectRef<Job?>).element = (`$this_flow` as CoroutineScope).launch(
                    block = `DataStoreImpl$data$1`(`$predicate` as Function2<Any?, Any?, Any?>, value, `$this_flow` as CoroutineScope, null, 17) as suspend CoroutineScope.() -> Unit
                )
            }
            4 -> {
                val snapshotStateKeys: MutableObjectFloatMap<Any?> = (`$predicate` as MutableObjectFloatMap<Any?>)
                val eligible: AnimatedSceneKey = AnimatedSceneKey((`$matched` as Transition<Any?>).targetState as Scene<*>)
                (`$this_flow` as SnapshotStateMap<Any?, Any?>).keys.toList().forEach {
                    if (it != eligible) {
                        (`$this_flow` as SnapshotStateMap<Any?, Any?>).remove(it)
                    }
                }
                // Keeps only the entry of the current target scene
                snapshotStateKeys.removeIf { key, _ -> key != eligible }
            }
            5 -> {
                val collector = `$this_flow` as FlowCollector<Any?>
                val database = `$matched` as RoomDatabase
                val function = `$predicate` as Function1<Any?, Any?>
                // The emitted value is not used. Each emit runs the stored function through
                // performSuspending on the database and emits what it returns.
                val queryResult = suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
                    performSuspending(database, continuation, function, true, false)
                }
                collector.emit(queryResult)
            }
            6 -> {
                // A missing key gives null, so the value in `$predicate` is emitted as the
                // default.
                var stored: Any? = (value as MutablePreferences).preferencesMap[`$matched` as Preferences.Key<*>]
                // Byte arrays are handed out as copies
                if (stored is ByteArray) {
                    stored = stored.copyOf()
                }
                (`$this_flow` as FlowCollector<Any?>).emit(stored ?: `$predicate`)
            }
            else -> withContextUndispatched(`$matched` as CoroutineContext, value, `$this_flow`!!, `$predicate` as suspend (Any?) -> Any?)
        }
    }
}
