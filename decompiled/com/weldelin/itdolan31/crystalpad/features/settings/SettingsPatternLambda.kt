/*
 * Renders the body of a pattern-choice dialog as a full-width, vertically scrollable column with
 * one DialogRadioItem per entry of entries. classId 0 treats the entries as DatePatternType and
 * any other value treats them as TimePatternType. Each row's label is one fixed sample value
 * formatted with that entry's pattern. A row is selected when selectedState holds its entry, and
 * its click handler is a synthetic lambda taking the model, the entry and dialogState.
 */
package com.weldelin.itdolan31.crystalpad.features.settings

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.`AwaiterQueue$$ExternalSyntheticLambda0`
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.weldelin.itdolan31.crystalpad.core.domain.model.DatePatternType
import com.weldelin.itdolan31.crystalpad.core.domain.model.TimePatternType
import com.weldelin.itdolan31.crystalpad.ui.components.DialogRadioItem
import kotlin.enums.EnumEntries

class SettingsPatternLambda(
    private val entries: EnumEntries<*>,
    private val model: SettingsViewModel,
    private val dialogState: MutableState<Any?>,
    private val selectedState: MutableState<*>,
    private val classId: Int,
) : Function2<Composer, Int, Unit> {
    private val content: @Composable () -> Unit = {
        when (classId) {
            0 -> {
                invoke0()
            }

            else -> {
                invoke1()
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

    @Composable
    private fun invoke0() {
        Column(
            modifier = Modifier.fillMaxWidth().verticalScroll(rememberScrollState()),
        ) {
            // Every entry must be a DatePatternType here, otherwise the cast below throws
            // ClassCastException.
            for (timeType in entries) {
                // The sample value is the same for every row, so rows differ only in how their
                // pattern formats it.
                val randomDateTimeMillis: Long = 1738184400000
                val randomDateStr = formatDateTime(randomDateTimeMillis, (timeType as DatePatternType).pattern)
                // Enum entries are distinct, so at most one row is marked selected. No row is
                // marked if selectedState holds something that is not one of these entries.
                val isSelected = selectedState.value == timeType
                val onClick =
                    remember(model, timeType, dialogState) {
                        `AwaiterQueue$$ExternalSyntheticLambda0`(model, timeType, dialogState, 10)
                    }
                DialogRadioItem(
                    randomDateStr,
                    isSelected,
                    onClick,
                )
            }
        }
    }

    @Composable
    private fun invoke1() {
        Column(
            modifier = Modifier.fillMaxWidth().verticalScroll(rememberScrollState()),
        ) {
            // Same layout as the date branch, but here every entry must be a TimePatternType or
            // the cast throws.
            for (timeType in entries) {
                val randomTimeTimeMillis = 23400000.toLong()
                val randomTimeStr = formatDateTime(
                    randomTimeTimeMillis,
                    (timeType as TimePatternType).pattern,
                )
                val isSelected = selectedState.value == timeType
                val onClick =
                    remember(model, timeType, dialogState) {
                        `AwaiterQueue$$ExternalSyntheticLambda0`(model, timeType, dialogState, 11)
                    }
                DialogRadioItem(
                    randomTimeStr,
                    isSelected,
                    onClick,
                )
            }
        }
    }
}
