/*
 * Exposes one shared Material 3 Typography built entirely from library defaults.
 */
package com.weldelin.itdolan31.crystalpad.ui.theme;

import androidx.compose.material3.Typography;

public abstract class TypeKt {
    public static final Typography CrystalPadTypography = new Typography();
}
