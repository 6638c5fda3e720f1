/*
 * Provides one composable function object that draws one of five small settings-screen controls,
 * chosen by classId, all wired to the same onClick. Case 0 draws a TopAppBar whose navigation icon
 * is a second instance built with classId 2 and the same onClick, so the bar's icon fires the
 * caller's handler. Cases 1 and 2 are IconButtons with different icons, case 3 is a TextButton
 * with radioItemLambda, and every other value gives a TextButton with radioItemLambdaDefault.
 */
package com.weldelin.itdolan31.crystalpad.features.settings

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.rememberComposableLambda
import com.weldelin.itdolan31.crystalpad.features.note_edit.NoteEditBackIconLambda
import com.weldelin.itdolan31.crystalpad.ui.components.radioItemLambda
import com.weldelin.itdolan31.crystalpad.ui.components.radioItemLambdaDefault

class SettingsComposableLambda(
    private val classId: Int,
    private val onClick: () -> Unit,
) : Function2<Composer, Int, Unit> {
    /**
     * classId is fixed at construction, so an instance renders the same branch on every
     * composition; for example, classId 2 goes to invoke1, not invoke2.
     */
    private val content: @Composable () -> Unit = {
        when (classId) {
            0 -> {
                invoke2()
            }

            1 -> {
                invoke0()
            }

            2 -> {
                invoke1()
            }

            3 -> {
                invoke3()
            }

            else -> {
                // Any classId outside 0 to 3, negatives included, lands here.
                invoke4()
            }
        }
    }

    // A composable lambda is compiled to a (Composer, Int) function, so it can be run with the given composer.
    @Suppress("UNCHECKED_CAST", "CAST_NEVER_SUCCEEDS")
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        (content as (Composer, Int) -> Unit).invoke(composer, changed)
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    private fun invoke2() {
        // The nested lambda is remembered under a fixed key. Its instance is built with classId 2,
        // which gives an IconButton showing navIconLambda.
        TopAppBar(
            navigationIcon =
                rememberComposableLambda(
                    475678086,
                    true,
                    SettingsComposableLambda(2, onClick),
                ) as @Composable () -> Unit,
            title = topBarTitleLambda,
        )
    }

    @Composable
    private fun invoke1() {
        IconButton(
            onClick =
                onClick,
            content = navIconLambda,
        )
    }

    @Composable
    private fun invoke3() {
        TextButton(
            onClick = onClick,
            content = radioItemLambda,
        )
    }

    @Composable
    private fun invoke0() {
        IconButton(
            onClick =
                onClick,
            content = NoteEditBackIconLambda,
        )
    }

    @Composable
    private fun invoke4() {
        TextButton(
            content = radioItemLambdaDefault,
            onClick = onClick,
        )
    }
}
