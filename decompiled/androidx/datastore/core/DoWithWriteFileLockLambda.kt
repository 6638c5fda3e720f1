package androidx.datastore.core

import androidx.compose.foundation.gestures.`ScrollableKt$semanticsScrollBy$2`
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.material3.TooltipStateImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.`FlowKt__ShareKt$launchSharing$1`
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/**
 * Unified suspending lambda implementation for multiple classes.
 *
 * The specific behavior is selected by the value of [classId]:
 * - `classId == 0`:
 *   - [block] must be a suspending write block; invokes it and returns the result.
 * - `classId == 1`:
 *   - [block] must be a [androidx.compose.foundation.text.selection.TextFieldSelectionManager].
 *   - Updates clipboard entry, retrieves current context text and selection, and, if the platform selection behaviors
 *     are present, the text is non-empty and the selection is not collapsed, runs the selection work in the
 *     behaviors' coroutine context. Sets `textToolbarShownViaProvider` to true.
 *   - Returns `Unit`
 * - Otherwise:
 *   - [block] must be a [androidx.compose.material3.TooltipStateImpl].
 *   - Sets the transition target state to `true` and suspends via [suspendCancellableCoroutine]; stores the continuation as `TooltipStateImpl.job`.
 *
 * @param block The object to invoke behavior on, determined and cast based on [classId].
 * @param classId Selects which behavior branch to execute.
 */
class `DataStoreImpl$doWithWriteFileLock$2`(private val block: Any,private val classId: Int): suspend () -> Any? {
	override suspend fun invoke(): Any? {
		return when(classId) {
			// The block runs in the caller's context; its result or exception passes through
			// unchanged.
			0 -> {
				@Suppress("UNCHECKED_CAST")
				val scope = block as suspend () -> Any?
				scope.invoke()
			}
			1 -> {
				val scope = block as TextFieldSelectionManager
				scope.updateClipboardEntry()
				val contextState = scope.contextTextAndSelection
				if(contextState != null) {
					val contextText = contextState.first
					val contextSelection = contextState.second
					val platformSelectionBehaviors = scope.platformSelectionBehaviors
					if(platformSelectionBehaviors != null) {
						// The selection work runs only for non-empty text with a non-collapsed
						// selection; otherwise it is skipped silently.
						if (contextText.isNotEmpty() && !contextSelection.collapsed) {
							val selectRange = contextSelection
							val selectionBlock = `ScrollableKt$semanticsScrollBy$2`(selectRange.packedValue, platformSelectionBehaviors, contextText, null)
							// withContext suspends until the sharing block finishes, so the
							// toolbar flag is set only afterwards.
							@Suppress("UNCHECKED_CAST")
							withContext(
								platformSelectionBehaviors.coroutineContext,
								`FlowKt__ShareKt$launchSharing$1`(platformSelectionBehaviors, selectionBlock, null, 5) as suspend CoroutineScope.() -> Any?
							)
						}
					}
				}
				// Set on every path, including when there is no context text or no platform
				// behaviors.
				scope.textToolbarShownViaProvider = true
				Unit
			}
			else -> {
				val tooltipState = block as TooltipStateImpl
				// The target state is set before suspending; the stored continuation is not
				// resumed here, so invoke returns only once it is resumed elsewhere or cancelled.
				suspendCancellableCoroutine<Unit> { cont ->
					tooltipState.transition.targetState = true
					tooltipState.job = cont
				}
				Unit
			}
		}
	}
}
