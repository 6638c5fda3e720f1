/*
 * Composable body that emits a full-width, vertically scrolling column with one DialogRadioItem
 * per entry in items. Variant 0 reads each pair as a string key plus an optional label resource;
 * other variants read a number plus a label resource. A row is selected when its key equals
 * selectedState's value. Each row's click lambda, built from model, the key and selectionState, is
 * remembered and rebuilt only when one of those changes. The column node is emitted directly
 * through the composer, so every start call needs its matching end.
 */
package com.weldelin.itdolan31.crystalpad.features.settings

import androidx.compose.foundation.ScrollKt
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.ColumnMeasurePolicy
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.`AwaiterQueue$$ExternalSyntheticLambda0`
import androidx.compose.runtime.internal.PersistentCompositionLocalHashMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.KeepScreenOnKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import com.weldelin.itdolan31.crystalpad.ui.components.DialogRadioItemKt
import kotlin.math.MathKt
import kotlinx.serialization.internal.`EnumDescriptor$$ExternalSyntheticLambda0`

class RadioItemsContent(
    val items: List<Pair<*, *>>,
    val model: SettingsViewModel,
    val selectionState: MutableState<*>,
    selectedState: MutableState<*>,
    val variant: Int,
) : (Any?, Any?) -> Any {

    /**
     * It is only read here; selectionState is the object handed to the click lambdas.
     */
    val selectedState: State<*> = selectedState

    override fun invoke(
        composerArg: Any?,
        changedArg: Any?,
    ) {
        val composer: GapComposer = composerArg as GapComposer
        val changed: Int = changedArg as Int
        if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
            // Scrollable column holding one radio row per option
            val modifier: Modifier =
                ScrollKt.`verticalScroll$default`(SizeKt.FillWholeMaxWidth, ScrollKt.rememberScrollState(composer))
            val measurePolicy: ColumnMeasurePolicy =
                ColumnKt.columnMeasurePolicy(SpacerKt.Top, Alignment.Start, composer, 0)
            // The key hash, composition locals and materialized modifier are gathered before
            // startReusableNode, so they describe the node about to be created or reused.
            val keyHash: Int = composer.compositeKeyHashCode.hashCode()
            val locals: PersistentCompositionLocalHashMap = composer.currentCompositionLocalScope()
            val materialized: Modifier = KeepScreenOnKt.materializeModifier(composer, modifier)
            val constructor = ComposeUiNode.Constructor
            composer.startReusableNode()
            // The first composition at this position creates a new layout node; later passes reuse
            // it, and the Updater calls only apply values that differ.
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            Updater.set_impl(composer, measurePolicy, ComposeUiNode.SetMeasurePolicy)
            Updater.set_impl(composer, locals, ComposeUiNode.SetResolvedCompositionLocals)
            Updater.set_impl(composer, keyHash, ComposeUiNode.SetCompositeKeyHash)
            Updater.reconcile_impl(composer, ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
            Updater.set_impl(composer, materialized, ComposeUiNode.SetModifier)
            when (variant) {
                0 -> {
                    // Options keyed by name; a missing label resource means the OLED option
                    composer.startReplaceGroup(785659518)
                    // Remembered lambdas take slots in loop order, so rows match their stored
                    // lambdas by position. If a row's key at that position changes, its lambda is
                    // rebuilt.
                    for (entry: Pair<*, *> in items) {
                        val key: String = entry.first as String
                        val labelRes: Int? = entry.second as Int?
                        val label: String
                        if (labelRes == null) {
                            // The empty group around the fixed text keeps this branch's slot
                            // layout distinct from the stringResource branch.
                            composer.startReplaceGroup(-1673495793)
                            composer.end(false)
                            label = "OLED"
                        } else {
                            composer.startReplaceGroup(-1716628679)
                            label = MathKt.stringResource(labelRes, composer)
                            composer.end(false)
                        }
                        // The value is cast to String?, so a null selection matches no row. With
                        // value "dark", only the row keyed "dark" is selected.
                        val selected: Boolean = (selectedState.value as String?) == key
                        val invalid: Boolean =
                            composer.changedInstance(model) or composer.changed(key) or
                                composer.changed(selectionState)
                        var onClick: Any? = composer.rememberedValue()
                        if (invalid || onClick === Composer.Empty) {
                            onClick = `AwaiterQueue$$ExternalSyntheticLambda0`(model, key, selectionState, 12)
                            composer.updateRememberedValue(onClick)
                        }
                        @Suppress("UNCHECKED_CAST")
                        DialogRadioItemKt.DialogRadioItem(label, selected, onClick as () -> Unit, composer, 0)
                    }
                }
                else -> {
                    // Options keyed by number, each with a label resource
                    composer.startReplaceGroup(1397027455)
                    for (entry: Pair<*, *> in items) {
                        // Both parts are read as Number and converted with toInt, so Int or Long
                        // entries work. A non-numeric entry throws ClassCastException.
                        val value: Int = (entry.first as Number).toInt()
                        val label: String = MathKt.stringResource((entry.second as Number).toInt(), composer)
                        val selected: Boolean =
                            (selectedState.value as Number).toInt() == value
                        val invalid: Boolean =
                            composer.changedInstance(model) or composer.changed(value) or
                                composer.changed(selectionState)
                        var onClick: Any? = composer.rememberedValue()
                        if (invalid || onClick === Composer.Empty) {
                            onClick = `EnumDescriptor$$ExternalSyntheticLambda0`(model, value, selectionState)
                            composer.updateRememberedValue(onClick)
                        }
                        @Suppress("UNCHECKED_CAST")
                        DialogRadioItemKt.DialogRadioItem(label, selected, onClick as () -> Unit, composer, 0)
                    }
                }
            }
            // Closes the replace group opened by the chosen variant. The end(true) that follows
            // closes the node started by startReusableNode.
            composer.end(false)
            composer.end(true)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
