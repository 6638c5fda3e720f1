/*
 * Draws the settings screen as one scrolling column of five sections: interface, screen, security,
 * data and about, each a header followed by rows. The constructor supplies the state values the
 * rows display, the MutableState dialog flags they set, the view model for direct changes, and the
 * launchers and handlers for outside actions. A row either opens a dialog by setting its flag to
 * true, changes a preference through the model, or starts an activity or launcher. Turning
 * biometrics on goes through an authentication request whose callback flips the setting only on
 * success, while turning it off calls the model directly. The biometric and auto-lock rows are
 * enabled only while the password is enabled.
 */
package com.weldelin.itdolan31.crystalpad.features.settings

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.appcompat.app.AppCompatDelegate
import androidx.biometric.AuthenticationRequest
import androidx.biometric.internal.AuthenticationResultRegistry
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.AndroidUriHandler
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.core.net.toUri
import com.weldelin.itdolan31.crystalpad.R
import com.weldelin.itdolan31.crystalpad.core.domain.model.DatePatternType
import com.weldelin.itdolan31.crystalpad.core.domain.model.TimePatternType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.util.Locale

/**
 * Implements the composable content type itself, so an instance can be passed where a
 * (PaddingValues) -> Unit composable lambda is expected. Nothing in this class sets any dialog
 * flag back to false.
 */
