/*
 * Builds the app's Material 3 colour schemes once, when the file is first loaded, and picks one
 * for each composition from the stored theme setting. The light and dark schemes map every listed
 * role to a packed value read from ColorKt through color(). The OLED scheme is the dark one with
 * its background, surface and lowest container turned black. CrystalPadTheme chooses the scheme
 * and hands it, with the app typography, to MaterialTheme, which passes both down to everything
 * drawn inside content.
 */
package com.weldelin.itdolan31.crystalpad.ui.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

// ColorKt holds each colour as Compose's packed Color value.
private fun color(packed: Long) = Color(packed.toULong())

/**
 * Roles not passed here, such as surfaceTint, keep lightColorScheme's defaults, and that default
 * for surfaceTint is the primary given above. Because this is a top-level val, the ColorKt values
 * are read a single time and every composition shares the same scheme object.
 */
private val lightScheme = lightColorScheme(
    primary = color(ColorKt.primaryLight),
    onPrimary = color(ColorKt.onPrimaryLight),
    primaryContainer = color(ColorKt.primaryContainerLight),
    onPrimaryContainer = color(ColorKt.onPrimaryContainerLight),
    inversePrimary = color(ColorKt.inversePrimaryLight),
    secondary = color(ColorKt.secondaryLight),
    onSecondary = color(ColorKt.onSecondaryLight),
    secondaryContainer = color(ColorKt.secondaryContainerLight),
    onSecondaryContainer = color(ColorKt.onSecondaryContainerLight),
    tertiary = color(ColorKt.tertiaryLight),
    onTertiary = color(ColorKt.onTertiaryLight),
    tertiaryContainer = color(ColorKt.tertiaryContainerLight),
    onTertiaryContainer = color(ColorKt.onTertiaryContainerLight),
    background = color(ColorKt.backgroundLight),
    onBackground = color(ColorKt.onBackgroundLight),
    surface = color(ColorKt.surfaceLight),
    onSurface = color(ColorKt.onSurfaceLight),
    surfaceVariant = color(ColorKt.surfaceVariantLight),
    onSurfaceVariant = color(ColorKt.onSurfaceVariantLight),
    inverseSurface = color(ColorKt.inverseSurfaceLight),
    inverseOnSurface = color(ColorKt.inverseOnSurfaceLight),
    error = color(ColorKt.errorLight),
    onError = color(ColorKt.onErrorLight),
    errorContainer = color(ColorKt.errorContainerLight),
    onErrorContainer = color(ColorKt.onErrorContainerLight),
    outline = color(ColorKt.outlineLight),
    outlineVariant = color(ColorKt.outlineVariantLight),
    scrim = color(ColorKt.scrimLight),
    surfaceBright = color(ColorKt.surfaceBrightLight),
    surfaceContainer = color(ColorKt.surfaceContainerLight),
    surfaceContainerHigh = color(ColorKt.surfaceContainerHighLight),
    surfaceContainerHighest = color(ColorKt.surfaceContainerHighestLight),
    surfaceContainerLow = color(ColorKt.surfaceContainerLowLight),
    surfaceContainerLowest = color(ColorKt.surfaceContainerLowestLight),
    surfaceDim = color(ColorKt.surfaceDimLight),
)

/**
 * Uses the same roles as the light scheme, but with the Dark values. oledScheme copies this
 * scheme, so a role changed here changes OLED too, except for the three roles the copy overrides.
 */
private val darkScheme = darkColorScheme(
    primary = color(ColorKt.primaryDark),
    onPrimary = color(ColorKt.onPrimaryDark),
    primaryContainer = color(ColorKt.primaryContainerDark),
    onPrimaryContainer = color(ColorKt.onPrimaryContainerDark),
    inversePrimary = color(ColorKt.inversePrimaryDark),
    secondary = color(ColorKt.secondaryDark),
    onSecondary = color(ColorKt.onSecondaryDark),
    secondaryContainer = color(ColorKt.secondaryContainerDark),
    onSecondaryContainer = color(ColorKt.onSecondaryContainerDark),
    tertiary = color(ColorKt.tertiaryDark),
    onTertiary = color(ColorKt.onTertiaryDark),
    tertiaryContainer = color(ColorKt.tertiaryContainerDark),
    onTertiaryContainer = color(ColorKt.onTertiaryContainerDark),
    background = color(ColorKt.backgroundDark),
    onBackground = color(ColorKt.onBackgroundDark),
    surface = color(ColorKt.surfaceDark),
    onSurface = color(ColorKt.onSurfaceDark),
    surfaceVariant = color(ColorKt.surfaceVariantDark),
    onSurfaceVariant = color(ColorKt.onSurfaceVariantDark),
    inverseSurface = color(ColorKt.inverseSurfaceDark),
    inverseOnSurface = color(ColorKt.inverseOnSurfaceDark),
    error = color(ColorKt.errorDark),
    onError = color(ColorKt.onErrorDark),
    errorContainer = color(ColorKt.errorContainerDark),
    onErrorContainer = color(ColorKt.onErrorContainerDark),
    outline = color(ColorKt.outlineDark),
    outlineVariant = color(ColorKt.outlineVariantDark),
    scrim = color(ColorKt.scrimDark),
    surfaceBright = color(ColorKt.surfaceBrightDark),
    surfaceContainer = color(ColorKt.surfaceContainerDark),
    surfaceContainerHigh = color(ColorKt.surfaceContainerHighDark),
    surfaceContainerHighest = color(ColorKt.surfaceContainerHighestDark),
    surfaceContainerLow = color(ColorKt.surfaceContainerLowDark),
    surfaceContainerLowest = color(ColorKt.surfaceContainerLowestDark),
    surfaceDim = color(ColorKt.surfaceDimDark),
)

// The dark scheme on pure black, which OLED screens show with their pixels off.
private val oledScheme = darkScheme.copy(
    background = Color.Black,
    surface = Color.Black,
    surfaceContainerLowest = Color.Black,
)

/**
 * [theme] is the stored setting: "light", "dark", "oled", or "system", which follows the device.
 */
@Composable
fun CrystalPadTheme(
    theme: String,
    content: @Composable () -> Unit
) {
    // Only the three exact lowercase strings pick a fixed scheme. "system" and any other value,
    // including a capitalised or misspelt one, fall to else; for example "Dark" gives the device's
    // choice, not darkScheme. isSystemInDarkTheme is read only in that branch, so only those
    // compositions follow the device's night mode.
    val colorScheme = when (theme) {
        "light" -> lightScheme
        "dark" -> darkScheme
        "oled" -> oledScheme
        else -> if (isSystemInDarkTheme()) darkScheme else lightScheme
    }
    // MaterialTheme provides the scheme and typography to content, and any composable inside reads
    // them through MaterialTheme. Shapes are not passed, so they keep MaterialTheme's default.
    // Passing a new theme string recomposes this call with the new scheme.
    MaterialTheme(
        colorScheme = colorScheme,
        typography = TypeKt.CrystalPadTypography,
        content = content
    )
}
