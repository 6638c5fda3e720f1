/*
 * Renders the screen for one back-stack entry under Compose, with the id choosing Home, Settings
 * or NoteEdit. Each branch remembers its callbacks in composer slots, rebuilding them only when
 * the stack object or the entry key changes. Home gets an action that pushes Settings plus a
 * one-argument function that captures the stack, while Settings and NoteEdit get pop actions.
 * NoteEdit also obtains a Hilt-built NoteEditViewModel from the current ViewModelStoreOwner,
 * handing the factory a creation callback that captures the entry's key.
 */
package com.weldelin.itdolan31.crystalpad.navigation;

import androidx.compose.animation.EnterExitTransitionKt$slideInHorizontally$2;
import androidx.compose.runtime.Composer$Companion;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.NeverEqualPolicy;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.CreationExtras$Empty;
import androidx.lifecycle.viewmodel.MutableCreationExtras;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.navigation3.runtime.NavBackStack;
import androidx.sqlite.SQLite;

import com.weldelin.itdolan31.crystalpad.features.home.HomeScreenKt;
import com.weldelin.itdolan31.crystalpad.features.note_edit.NoteEditScreenKt;
import com.weldelin.itdolan31.crystalpad.features.note_edit.NoteEditViewModel;
import com.weldelin.itdolan31.crystalpad.features.settings.SettingsScreenKt;

import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.AbstractMap$$ExternalSyntheticLambda0;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Reflection;
import kotlin.math.MathKt$$ExternalSyntheticBUOutline0;
import kotlin.time.Duration$Companion;

/* Composable content of the nav entries: 0 is Home, 1 is Settings, any other id is NoteEdit. */
public final class NavHostContent implements Function3 {
    public final int classId;
    public final NavBackStack stack;

    public NavHostContent(NavBackStack navBackStack, int i) {
        this.classId = i;
        this.stack = navBackStack;
    }

