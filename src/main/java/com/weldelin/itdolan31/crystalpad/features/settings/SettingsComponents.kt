/*
 * Small helpers for the settings screen: a label lookup for stored theme values and a styled
 * header for groups of rows.
 */
package com.weldelin.itdolan31.crystalpad.features.settings

import android.content.Context
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.weldelin.itdolan31.crystalpad.R

/**
 * The label of a stored theme value; "oled" has no string resource and is shown as it is.
 */
fun Context.themeName(theme: String): String = when (theme) {
    "system" -> getString(R.string.system)
    "light" -> getString(R.string.light)
    "dark" -> getString(R.string.dark)
    else -> theme
}

/**
 * The title above a group of settings rows.
 */
@Composable
fun SettingsGroupHeader(title: String) {
    // titleSmall in the primary color, with 8dp above and below, sets each header apart from the
    // rows that follow it.
    Text(
        text = title,
        modifier = Modifier.padding(start = 16.dp, top = 8.dp, bottom = 8.dp),
        color = MaterialTheme.colorScheme.primary,
        style = MaterialTheme.typography.titleSmall
    )
}