internal class SettingsScreenContent(
    private val showThemeDialog: MutableState<Boolean>,
    private val configuration: Configuration,
    private val context: Context,
    private val showDateDialog: MutableState<Boolean>,
    private val showTimeDialog: MutableState<Boolean>,
    private val showFontSizeDialog: MutableState<Boolean>,
    private val model: SettingsViewModel,
    private val keepScreenOn: State<Boolean>,
    private val showPasswordDialog: MutableState<Boolean>,
    private val biometricEnabled: State<Boolean>,
    private val authCallback: AuthenticationResultRegistry,
    private val biometricRequest: AuthenticationRequest.Biometric,
    private val showAutoLockDialog: MutableState<Boolean>,
    private val flagSecure: State<Boolean>,
    private val exportDialog: State<Boolean>,
    private val scope: CoroutineScope,
    private val exportLauncher: ManagedActivityResultLauncher<String, Uri?>,
    private val importLauncher: ManagedActivityResultLauncher<Array<String>, Uri?>,
    private val uriHandler: AndroidUriHandler,
    private val themeName: State<String>,
    private val dateFormat: State<DatePatternType>,
    private val timeFormat: State<TimePatternType>,
    private val fontSize: State<Number>,
    private val passwordEnabled: State<Boolean>,
    private val biometricAvailable: State<Boolean>,
    private val autoLockSeconds: State<Number>,
    private val snackbarHostState: SnackbarHostState,
): @Composable (PaddingValues) -> Unit {
    @Composable
    override fun invoke(
        values: PaddingValues
    ) {
        // The incoming padding is applied before the scroll, so the scrolling area stays inside
        // the padded bounds.
        Column(
            modifier = Modifier
                .padding(values)
                .verticalScroll(rememberScrollState())
        ) {
            //"Interface" section===========================================================
            val sectionInterfaceText: String = stringResource(R.string.section_interface)
            SettingsSectionHeader(sectionInterfaceText)
            // Each click lambda is remembered and keyed on the State object rather than its value,
            // because it reads or writes .value only when called, which keeps it current without
            // being rebuilt on every change.
            val onShowThemeDialog =
                remember(showThemeDialog) { { showThemeDialog.value = true } }
            SettingsTextItem(
                onClick = onShowThemeDialog,
                painter = painterResource(
                    id = remember(themeName.value) {
                        // Maps the stored theme name to an icon, and any unknown name gets the
                        // fallback icon. For example, "dark" gives ic_dark_mode and "auto" gives
                        // ic_brightness_4.
                        when (themeName.value) {
                            "light" -> R.drawable.ic_light_mode
                            "dark" -> R.drawable.ic_dark_mode
                            "oled" -> R.drawable.ic_contrast
                            else -> R.drawable.ic_brightness_4
                        }
                    }
                ),
                text = stringResource(R.string.theme),
                subtitle = if (themeName.value == "oled") "OLED"
                else stringResource(
                    remember(themeName.value) {
                        // There is no "oled" case because that name is caught above and shown as
                        // the literal "OLED", so any other unknown name shows the system label.
                        when (themeName.value) {
                            "light" -> R.string.light
                            "dark" -> R.string.dark
                            else -> R.string.system
                        }
                    }
                )
            )
            // The language row is added only on API 33 (Tiramisu) and above, because the per-app
            // locale settings screen it opens exists only there.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // Keyed on configuration, so the label is computed again after a configuration
                // change such as a locale switch.
                val languageName = remember(configuration) {
                    val appLocales = AppCompatDelegate.getApplicationLocales()
                    // With no per-app locale set, the label falls back to the default locale's
                    // language name.
                    val locale = if (appLocales.isEmpty) {
                        Locale.getDefault()
                    } else {
                        // Index 0 can still be null, so the default locale covers that case too.
                        appLocales[0] ?: Locale.getDefault()
                    }
                    locale.displayLanguage
                }
                val onSetLanguage = remember(context) {
                    {
                        val intent = Intent(Settings.ACTION_APP_LOCALE_SETTINGS).apply {
                            // The package: URI opens the locale settings for this app rather than
                            // the general list.
                            data = "package:${context.packageName}".toUri()
                        }
                        context.startActivity(intent)
                    }
                }
                SettingsTextItem(
                    onClick = onSetLanguage,
                    painter = painterResource(
                        id = R.drawable.ic_language
                    ),
                    text = stringResource(R.string.language),
                    subtitle = languageName
                )
            }
            val onShowDateDialog =
                remember(showDateDialog) { { showDateDialog.value = true } }
            // The subtitle formats a fixed value with the chosen pattern, so it changes only when
            // the pattern changes. The time row below follows the same approach.
            SettingsTextItem(
                onClick = onShowDateDialog,
                painter = painterResource(
                    id = R.drawable.ic_date_range
                ),
                text = stringResource(R.string.format_date_title),
                subtitle = formatDateTime(1738184400000, dateFormat.value.pattern)
            )
            val onShowTimeDialog =
                remember(showTimeDialog) { { showTimeDialog.value = true } }
            SettingsTextItem(
                onClick = onShowTimeDialog,
                painter = painterResource(
                    id = R.drawable.ic_schedule
                ),
                text = stringResource(R.string.format_time_title),
                subtitle = formatDateTime(23400000, timeFormat.value.pattern)
            )
            val onShowFontDialog =
                remember(showFontSizeDialog) { { showFontSizeDialog.value = true } }
            // toInt() truncates, so a stored size of 16.7 is shown as "16".
            SettingsTextItem(
                onClick = onShowFontDialog,
                painter = painterResource(
                    id = R.drawable.ic_format_size
                ),
                text = stringResource(R.string.font_size),
                subtitle = fontSize.value.toInt().toString()
            )
            //"Screen" section===============================================================
            val sectionScreenText: String = stringResource(R.string.section_screen)
            SettingsSectionHeader(sectionScreenText)
            // A click on the row inverts the current value, while the switch callback below passes
            // on the value the switch reports.
            val onToggleScreenOn = remember(model, keepScreenOn) {
                { model.screenOnPreference(!keepScreenOn.value) }
            }
            val onScreenOnChange = remember(model) {
                { screenOn: Boolean ->
                    model.screenOnPreference(screenOn)
                }
            }
            SettingsRadioItem(
                onClick = onToggleScreenOn,
                painter = painterResource(id = R.drawable.ic_mobile_lock_portrait),
                text = stringResource(R.string.keep_screen_on),
                subtitle = stringResource(R.string.keep_screen_on_description),
                isChecked = keepScreenOn.value,
                onSwitch = onScreenOnChange
            )
            //"Security" section==============================================================
            val sectionSecurityText: String = stringResource(R.string.section_security)
            SettingsSectionHeader(sectionSecurityText)
            val onOverlayPassword =
                remember(showPasswordDialog) { { showPasswordDialog.value = true } }
            // The switch opens the password dialog only when it reports false. Switching it on
            // does nothing here, while a click on the row always opens the dialog.
            val onToggleOverlayPassword = remember(showPasswordDialog) {
                { enabled: Boolean ->
                    if (!enabled) {
                        showPasswordDialog.value = true
                    }
                }
            }
            SettingsRadioItem(
                onClick = onOverlayPassword,
                painter = painterResource(id = R.drawable.ic_lock),
                text = stringResource(R.string.password_title),
                subtitle = stringResource(R.string.password_subtitle),
                isChecked = passwordEnabled.value,
                onSwitch = onToggleOverlayPassword
            )
            // A click starts biometric registration only while biometrics are off, and when they
            // are on it does nothing.
            val onRegisterBiometric = remember(
                biometricEnabled, model, authCallback,
                biometricRequest
            ) {
                {
                    // A new callback is built for each request and captures the model and the
                    // state, and its success handler inverts the value that is current when the
                    // result arrives.
                    if (!biometricEnabled.value) {
                        BiometricAuthCallback(model, biometricEnabled)
                            .registerAuthListen(authCallback, biometricRequest)
                    }
                    // The trailing Unit makes the lambda return Unit whatever registerAuthListen
                    // returns.
                    Unit
                }
            }
            // The switch ignores the value it reports and decides from the current state: it
            // requests authentication to turn biometrics on and disables them directly without
            // authentication.
            val onToggleBiometric = remember(
                biometricEnabled, model, authCallback,
                biometricRequest
            ) {
                { _: Boolean ->
                    if (!biometricEnabled.value) {
                        BiometricAuthCallback(model, biometricEnabled)
                            .registerAuthListen(authCallback, biometricRequest)
                    } else {
                        model.toggleBiometrics(false)
                    }
                    Unit
                }
            }
            // The row is enabled only when a password is set and the device reports biometrics as
            // available.
            SettingsRadioItem(
                onClick = onRegisterBiometric,
                enabled = passwordEnabled.value && biometricAvailable.value,
                painter = painterResource(id = R.drawable.ic_fingerprint),
                text = stringResource(R.string.biometric_title),
                subtitle = stringResource(R.string.biometric_subtitle),
                isChecked = biometricEnabled.value,
                onSwitch = onToggleBiometric
            )
            val onShowLockDialog =
                remember(showAutoLockDialog) { { showAutoLockDialog.value = true } }
            // Keyed on the integer value, so the label is chosen again only when the number of
            // seconds changes.
            val subtitleText = remember(autoLockSeconds.value.toInt()) {
                // Maps seconds to a label resource. For example, 300 gives minutes_5 and -1 gives
                // never, while any unmatched value, including 0 or 120, shows immediately.
                when (autoLockSeconds.value.toInt()) {
                    60 -> R.string.minute_1
                    300 -> R.string.minutes_5
                    900 -> R.string.minutes_15
                    1800 -> R.string.minutes_30
                    3600 -> R.string.hour_1
                    -1 -> R.string.never
                    else -> R.string.immediately
                }
            }
            // The switch ignores its reported value and always opens the auto-lock dialog, so all
            // changes go through that dialog.
            val onToggleAutoLock =
                remember(showAutoLockDialog) { { _: Boolean -> showAutoLockDialog.value = true } }
            // The switch shows as checked for any value of 0 or more, so only -1 (never) shows it
            // unchecked.
            SettingsRadioItem(
                onClick = onShowLockDialog,
                enabled = passwordEnabled.value,
                painter = painterResource(id = R.drawable.ic_timer),
                text = stringResource(R.string.auto_lock_title),
                subtitle = stringResource(subtitleText),
                isChecked = autoLockSeconds.value.toInt() >= 0,
                onSwitch = onToggleAutoLock
            )
            // The flag-secure row uses the same pattern as the screen row: a click inverts the
            // current value and the switch passes on its new value.
            val onToggleFlagSecure = remember(model, flagSecure) {
                { model.setFlagSecure(!flagSecure.value) }
            }
            val setFlagSecurity = remember(model) {
                { isSecureFlag: Boolean ->
                    model.setFlagSecure(isSecureFlag)
                }
            }
            SettingsRadioItem(
                onClick = onToggleFlagSecure,
                painter = painterResource(id = R.drawable.ic_screenshot_monitor),
                text = stringResource(R.string.flag_secure),
                subtitle = stringResource(R.string.flag_secure_description),
                isChecked = flagSecure.value,
                onSwitch = setFlagSecurity
            )
            //"Data" section=================================================================
            val sectionDataText: String = stringResource(R.string.section_data)
            SettingsSectionHeader(sectionDataText)
            // The branch is chosen on each click, not when the lambda is built.
            val onExportData = remember(exportDialog, scope, context, exportLauncher) {
                {
                    // When this check is true, the launcher receives "crystalpad_backup" as its
                    // input. Otherwise the data is shared from a coroutine, with the snackbar
                    // state passed along.
                    if (AndroidVersion.isSdk29()) {
                        exportLauncher.launch("crystalpad_backup")
                    } else {
                        // shareDataFile is a suspend-capable call that runs in the given scope, so
                        // it is not tied to the click.
                        scope.launch {
                            exportDialog.shareDataFile(snackbarHostState, context)
                        }
                    }
                    // scope.launch returns a Job and the other branch does not, so the explicit
                    // Unit keeps the lambda's type as () -> Unit.
                    Unit
                }
            }
            SettingsTextItem(
                onClick = onExportData,
                painter = painterResource(id = R.drawable.ic_upload),
                text = stringResource(R.string.export_title),
                subtitle = stringResource(R.string.export_title_description)
            )
            // The import picker is limited to the single MIME type application/x-sqlite3.
            val onImportData = remember(importLauncher) {
                {
                    importLauncher.launch(arrayOf("application/x-sqlite3"))
                }
            }
            SettingsTextItem(
                onClick = onImportData,
                painter = painterResource(id = R.drawable.ic_download),
                text = stringResource(R.string.import_title),
                subtitle = stringResource(R.string.import_title_description)
            )
            //"About" section ================================================================
            val sectionAboutText: String = stringResource(R.string.section_about)
            SettingsSectionHeader(sectionAboutText)
            // The link is opened through the platform URI handler, so whatever app handles it
            // takes over from this screen.
            val onOpenGitHub = remember(uriHandler) {
                {
                    uriHandler.openUri("https://git.example/notepad")
                }
            }
            SettingsTextItem(
                onClick = onOpenGitHub,
                painter = painterResource(
                    id = R.drawable.ic_code
                ),
                text = stringResource(R.string.source_code),
                subtitle = stringResource(R.string.source_code_description)
           )
        }
    }
}