    @Override
    public final Object invoke(Object key, Object composerObject, Object changedFlags) {
        Unit unit = Unit.INSTANCE;
        // The composer returns this sentinel for a slot that was never filled, so comparing
        // against it detects the first composition.
        NeverEqualPolicy empty = Composer$Companion.Empty;
        final NavBackStack stack = this.stack;
        switch (this.classId) {
            case 0: {
                GapComposer composer = (GapComposer) composerObject;
                int intValue = (Integer) changedFlags;
                // (intValue & 17) != 16 is false only when bit 4 is set and bit 0 is clear, as
                // with flags 16 or 48; then shouldExecute may decline and the else branch runs.
                if (composer.shouldExecute(intValue & 1, (intValue & 17) != 16)) {
                    // Slots are read in call order, so these remember blocks must keep their
                    // sequence or each would read another block's value.
                    boolean changedInstance = composer.changedInstance(stack);
                    Object rememberedValue = composer.rememberedValue();
                    if (changedInstance || rememberedValue == empty) {
                        // Id 3 falls to the default branch of NavHostBackAction, so Home's first
                        // callback pushes Settings.
                        rememberedValue = new NavHostBackAction(stack, 3);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    Function0 function0 = (Function0) rememberedValue;
                    boolean changedInstance2 = composer.changedInstance(stack);
                    Object rememberedValue2 = composer.rememberedValue();
                    if (changedInstance2 || rememberedValue2 == empty) {
                        // Captures the stack together with id 13; it is rebuilt under the same
                        // rule as the action above.
                        rememberedValue2 = new AbstractMap$$ExternalSyntheticLambda0(13, stack);
                        composer.updateRememberedValue(rememberedValue2);
                    }
                    HomeScreenKt.HomeScreen(null, function0, (Function1) rememberedValue2, composer, 0);
                } else {
                    // Skipping keeps the output of the last composition without calling HomeScreen
                    // again.
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 1: {
                GapComposer composer2 = (GapComposer) composerObject;
                int intValue2 = (Integer) changedFlags;
                if (composer2.shouldExecute(intValue2 & 1, (intValue2 & 17) != 16)) {
                    boolean changedInstance3 = composer2.changedInstance(stack);
                    Object rememberedValue3 = composer2.rememberedValue();
                    if (changedInstance3 || rememberedValue3 == empty) {
                        // Id 2 makes Settings' back callback pop the last stack entry, or do
                        // nothing on an empty stack.
                        rememberedValue3 = new NavHostBackAction(stack, 2);
                        composer2.updateRememberedValue(rememberedValue3);
                    }
                    SettingsScreenKt.SettingsScreen(null, (Function0) rememberedValue3, composer2, 0);
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                // Any id other than 0 or 1 lands here, so the key must be a Screen.NoteEdit or the
                // cast throws ClassCastException.
                Screen.NoteEdit key3 = (Screen.NoteEdit) key;
                GapComposer composer3 = (GapComposer) composerObject;
                int intValue3 = (Integer) changedFlags;
                // When bits 1 and 2 say nothing about the key, the composer is asked: 4 marks it
                // changed, 2 unchanged. For example, flags 0 with a new key become 4.
                if ((intValue3 & 6) == 0) {
                    intValue3 |= composer3.changed(key3) ? 4 : 2;
                }
                // Mask 19 adds bit 1 to the skip test: flags 18 (bits 1 and 4 set, bit 0 clear)
                // mean the key is known unchanged, so the body may be skipped.
                if (composer3.shouldExecute(intValue3 & 1, (intValue3 & 19) != 18)) {
                    // Bits 1 to 3 reading exactly 4 mean the key changed, as in the example above,
                    // which forces a new creation callback below.
                    boolean changed = (intValue3 & 14) == 4;
                    Object rememberedValue4 = composer3.rememberedValue();
                    if (changed || rememberedValue4 == empty) {
                        // Captures this key with id 12; rebuilding on key change keeps the
                        // callback from holding an earlier entry's key.
                        rememberedValue4 = new AbstractMap$$ExternalSyntheticLambda0(12, key3);
                        composer3.updateRememberedValue(rememberedValue4);
                    }
                    Function1 function1 = (Function1) rememberedValue4;
                    // Without an owner no view model can be scoped, so the else branch below ends
                    // this path.
                    ViewModelStoreOwner viewModelStoreOwner = LocalViewModelStoreOwner.getCurrent(composer3);
                    if (viewModelStoreOwner != null) {
                        HiltViewModelFactory createHiltViewModelFactory = SQLite.createHiltViewModelFactory(viewModelStoreOwner, composer3);
                        // Starts from the owner's default extras when it offers them, else from an
                        // empty set, so those defaults travel alongside the added callback.
                        CreationExtras creationExtras = viewModelStoreOwner instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) viewModelStoreOwner).getDefaultViewModelCreationExtras() : CreationExtras$Empty.INSTANCE;
                        Duration$Companion callbackKey = HiltViewModelFactory.CREATION_CALLBACK_KEY;
                        MutableCreationExtras mutableCreationExtras = new MutableCreationExtras(creationExtras);
                        // Hilt hands the wrapped creation callback to the view model factory through the extras
                        mutableCreationExtras.extras.put(callbackKey, new EnterExitTransitionKt$slideInHorizontally$2(function1, 2));
                        // The view model is looked up in the owner's store by class and created
                        // only if absent, so the creation callback takes effect only on that first
                        // creation.
                        NoteEditViewModel viewModel = (NoteEditViewModel) ResultKt.viewModel(Reflection.getOrCreateKotlinClass(NoteEditViewModel.class), viewModelStoreOwner, createHiltViewModelFactory, mutableCreationExtras, composer3);
                        boolean changedInstance4 = composer3.changedInstance(stack);
                        Object rememberedValue5 = composer3.rememberedValue();
                        if (changedInstance4 || rememberedValue5 == empty) {
                            // Id 1 makes NoteEdit's back callback pop the last stack entry.
                            rememberedValue5 = new NavHostBackAction(stack, 1);
                            composer3.updateRememberedValue(rememberedValue5);
                        }
                        NoteEditScreenKt.NoteEditScreen(viewModel, (Function0) rememberedValue5, composer3, 0);
                    } else {
                        MathKt$$ExternalSyntheticBUOutline0.m("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                        // Unlike every other path in this method, this one returns null instead of
                        // Unit.
                        return null;
                    }
                } else {
                    composer3.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
