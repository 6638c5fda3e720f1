/*
 * Composes one settings row: a 32 dp icon, a text column with the title over the subtitle that
 * takes the leftover width, and a switch bound to the selected flag. Compose invokes the object as
 * row content, passing the row scope, the composer and change flags. Each layout node follows the
 * same sequence: start a reusable node, create or reuse it, apply the measure policy, locals, key
 * hash and modifier, then end it. The column is closed before the switch, so the switch sits
 * beside it in the row.
 */
package com.weldelin.itdolan31.crystalpad.features.settings.components;

import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnMeasurePolicy;
import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowMeasurePolicy;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.SwitchKt;
import androidx.compose.material3.TextKt;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.StaticProvidableCompositionLocal;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.PersistentCompositionLocalHashMap;
import androidx.compose.ui.Alignment$Companion;
import androidx.compose.ui.BiasAlignment$Vertical;
import androidx.compose.ui.KeepScreenOnKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.node.ComposeUiNode$Companion;
import androidx.compose.ui.node.ComposeUiNode$Companion$SetModifier$1;
import androidx.compose.ui.node.LayoutNode$Companion$Constructor$1;
import androidx.compose.ui.node.OwnerSnapshotObserver$onCommitAffectingLayout$1;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class SettingsRadioItemRowContent implements Function3 {
    public final Painter icon;
    public final boolean selected;
    public final Function1 onClick;
    public final boolean enabled;
    public final String title;
    public final String subtitle;

    /**
     * All six values are final and are read on every pass, so changing the title, the state or the
     * callback needs a new instance.
     */
    public SettingsRadioItemRowContent(
            Painter painter,
            boolean selected,
            Function1 onClick,
            boolean enabled,
            String title,
            String subtitle) {
        this.icon = painter;
        this.selected = selected;
        this.onClick = onClick;
        this.enabled = enabled;
        this.title = title;
        this.subtitle = subtitle;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        RowScopeInstance rowScopeInstance = (RowScopeInstance) obj;
        GapComposer gapComposer = (GapComposer) obj2;
        int intValue = (Integer) obj3;
        // Throws NullPointerException on a null row scope; the scope is not read otherwise.
        rowScopeInstance.getClass();
        // (intValue & 17) != 16 is false only when bit 16 is set and bit 1 is clear. For example,
        // 16 gives false, while 17 and 0 give true. When the composer declines to execute, the
        // else branch skips to the group end and keeps the earlier output.
        if (gapComposer.shouldExecute(intValue & 1, (intValue & 17) != 16)) {
            // Outer row: icon, text column, switch
            FillElement fillElement = SizeKt.FillWholeMaxWidth;
            BiasAlignment$Vertical centerVertically = Alignment$Companion.CenterVertically;
            // The children are arranged from the start and centred vertically, so the icon, the
            // text and the switch share a centre line whatever their heights.
            RowMeasurePolicy rowMeasurePolicy =
                    RowKt.rowMeasurePolicy(
                            SpacerKt.Start_2,
                            centerVertically,
                            gapComposer,
                            48);
            // The key hash, the locals and the materialized modifier are read from the composer's
            // current position before the node starts, and the setters below apply them to that
            // node.
            int compositeKeyHash = Long.hashCode(gapComposer.compositeKeyHashCode);
            PersistentCompositionLocalHashMap localsMap =
                    gapComposer.currentCompositionLocalScope();
            Modifier materializeModifier =
                    KeepScreenOnKt.materializeModifier(gapComposer, fillElement);
            ComposeUiNode.Companion.getClass();
            LayoutNode$Companion$Constructor$1 constructor =
                    ComposeUiNode$Companion.Constructor;
            // A node is created only while the composer is inserting new content. On recomposition
            // the existing node is reused, and the setters update it.
            gapComposer.startReusableNode();
            if (gapComposer.inserting) {
                gapComposer.createNode(constructor);
            } else {
                gapComposer.useNode();
            }
            ComposeUiNode$Companion$SetModifier$1 setMeasurePolicy =
                    ComposeUiNode$Companion.SetMeasurePolicy;
            // The setters run in a fixed order that the column node below repeats: measure policy,
            // locals, key hash, reconcile step, then modifier.
            Updater.set_impl(gapComposer, rowMeasurePolicy, setMeasurePolicy);
            ComposeUiNode$Companion$SetModifier$1 setResolvedCompositionLocals =
                    ComposeUiNode$Companion.SetResolvedCompositionLocals;
            Updater.set_impl(gapComposer, localsMap, setResolvedCompositionLocals);
            Integer compositeKeyHashValue = compositeKeyHash;
            ComposeUiNode$Companion$SetModifier$1 setCompositeKeyHash =
                    ComposeUiNode$Companion.SetCompositeKeyHash;
            Updater.set_impl(gapComposer, compositeKeyHashValue, setCompositeKeyHash);
            OwnerSnapshotObserver$onCommitAffectingLayout$1 applyOnDeactivatedNodeAssertion =
                    ComposeUiNode$Companion.ApplyOnDeactivatedNodeAssertion;
            Updater.reconcile_impl(gapComposer, applyOnDeactivatedNodeAssertion);
            ComposeUiNode$Companion$SetModifier$1 setModifier =
                    ComposeUiNode$Companion.SetModifier;
            Updater.set_impl(gapComposer, materializeModifier, setModifier);
            // Fixed 32 dp square for the icon.
            Modifier iconModifier = SizeKt.size_3ABfNKs(32.0f);
            StaticProvidableCompositionLocal staticProvidableCompositionLocal = ColorSchemeKt.LocalColorScheme;
            long iconColor =
                    ((ColorScheme) gapComposer.consume(staticProvidableCompositionLocal))
                            .onSurface;
            // The icon has no content description and is tinted with the theme's onSurface colour.
            IconKt.Icon_ww6aTOc(
                    this.icon,
                    null,
                    iconModifier,
                    iconColor,
                    gapComposer,
                    440,
                    0);
            // Gap between the icon and the text column.
            SpacerKt.Spacer(gapComposer, SizeKt.width_3ABfNKs());
            // Inner column with title and subtitle, filling the remaining width
            LayoutWeightElement weightElement = new LayoutWeightElement(1.0f, true);
            ColumnMeasurePolicy columnMeasurePolicy =
                    ColumnKt.columnMeasurePolicy(
                            SpacerKt.Top,
                            Alignment$Companion.Start,
                            gapComposer,
                            0);
            int compositeKeyHash2 = Long.hashCode(gapComposer.compositeKeyHashCode);
            PersistentCompositionLocalHashMap localsMap2 =
                    gapComposer.currentCompositionLocalScope();
            Modifier materializeModifier2 =
                    KeepScreenOnKt.materializeModifier(gapComposer, weightElement);
            // The node constructor and the setter objects from the row node are reused here.
            gapComposer.startReusableNode();
            if (gapComposer.inserting) {
                gapComposer.createNode(constructor);
            } else {
                gapComposer.useNode();
            }
            Updater.set_impl(gapComposer, columnMeasurePolicy, setMeasurePolicy);
            Updater.set_impl(gapComposer, localsMap2, setResolvedCompositionLocals);
            Updater.set_impl(gapComposer, compositeKeyHash2, setCompositeKeyHash);
            Updater.reconcile_impl(gapComposer, applyOnDeactivatedNodeAssertion);
            Updater.set_impl(gapComposer, materializeModifier2, setModifier);
            StaticProvidableCompositionLocal staticProvidableCompositionLocal2 = TypographyKt.LocalTypography;
            TextStyle bodyLarge =
                    ((Typography) gapComposer.consume(staticProvidableCompositionLocal2))
                            .bodyLarge;
            long titleColor =
                    ((ColorScheme) gapComposer.consume(staticProvidableCompositionLocal))
                            .onSurface;
            // Title in bodyLarge, coloured onSurface.
            TextKt.Text_Nvy7gAk(
                    this.title,
                    null,
                    titleColor,
                    0L,
                    0L,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    bodyLarge,
                    gapComposer,
                    0,
                    0,
                    131066);
            // The subtitle uses the smaller labelSmall style and the muted onSurfaceVariant
            // colour, both read again from the current theme.
            TextStyle labelSmall =
                    ((Typography) gapComposer.consume(staticProvidableCompositionLocal2))
                            .labelSmall;
            long subtitleColor =
                    ((ColorScheme) gapComposer.consume(staticProvidableCompositionLocal))
                            .onSurfaceVariant;
            TextKt.Text_Nvy7gAk(
                    this.subtitle,
                    null,
                    subtitleColor,
                    0L,
                    0L,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    labelSmall,
                    gapComposer,
                    0,
                    0,
                    131066);
            // Closes the column node. Without it, the switch would be emitted as a third child of
            // the column instead of the row.
            gapComposer.end(true);
            // The switch's checked state is the selected flag and its change callback is onClick.
            // When enabled is false, the switch does not respond to input.
            SwitchKt.Switch(
                    this.selected, this.onClick, null, this.enabled, null, gapComposer, 0);
            // Closes the outer row node.
            gapComposer.end(true);
        } else {
            // On a skipped pass the composer keeps the row emitted last time.
            gapComposer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
