/*
 * Composable body for a password visibility toggle, with two roles chosen by variant. Variant 0
 * draws an IconButton whose click flips visible; its content is a new instance of this class with
 * variant 1. That second role draws the icon and its content description. The icon follows visible
 * while the text follows visibleLabel, so the two only agree when both states hold the same value.
 */
package com.weldelin.itdolan31.crystalpad.features.settings

import androidx.compose.material3.CardKt
import androidx.compose.material3.IconKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.Expect_jvmKt
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.DpKt
import com.weldelin.itdolan31.crystalpad.R
import kotlin.math.MathKt

class PasswordVisibilityContent(
    val visible: MutableState<Boolean>,
    val visibleLabel: MutableState<Boolean>,
    val variant: Int,
) : (Any?, Any?) -> Any {

    override fun invoke(
        composerArg: Any?,
        changedArg: Any?,
    ) {
        val composer: GapComposer = composerArg as GapComposer
        val changed: Int = changedArg as Int
        // The composer's changed flags decide whether the body runs. When it does not,
        // skipToGroupEnd keeps the previously emitted output.
        if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
            if (variant == 0) {
                // Variant 0: the button that flips the visibility flag
                val invalid: Boolean = composer.changed(visible)
                // The click lambda is remembered across recompositions and rebuilt only when
                // visible is a different State or no value was stored yet. This keeps the
                // IconButton's onClick instance stable.
                var onClick: Any? = composer.rememberedValue()
                if (invalid || onClick === Composer.Empty) {
                    onClick = ToggleFlagAction(visible, 0)
                    composer.updateRememberedValue(onClick)
                }
                @Suppress("UNCHECKED_CAST")
                CardKt.IconButton(
                    onClick as () -> Unit,
                    null,
                    false,
                    null,
                    null,
                    Expect_jvmKt.rememberComposableLambda(
                        227350005,
                        PasswordVisibilityContent(visible, visibleLabel, 1),
                        composer,
                    ),
                    composer,
                    1572864,
                    62,
                )
            } else {
                // Other variants: the icon shown inside the button
                val icon: Int =
                    if (visible.value) {
                        // Each icon choice opens its own replace group. The single end(false)
                        // after painterResource closes whichever group was opened.
                        composer.startReplaceGroup(-559973598)
                        R.drawable.ic_visibility_off
                    } else {
                        composer.startReplaceGroup(-559971892)
                        R.drawable.ic_visibility
                    }
                val painter: Painter = DpKt.painterResource(icon, composer)
                composer.end(false)
                val label: String =
                    if (visibleLabel.value) {
                        composer.startReplaceGroup(-179097801)
                        val text: String = MathKt.stringResource(R.string.hide_password, composer)
                        composer.end(false)
                        text
                    } else {
                        composer.startReplaceGroup(-178974793)
                        val text: String = MathKt.stringResource(R.string.show_password, composer)
                        composer.end(false)
                        text
                    }
                // The label becomes the content description: hide_password while visibleLabel is
                // true, show_password otherwise.
                IconKt.Icon_ww6aTOc(painter, label, null, 0L, composer, 8, 12)
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
