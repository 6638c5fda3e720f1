/*
 * Builds the settings screen as one composable column: c lays out section headers and rows for
 * interface, screen, security and data options, then an about row. Each row's click or toggle
 * handler is created once and kept in the composer's slot. It is rebuilt only when a check on one
 * of the fields it captures returns true. Displayed values are read from the state fields
 * (themeMode, fontSize, autoLockDelay and so on), while handlers capture the other constructor
 * arguments, so all of them must be supplied before the composer calls c.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;

import com.weldelin.itdolan31.crystalpad.R;

import java.util.Locale;
import java.util.Map;

public final class SettingsScreen implements uq0 {
    /**
     * Captured only by the theme row's ShowDialogAction (tag 5); the icon and label shown come
     * from themeMode instead.
     */
    public final ol1 themeSetting;
    /**
     * Captured by every SettingsToggle handler and by the biometric and trash handlers.
     */
    public final ImportEnvironment settingsViewModel;
    /**
     * Used only as the cache key for the display-language string, so a new configuration makes
     * that string be recomputed.
     */
    public final Configuration configuration;
    /**
     * Captured by the language action and the export handler, and part of both cache checks.
     */
    public final Context context;
    public final ol1 dateFormatSetting;
    public final ol1 timeFormatSetting;
    public final ol1 fontSizeSetting;
    /**
     * Captured by the password switch's StateToggleAction (tag 9); the language row does not use
     * it.
     */
    public final ol1 languageSetting;
    /**
     * Captured by the biometric handler; its value is also what the biometric switch shows as
     * checked.
     */
    public final ol1 autoLockSetting;
    public final li lockSetting;
    public final ei biometricSetting;
    /**
     * Captured by the auto-lock switch's StateToggleAction (tag 8).
     */
    public final ol1 passwordSetting;
    public final ol1 trashSetting;
    public final ol1 trashRetentionSetting;
    /**
     * Captured by the trash retention row's ShowDialogAction (tag 6).
     */
    public final ol1 exportSetting;
    /**
     * Captured by the export handler.
     */
    public final ol1 importSetting;
    public final c20 exportManager;
    public final cf1 importManager;
    /**
     * Captured by the import row's LauncherAction.
     */
    public final cf1 backupManager;
    /**
     * Passed straight to the about row, with no slot caching.
     */
    public final eq0 aboutAction;
    public final ol1 themeMode;
    public final ol1 dynamicColorEnabled;
    public final ol1 dateFormat;
    public final ol1 timeFormat;
    public final ol1 fontSize;
    public final ol1 keepScreenOn;
    public final ol1 wordWrapEnabled;
    public final ol1 passwordLockEnabled;
    public final ol1 biometricEnabled;
    /**
     * Read twice: as the key for the auto-lock subtitle lookup and as the test for the switch's
     * checked state.
     */
    public final ol1 autoLockDelay;
    public final ol1 flagSecureEnabled;
    public final ol1 trashEnabled;
    public final ol1 trashRetentionDays;
    public final FileCreateHandler exportFormat;

    /**
     * Keeps each argument reference as given, with no checks.
     */
    public SettingsScreen(ol1 themeSetting, ImportEnvironment settingsViewModel, Configuration configuration, Context context, ol1 dateFormatSetting, ol1 timeFormatSetting, ol1 fontSizeSetting, ol1 languageSetting, ol1 autoLockSetting, li lockSetting, ei biometricSetting, ol1 passwordSetting, ol1 trashSetting, ol1 trashRetentionSetting, ol1 exportSetting, ol1 importSetting, c20 exportManager, cf1 importManager, cf1 backupManager, eq0 aboutAction, ol1 themeMode, ol1 dynamicColorEnabled, ol1 dateFormat, ol1 timeFormat, ol1 fontSize, ol1 keepScreenOn, ol1 wordWrapEnabled, ol1 passwordLockEnabled, ol1 biometricEnabled, ol1 autoLockDelay, ol1 flagSecureEnabled, ol1 trashEnabled, ol1 trashRetentionDays, FileCreateHandler exportFormat) {
        this.themeSetting = themeSetting;
        this.settingsViewModel = settingsViewModel;
        this.configuration = configuration;
        this.context = context;
        this.dateFormatSetting = dateFormatSetting;
        this.timeFormatSetting = timeFormatSetting;
        this.fontSizeSetting = fontSizeSetting;
        this.languageSetting = languageSetting;
        this.autoLockSetting = autoLockSetting;
        this.lockSetting = lockSetting;
        this.biometricSetting = biometricSetting;
        this.passwordSetting = passwordSetting;
        this.trashSetting = trashSetting;
        this.trashRetentionSetting = trashRetentionSetting;
        this.exportSetting = exportSetting;
        this.importSetting = importSetting;
        this.exportManager = exportManager;
        this.importManager = importManager;
        this.backupManager = backupManager;
        this.aboutAction = aboutAction;
        this.themeMode = themeMode;
        this.dynamicColorEnabled = dynamicColorEnabled;
        this.dateFormat = dateFormat;
        this.timeFormat = timeFormat;
        this.fontSize = fontSize;
        this.keepScreenOn = keepScreenOn;
        this.wordWrapEnabled = wordWrapEnabled;
        this.passwordLockEnabled = passwordLockEnabled;
        this.biometricEnabled = biometricEnabled;
        this.autoLockDelay = autoLockDelay;
        this.flagSecureEnabled = flagSecureEnabled;
        this.trashEnabled = trashEnabled;
        this.trashRetentionDays = trashRetentionDays;
        this.exportFormat = exportFormat;
    }

    /**
     * Composable body: scopeArg is the ku1 scope, composerArg the pr0 composer and changedArg the
     * change-flag bits from the caller. Returns i63.a except on the theme ordinal fallback.
     */
    @Override
    public final Object c(Object scopeArg, Object composerArg, Object changedArg) {
        ku1 scope = (ku1) scopeArg;
        pr0 composer = (pr0) composerArg;
        int changed = ((Integer) changedArg).intValue();
        // Bits 1 and 2 (mask 6) describe scope; if both are clear, 4 is merged in when
        // composer.g(scope) returns true, otherwise 2.
        if ((changed & 6) == 0) {
            changed |= composer.g(scope) ? 4 : 2;
        }
        // composer.R decides between emitting and skipping. Its second argument is false only when
        // changed & 19 equals 18: changed = 18 gives false, while changed = 20 gives 20 & 19 = 16,
        // so true.
        if (composer.R(changed & 1, (changed & 19) != 18)) {
            // Modifier from il2.c combined with dg1.J(composer) and flag true, then bound to scope
            // by p2.E.
            vi1 modifier = p2.E(dg1.N(il2.c, dg1.J(composer), true), scope);
            nv providers$iv = lv.a(o21.c, oe0.s, composer, 0);
            // Folds the 64-bit composer.T into an int, which is written as the node's key hash
            // below.
            int hashCode = Long.hashCode(composer.T);
            gx1 scopeInfo$iv = composer.m();
            vi1 composedModifier$iv = bu.I(composer, modifier);
            hy.c.getClass();
            // d0 starts the node, then l() runs when composer.S is true and m0() otherwise; the
            // matching close is r(true) after the last row.
            composer.d0();
            if (composer.S) {
                composer.l();
            } else {
                composer.m0();
            }
            TextReaderUtilsSetters:
            {
                // Writes providers, scope info, key hash and modifier into the node under the oe0
                // keys D, C, E and B; z52.A runs between the hash and modifier writes.
                z52.F(oe0.D, composer, providers$iv);
                z52.F(oe0.C, composer, scopeInfo$iv);
            }
            Integer compositeKeyHash = hashCode;
            z52.F(oe0.E, composer, compositeKeyHash);
            z52.A(composer);
            z52.F(oe0.B, composer, composedModifier$iv);
            SettingsHeaderKt.settingsHeader(b73.G(R.string.section_interface, composer), composer, 0);
            boolean invalid$iv = composer.g(this.themeSetting);
            Object value$iv$iv = composer.M();
            // ny.a marks an empty slot. Each handler below is rebuilt when its composer.g or
            // composer.i check returns true or the slot read by M() still holds ny.a, and j0
            // stores the new object so later passes reuse it.
            eh empty = ny.a;
            if (invalid$iv || value$iv$iv == empty) {
                value$iv$iv = new ShowDialogAction(this.themeSetting, (byte) 5);
                composer.j0(value$iv$iv);
            }
            eq0 theme$delegate$iv = (eq0) value$iv$iv;
            ap2 themeModeState = this.themeMode;
            int ordinal = ((ThemeMode) themeModeState.getValue()).ordinal();
            // one icon per theme mode
            int themeIcon;
            // Mapping: 0 light, 1 dark, 2 contrast, 3 brightness_4; a ThemeMode with ordinal 2
            // shows ic_contrast.
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        if (ordinal != 3) {
                            // Any other ordinal calls qh0.d() and returns null from c.
                            qh0.d();
                            return null;
                        }
                        themeIcon = R.drawable.ic_brightness_4;
                    } else {
                        themeIcon = R.drawable.ic_contrast;
                    }
                } else {
                    themeIcon = R.drawable.ic_dark_mode;
                }
            } else {
                themeIcon = R.drawable.ic_light_mode;
            }
            // Subtitle text comes from ResultUtil.themeLabel for the same ThemeMode value that
            // chose the icon.
            SettingsItemKt.settingsItem(theme$delegate$iv, false, bu.K(themeIcon, composer), b73.G(R.string.theme, composer), b73.G(ResultUtil.themeLabel((ThemeMode) themeModeState.getValue()), composer), composer, 512, 2);
            // The dynamic color row appears only on API 31 and above. Each branch opens its own
            // group key with a0 and closes it with r(false), so the composer sees a distinct group
            // whichever branch runs.
            if (Build.VERSION.SDK_INT >= 31) {
                composer.a0(-1311804772);
                invalid$iv = composer.i(this.settingsViewModel);
                value$iv$iv = composer.M();
                if (invalid$iv || value$iv$iv == empty) {
                    value$iv$iv = new SettingsToggle(this.settingsViewModel, (byte) 1);
                    composer.j0(value$iv$iv);
                }
                CloseableUtils.switchItem((pq0) value$iv$iv, false, bu.K(R.drawable.ic_palette, composer), b73.G(R.string.dynamic_color_title, composer), b73.G(R.string.dynamic_color_subtitle, composer), (Boolean) this.dynamicColorEnabled.getValue(), composer, 512, 2);
                composer.r(false);
            } else {
                composer.a0(-1311406918);
                composer.r(false);
            }
            Context context = this.context;
            // The language row appears only on API 33 and above, again under branch-specific a0
            // keys.
            if (Build.VERSION.SDK_INT >= 33) {
                composer.a0(-1311314321);
                // The display-language string is cached against configuration and recomputed only
                // when that check returns true or the slot is empty.
                invalid$iv = composer.g(this.configuration);
                value$iv$iv = composer.M();
                if (invalid$iv || value$iv$iv == empty) {
                    // Takes the first locale from fe.a()'s list; an empty list or a null first
                    // entry falls back to Locale.getDefault().
                    ed1 localeHolder$iv = fe.a();
                    localeHolder$iv.getClass();
                    fd1 list$iv = localeHolder$iv.a;
                    Locale first$iv$iv;
                    if (list$iv.a.isEmpty()) {
                        first$iv$iv = Locale.getDefault();
                    } else {
                        first$iv$iv = list$iv.a.get(0);
                        if (first$iv$iv == null) {
                            first$iv$iv = Locale.getDefault();
                        }
                    }
                    // getDisplayLanguage names the language in the default locale: a French first
                    // locale gives "French" under an English default.
                    value$iv$iv = first$iv$iv.getDisplayLanguage();
                    value$iv$iv.getClass();
                    composer.j0(value$iv$iv);
                }
                String languageName = (String) value$iv$iv;
                // The LanguageSettingsAction has its own slot keyed on context, separate from the
                // string above.
                invalid$iv = composer.i(context);
                value$iv$iv = composer.M();
                if (invalid$iv || value$iv$iv == empty) {
                    value$iv$iv = new LanguageSettingsAction(context);
                    composer.j0(value$iv$iv);
                }
                SettingsItemKt.settingsItem((eq0) value$iv$iv, false, bu.K(R.drawable.ic_language, composer), b73.G(R.string.language, composer), languageName, composer, 512, 2);
                composer.r(false);
            } else {
                composer.a0(-1310688710);
                composer.r(false);
            }
            invalid$iv = composer.g(this.dateFormatSetting);
            value$iv$iv = composer.M();
            if (invalid$iv || value$iv$iv == empty) {
                value$iv$iv = new ShowDialogAction(this.dateFormatSetting, (byte) 7);
                composer.j0(value$iv$iv);
            }
            // sample timestamp rendered with the chosen date pattern
            SettingsItemKt.settingsItem((eq0) value$iv$iv, false, bu.K(R.drawable.ic_date_range, composer), b73.G(R.string.format_date_title, composer), TimeFormatter.format(1738184400000L, ((DateFormatOption) this.dateFormat.getValue()).pattern), composer, 512, 2);
            // The time row mirrors the date row, with ShowDialogAction tag 8 and a fixed sample
            // time formatted with the chosen TimeFormatOption pattern.
            invalid$iv = composer.g(this.timeFormatSetting);
            value$iv$iv = composer.M();
            if (invalid$iv || value$iv$iv == empty) {
                value$iv$iv = new ShowDialogAction(this.timeFormatSetting, (byte) 8);
                composer.j0(value$iv$iv);
            }
            SettingsItemKt.settingsItem((eq0) value$iv$iv, false, bu.K(R.drawable.ic_schedule, composer), b73.G(R.string.format_time_title, composer), TimeFormatter.format(23400000L, ((TimeFormatOption) this.timeFormat.getValue()).pattern), composer, 512, 2);
            invalid$iv = composer.g(this.fontSizeSetting);
            value$iv$iv = composer.M();
            if (invalid$iv || value$iv$iv == empty) {
                value$iv$iv = new ShowDialogAction(this.fontSizeSetting, (byte) 9);
                composer.j0(value$iv$iv);
            }
            // Font size is shown as its truncated int: 16.0 shows "16", and 16.7 also shows "16".
            SettingsItemKt.settingsItem((eq0) value$iv$iv, false, bu.K(R.drawable.ic_format_size, composer), b73.G(R.string.font_size, composer), String.valueOf(((Number) this.fontSize.getValue()).intValue()), composer, 512, 2);
            SettingsHeaderKt.settingsHeader(b73.G(R.string.section_screen, composer), composer, 0);
            invalid$iv = composer.i(this.settingsViewModel);
            value$iv$iv = composer.M();
            if (invalid$iv || value$iv$iv == empty) {
                // The SettingsToggle handlers share settingsViewModel and differ only by byte tag:
                // 1 on dynamic color, 2 on keep screen on, 3 on word wrap and 0 on the
                // screen-capture flag row.
                value$iv$iv = new SettingsToggle(this.settingsViewModel, (byte) 2);
                composer.j0(value$iv$iv);
            }
            CloseableUtils.switchItem((pq0) value$iv$iv, false, bu.K(R.drawable.ic_mobile_lock_portrait, composer), b73.G(R.string.keep_screen_on, composer), b73.G(R.string.keep_screen_on_description, composer), (Boolean) this.keepScreenOn.getValue(), composer, 512, 2);
            invalid$iv = composer.i(this.settingsViewModel);
            value$iv$iv = composer.M();
            if (invalid$iv || value$iv$iv == empty) {
                value$iv$iv = new SettingsToggle(this.settingsViewModel, (byte) 3);
                composer.j0(value$iv$iv);
            }
            CloseableUtils.switchItem((pq0) value$iv$iv, false, bu.K(R.drawable.ic_wrap_text, composer), b73.G(R.string.word_wrap_title, composer), b73.G(R.string.word_wrap_description, composer), (Boolean) this.wordWrapEnabled.getValue(), composer, 512, 2);
            SettingsHeaderKt.settingsHeader(b73.G(R.string.section_security, composer), composer, 0);
            // Password switch: its handler is built from languageSetting with tag 9, and its
            // checked state is passwordLockEnabled, which is read again for the next two rows.
            boolean invalid$iv$iv = composer.g(this.languageSetting);
            value$iv$iv = composer.M();
            if (invalid$iv$iv || value$iv$iv == empty) {
                value$iv$iv = new StateToggleAction(this.languageSetting, (byte) 9);
                composer.j0(value$iv$iv);
            }
            pq0 lockAction = (pq0) value$iv$iv;
            ou1 lockIcon = bu.K(R.drawable.ic_lock, composer);
            String lockTitle = b73.G(R.string.password_title, composer);
            String lockSubtitle = b73.G(R.string.password_subtitle, composer);
            ap2 passwordLockEnabled = this.passwordLockEnabled;
            CloseableUtils.switchItem(lockAction, false, lockIcon, lockTitle, lockSubtitle, (Boolean) passwordLockEnabled.getValue(), composer, 512, 2);
            // The biometric handler captures four values, so each is checked and the results are
            // ORed; any single true result rebuilds the ScaleUpdateAction.
            invalid$iv$iv = composer.g(this.autoLockSetting);
            boolean invalid$iv$iv2 = composer.i(this.settingsViewModel);
            invalid$iv$iv |= invalid$iv$iv2;
            invalid$iv$iv2 = composer.i(this.lockSetting);
            invalid$iv$iv |= invalid$iv$iv2;
            invalid$iv$iv2 = composer.i(this.biometricSetting);
            invalid$iv$iv |= invalid$iv$iv2;
            value$iv$iv = composer.M();
            if (invalid$iv$iv || value$iv$iv == empty) {
                value$iv$iv = new ScaleUpdateAction(this.settingsViewModel, this.lockSetting, this.biometricSetting, this.autoLockSetting, (byte) 6);
                composer.j0(value$iv$iv);
            }
            // The second argument is true only when passwordLockEnabled and biometricEnabled are
            // both true; the checked state comes from autoLockSetting's value.
            CloseableUtils.switchItem((pq0) value$iv$iv, ((Boolean) passwordLockEnabled.getValue()).booleanValue() && ((Boolean) this.biometricEnabled.getValue()).booleanValue(), bu.K(R.drawable.ic_fingerprint, composer), b73.G(R.string.biometric_title, composer), b73.G(R.string.biometric_subtitle, composer), (Boolean) this.autoLockSetting.getValue(), composer, 512, 0);
            invalid$iv$iv = composer.g(this.passwordSetting);
            value$iv$iv = composer.M();
            if (invalid$iv$iv || value$iv$iv == empty) {
                value$iv$iv = new StateToggleAction(this.passwordSetting, (byte) 8);
                composer.j0(value$iv$iv);
            }
            pq0 autoAction = (pq0) value$iv$iv;
            boolean booleanValue = ((Boolean) passwordLockEnabled.getValue()).booleanValue();
            ou1 timerIcon = bu.K(R.drawable.ic_timer, composer);
            String autoLockTitle = b73.G(R.string.auto_lock_title, composer);
            // The subtitle is looked up in shortIntervals with the delay boxed as a Long, so only
            // Long keys can match; a missing entry shows R.string.immediately.
            Map lockDelayToString = TimeIntervals.shortIntervals;
            Integer num = (Integer) lockDelayToString.get(((Number) this.autoLockDelay.getValue()).longValue());
            int locK$iv = num != null ? num.intValue() : R.string.immediately;
            String locK$iv2 = b73.G(locK$iv, composer);
            long key$iv2 = ((Number) this.autoLockDelay.getValue()).longValue();
            // The switch is checked when the delay is zero or more: -1 shows unchecked and 0 shows
            // checked.
            CloseableUtils.switchItem(autoAction, booleanValue, timerIcon, autoLockTitle, locK$iv2, key$iv2 >= 0L, composer, 512, 0);
            invalid$iv$iv = composer.i(this.settingsViewModel);
            value$iv$iv = composer.M();
            if (invalid$iv$iv || value$iv$iv == empty) {
                value$iv$iv = new SettingsToggle(this.settingsViewModel, (byte) 0);
                composer.j0(value$iv$iv);
            }
            CloseableUtils.switchItem((pq0) value$iv$iv, false, bu.K(R.drawable.ic_screenshot_monitor, composer), b73.G(R.string.flag_secure, composer), b73.G(R.string.flag_secure_description, composer), (Boolean) this.flagSecureEnabled.getValue(), composer, 512, 2);
            SettingsHeaderKt.settingsHeader(b73.G(R.string.section_data, composer), composer, 0);
            // The trash handler depends on three captured values; a true check on any of them
            // rebuilds the ViewModelStateAction (tag 18).
            invalid$iv$iv = composer.i(this.settingsViewModel);
            invalid$iv$iv |= composer.g(this.trashSetting);
            invalid$iv$iv |= composer.g(this.trashRetentionSetting);
            value$iv$iv = composer.M();
            if (invalid$iv$iv || value$iv$iv == empty) {
                value$iv$iv = new ViewModelStateAction(this.settingsViewModel, this.trashSetting, this.trashRetentionSetting, (byte) 18);
                composer.j0(value$iv$iv);
            }
            pq0 trashAction = (pq0) value$iv$iv;
            ou1 trashIcon = bu.K(R.drawable.ic_delete, composer);
            String trashTitle = b73.G(R.string.trash, composer);
            String trashSubtitle = b73.G(R.string.trash_description, composer);
            CloseableUtils.switchItem(trashAction, false, trashIcon, trashTitle, trashSubtitle, (Boolean) this.trashEnabled.getValue(), composer, 512, 2);
            // Retention row: a click runs ShowDialogAction tag 6 over exportSetting, and the row's
            // second argument follows trashEnabled.
            invalid$iv$iv = composer.g(this.exportSetting);
            value$iv$iv = composer.M();
            if (invalid$iv$iv || value$iv$iv == empty) {
                value$iv$iv = new ShowDialogAction(this.exportSetting, (byte) 6);
                composer.j0(value$iv$iv);
            }
            eq0 dialogAction = (eq0) value$iv$iv;
            boolean booleanValue3 = ((Boolean) this.trashEnabled.getValue()).booleanValue();
            ou1 retentionIcon = bu.K(R.drawable.ic_delete, composer);
            String retentionTitle = b73.G(R.string.trash_retention_title, composer);
            // The retention text comes from longIntervals keyed by trashRetentionDays as a Long; a
            // value with no entry shows R.string.days_30.
            Map retentionToString = TimeIntervals.longIntervals;
            Integer num2 = (Integer) retentionToString.get(((Number) this.trashRetentionDays.getValue()).longValue());
            int days$iv = num2 != null ? num2.intValue() : R.string.days_30;
            String i$iv = b73.G(days$iv, composer);
            SettingsItemKt.settingsItem(dialogAction, booleanValue3, retentionIcon, retentionTitle, i$iv, composer, 512, 0);
            // The export handler is rebuilt when importSetting, exportManager, context,
            // importManager or exportFormat changes.
            invalid$iv$iv = composer.g(this.importSetting);
            boolean invalid$iv$iv3 = composer.i(this.exportManager);
            invalid$iv$iv |= invalid$iv$iv3;
            invalid$iv$iv3 = composer.i(context);
            invalid$iv$iv |= invalid$iv$iv3;
            invalid$iv$iv3 = composer.i(this.importManager);
            invalid$iv$iv |= invalid$iv$iv3;
            invalid$iv$iv3 = composer.i(this.exportFormat);
            invalid$iv$iv |= invalid$iv$iv3;
            value$iv$iv = composer.M();
            if (invalid$iv$iv || value$iv$iv == empty) {
                value$iv$iv = new ExportLauncherAction(this.exportManager, this.importManager, this.importSetting, this.exportFormat, context, (byte) 2);
                composer.j0(value$iv$iv);
            }
            SettingsItemKt.settingsItem((eq0) value$iv$iv, false, bu.K(R.drawable.ic_upload, composer), b73.G(R.string.export_title, composer), b73.G(R.string.export_title_description, composer), composer, 512, 2);
            // The import row depends only on backupManager; importManager is used by the export
            // handler instead.
            invalid$iv$iv = composer.i(this.backupManager);
            value$iv$iv = composer.M();
            if (invalid$iv$iv || value$iv$iv == empty) {
                value$iv$iv = new LauncherAction(this.backupManager, (byte) 1);
                composer.j0(value$iv$iv);
            }
            SettingsItemKt.settingsItem((eq0) value$iv$iv, false, bu.K(R.drawable.ic_download, composer), b73.G(R.string.import_title, composer), b73.G(R.string.import_title_description, composer), composer, 512, 2);
            String aboutTitle = b73.G(R.string.about_title, composer);
            // The about row passes null for icon and subtitle and uses aboutAction directly, so it
            // needs no slot; 0 and 22 take the place of the 512 and 2 that the other rows pass.
            SettingsItemKt.settingsItem(this.aboutAction, false, null, aboutTitle, null, composer, 0, 22);
            // Closes the node opened by d0, after every row has been emitted.
            composer.r(true);
        } else {
            // Skip path: U() is called and no rows are emitted.
            composer.U();
        }
        return i63.a;
    }
}
