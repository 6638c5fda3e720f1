/*
 * Defines the light and dark color tokens as packed Compose colors, one static final long per
 * role, each computed once when the class loads. Every value goes through Compose's Color(Long)
 * factory, which reads the low 32 bits as ARGB; the result is kept as a raw long because Compose's
 * Color is an inline value class. Many roles share a number, and the dark container pairs reuse
 * the light pairs' numbers with their roles swapped.
 */
package com.weldelin.itdolan31.crystalpad.ui.theme;

/**
 * Each factory call spells out the full package because this class is itself named ColorKt and
 * would otherwise shadow the Compose class.
 */
public abstract class ColorKt {
    /**
     * Same number as onSurfaceDark, inverseSurfaceDark and surfaceContainerHighestLight; each is a
     * separate constant, so editing one leaves the others unchanged.
     */
    public static final long onBackgroundDark = androidx.compose.ui.graphics.ColorKt.Color(4293059305L);
    /**
     * Same number as surfaceDimDark and surfaceDark.
     */
    public static final long backgroundDark = androidx.compose.ui.graphics.ColorKt.Color(4279309080L);
    public static final long secondaryDark = androidx.compose.ui.graphics.ColorKt.Color(4290692828L);
    public static final long onSecondaryDark = androidx.compose.ui.graphics.ColorKt.Color(4280824129L);
    /**
     * secondaryContainerDark equals onSecondaryContainerLight, and onSecondaryContainerDark equals
     * secondaryContainerLight, so the pair swaps roles between themes.
     */
    public static final long secondaryContainerDark = androidx.compose.ui.graphics.ColorKt.Color(4282271577L);
    public static final long onSecondaryContainerDark = androidx.compose.ui.graphics.ColorKt.Color(4292535033L);
    public static final long tertiaryDark = androidx.compose.ui.graphics.ColorKt.Color(4292721888L);
    public static final long onTertiaryDark = androidx.compose.ui.graphics.ColorKt.Color(4282329156L);
    /**
     * The tertiary container pair swaps the same way: tertiaryContainerDark equals
     * onTertiaryContainerLight, and onTertiaryContainerDark equals tertiaryContainerLight.
     */
    public static final long tertiaryContainerDark = androidx.compose.ui.graphics.ColorKt.Color(4283907676L);
    public static final long onTertiaryContainerDark = androidx.compose.ui.graphics.ColorKt.Color(4294629629L);
    public static final long errorDark = androidx.compose.ui.graphics.ColorKt.Color(4294948011L);
    public static final long onErrorDark = androidx.compose.ui.graphics.ColorKt.Color(4285071365L);
    /**
     * errorContainerDark equals onErrorContainerLight, and onErrorContainerDark equals
     * errorContainerLight, so the swap holds for the error pair too.
     */
    public static final long errorContainerDark = androidx.compose.ui.graphics.ColorKt.Color(4287823882L);
    public static final long onErrorContainerDark = androidx.compose.ui.graphics.ColorKt.Color(4294957782L);
    public static final long onSurfaceDark = androidx.compose.ui.graphics.ColorKt.Color(4293059305L);
    /**
     * Same number as outlineVariantDark and onSurfaceVariantLight.
     */
    public static final long surfaceVariantDark = androidx.compose.ui.graphics.ColorKt.Color(4282664782L);
    /**
     * Same number as outlineVariantLight.
     */
    public static final long onSurfaceVariantDark = androidx.compose.ui.graphics.ColorKt.Color(4291086032L);
    public static final long outlineDark = androidx.compose.ui.graphics.ColorKt.Color(4287533209L);
    public static final long outlineVariantDark = androidx.compose.ui.graphics.ColorKt.Color(4282664782L);
    /**
     * scrimLight uses the same number, so the scrim is identical in both themes.
     */
    public static final long scrimDark = androidx.compose.ui.graphics.ColorKt.Color(4278190080L);
    public static final long inverseSurfaceDark = androidx.compose.ui.graphics.ColorKt.Color(4293059305L);
    /**
     * Same number as inverseSurfaceLight.
     */
    public static final long inverseOnSurfaceDark = androidx.compose.ui.graphics.ColorKt.Color(4281217078L);
    /**
     * inversePrimaryDark equals primaryLight, and primaryDark equals inversePrimaryLight, so each
     * theme's inverse primary is the other theme's primary.
     */
    public static final long inversePrimaryDark = androidx.compose.ui.graphics.ColorKt.Color(4282474385L);
    public static final long surfaceDimDark = androidx.compose.ui.graphics.ColorKt.Color(4279309080L);
    public static final long surfaceBrightDark = androidx.compose.ui.graphics.ColorKt.Color(4281809214L);
    /**
     * Lowest rung of the dark surface-container ladder, whose other four rungs follow
     * surfaceContainerLowDark further down.
     */
    public static final long surfaceContainerLowestDark = androidx.compose.ui.graphics.ColorKt.Color(4278980115L);
    public static final long surfaceDark = androidx.compose.ui.graphics.ColorKt.Color(4279309080L);
    public static final long primaryLight = androidx.compose.ui.graphics.ColorKt.Color(4282474385L);
    /**
     * This number is also used for onSecondaryLight, onTertiaryLight, onErrorLight and
     * surfaceContainerLowestLight.
     */
    public static final long onPrimaryLight = androidx.compose.ui.graphics.ColorKt.Color(4294967295L);
    /**
     * primaryContainerLight equals onPrimaryContainerDark, and onPrimaryContainerLight equals
     * primaryContainerDark, matching the swap of the other container pairs.
     */
    public static final long primaryContainerLight = androidx.compose.ui.graphics.ColorKt.Color(4292273151L);
    public static final long onPrimaryContainerLight = androidx.compose.ui.graphics.ColorKt.Color(4280829815L);
    public static final long secondaryLight = androidx.compose.ui.graphics.ColorKt.Color(4283850609L);
    public static final long onSecondaryLight = androidx.compose.ui.graphics.ColorKt.Color(4294967295L);
    public static final long secondaryContainerLight = androidx.compose.ui.graphics.ColorKt.Color(4292535033L);
    public static final long onSecondaryContainerLight = androidx.compose.ui.graphics.ColorKt.Color(4282271577L);
    public static final long tertiaryLight = androidx.compose.ui.graphics.ColorKt.Color(4285551989L);
    public static final long onTertiaryLight = androidx.compose.ui.graphics.ColorKt.Color(4294967295L);
    public static final long tertiaryContainerLight = androidx.compose.ui.graphics.ColorKt.Color(4294629629L);
    public static final long onTertiaryContainerLight = androidx.compose.ui.graphics.ColorKt.Color(4283907676L);
    public static final long errorLight = androidx.compose.ui.graphics.ColorKt.Color(4290386458L);
    public static final long onErrorLight = androidx.compose.ui.graphics.ColorKt.Color(4294967295L);
    public static final long errorContainerLight = androidx.compose.ui.graphics.ColorKt.Color(4294957782L);
    public static final long onErrorContainerLight = androidx.compose.ui.graphics.ColorKt.Color(4287823882L);
    /**
     * Same number as surfaceLight and surfaceBrightLight.
     */
    public static final long backgroundLight = androidx.compose.ui.graphics.ColorKt.Color(4294572543L);
    /**
     * Same number as onSurfaceLight and surfaceContainerLowDark.
     */
    public static final long onBackgroundLight = androidx.compose.ui.graphics.ColorKt.Color(4279835680L);
    public static final long surfaceLight = androidx.compose.ui.graphics.ColorKt.Color(4294572543L);
    public static final long onSurfaceLight = androidx.compose.ui.graphics.ColorKt.Color(4279835680L);
    public static final long surfaceVariantLight = androidx.compose.ui.graphics.ColorKt.Color(4292928236L);
    public static final long onSurfaceVariantLight = androidx.compose.ui.graphics.ColorKt.Color(4282664782L);
    public static final long outlineLight = androidx.compose.ui.graphics.ColorKt.Color(4285822847L);
    public static final long outlineVariantLight = androidx.compose.ui.graphics.ColorKt.Color(4291086032L);
    public static final long scrimLight = androidx.compose.ui.graphics.ColorKt.Color(4278190080L);
    public static final long inverseSurfaceLight = androidx.compose.ui.graphics.ColorKt.Color(4281217078L);
    public static final long inverseOnSurfaceLight = androidx.compose.ui.graphics.ColorKt.Color(4293980407L);
    public static final long inversePrimaryLight = androidx.compose.ui.graphics.ColorKt.Color(4289382399L);
    public static final long surfaceDimLight = androidx.compose.ui.graphics.ColorKt.Color(4292467168L);
    public static final long surfaceBrightLight = androidx.compose.ui.graphics.ColorKt.Color(4294572543L);
    /**
     * The light ladder runs Lowest, Low, plain, High, Highest, and its number decreases at each
     * step, from 4294967295 down to 4293059305.
     */
    public static final long surfaceContainerLowestLight = androidx.compose.ui.graphics.ColorKt.Color(4294967295L);
    public static final long surfaceContainerLowLight = androidx.compose.ui.graphics.ColorKt.Color(4294177786L);
    public static final long surfaceContainerLight = androidx.compose.ui.graphics.ColorKt.Color(4293783028L);
    public static final long surfaceContainerHighLight = androidx.compose.ui.graphics.ColorKt.Color(4293388526L);
    public static final long surfaceContainerHighestLight = androidx.compose.ui.graphics.ColorKt.Color(4293059305L);
    /**
     * Declaring these dark fields after the light block is harmless, since every initializer reads
     * only its own literal and none refers to another field.
     */
    public static final long primaryDark = androidx.compose.ui.graphics.ColorKt.Color(4289382399L);
    public static final long onPrimaryDark = androidx.compose.ui.graphics.ColorKt.Color(4278857823L);
    public static final long primaryContainerDark = androidx.compose.ui.graphics.ColorKt.Color(4280829815L);
    public static final long onPrimaryContainerDark = androidx.compose.ui.graphics.ColorKt.Color(4292273151L);
    /**
     * The dark ladder, starting from surfaceContainerLowestDark, increases at each step from
     * 4278980115 up to 4281546042, the reverse of the light ladder.
     */
    public static final long surfaceContainerLowDark = androidx.compose.ui.graphics.ColorKt.Color(4279835680L);
    public static final long surfaceContainerDark = androidx.compose.ui.graphics.ColorKt.Color(4280098852L);
    public static final long surfaceContainerHighDark = androidx.compose.ui.graphics.ColorKt.Color(4280822319L);
    public static final long surfaceContainerHighestDark = androidx.compose.ui.graphics.ColorKt.Color(4281546042L);
}
