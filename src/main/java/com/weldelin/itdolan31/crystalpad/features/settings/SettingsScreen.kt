/*
 * Builds the settings screen as one Compose function that reads every setting from the view
 * model's state flows, shows them as grouped rows in a scrolling list, and sends each tap to one
 * of several places: straight to the view model, to a system picker or settings page, to the
 * biometric prompt, or to one of six in-screen dialogs. Each dialog is opened by its own saveable
 * boolean flag, and the if/else-if chain after the list shows at most one of them at a time. File,
 * import, restore and backup failures, mismatched passwords and bad font sizes are all reported
 * through a single snackbar host. Two private helpers draw the plain rows and the switch rows.
 */
package com.weldelin.itdolan31.crystalpad.features.settings

import android.content.Intent
import android.os.Build
import android.provider.Settings
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.biometric.AuthenticationRequest
import androidx.biometric.AuthenticationResult
import androidx.biometric.BiometricManager
import androidx.biometric.compose.rememberAuthenticationLauncher
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.AccessTime
import androidx.compose.material.icons.filled.Backup
import androidx.compose.material.icons.filled.CalendarToday
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.CloudDownload
import androidx.compose.material.icons.filled.DarkMode
import androidx.compose.material.icons.filled.DeleteForever
import androidx.compose.material.icons.filled.FileUpload
import androidx.compose.material.icons.filled.Fingerprint
import androidx.compose.material.icons.filled.FormatSize
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Language
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.LockOpen
import androidx.compose.material.icons.filled.MoreTime
import androidx.compose.material.icons.filled.Restore
import androidx.compose.material.icons.filled.ScreenLockRotation
import androidx.compose.material.icons.filled.Screenshot
import androidx.compose.material.icons.filled.Translate
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.core.net.toUri
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LifecycleResumeEffect
import com.weldelin.itdolan31.crystalpad.BuildConfig
import com.weldelin.itdolan31.crystalpad.R
import com.weldelin.itdolan31.crystalpad.core.domain.model.DatePatternType
import com.weldelin.itdolan31.crystalpad.core.domain.model.TimePatternType
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * Composes the whole settings screen. onBack is wired only to the top bar arrow, and the view
 * model defaults to the instance that hiltViewModel provides for the current owner.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SettingsScreen(

    viewModel: SettingsViewModel = hiltViewModel(),
    onBack: () -> Unit
) {
    // The context is captured per composition and used for string lookups inside callbacks, for
    // starting activities, and for the view model calls that take a context.
    val context = LocalContext.current
    // Read so that the language row summary follows the device's current locale list.
    val configuration = LocalConfiguration.current
    val uriHandler = LocalUriHandler.current

    // Collect states
    val notes by viewModel.notes.collectAsState()
    // collectAsState without an initial value works only on a StateFlow, so each of these starts
    // from the flow's current value and recomposes the list on every emission.
    val currentTheme by viewModel.theme.collectAsState()
    val isKeepScreenOn by viewModel.isKeepScreenOn.collectAsState()
    val isPasswordSet by viewModel.isPasswordSet.collectAsState()
    val isBiometryEnabled by viewModel.isBiometryEnabled.collectAsState()
    val lockTimeout by viewModel.lockTimeout.collectAsState()
    val currentDatePattern by viewModel.datePattern.collectAsState()
    val currentTimePattern by viewModel.timePattern.collectAsState()
    val currentFontSize by viewModel.fontSize.collectAsState()
    val isFlagSecureEnabled by viewModel.isFlagSecureEnabled.collectAsState()

    // SaveableStates for dialogs
    val showThemeSelectionDialog = rememberSaveable { mutableStateOf(false) }
    // Saveable flags mean an open dialog reopens after rotation or process recreation. Each flag
    // is cleared only by its own dialog.
    val showSetPasswordDialog = rememberSaveable { mutableStateOf(false) }
    val showLockTimeoutDialog = rememberSaveable { mutableStateOf(false) }
    val showDatePatternDialog = rememberSaveable { mutableStateOf(false) }
    val showTimePatternDialog = rememberSaveable { mutableStateOf(false) }
    val showFontSizeDialog = rememberSaveable { mutableStateOf(false) }

    // Tied to this composition, so coroutines launched from click handlers for export, import,
    // restore, backup and snackbars are cancelled when the screen leaves composition.
    val coroutineScope = rememberCoroutineScope()
    // Plain remember, not saveable, so any queued snackbar is dropped when the activity is
    // recreated.
    val snackbarHostState = remember { SnackbarHostState() }

    // Refreshed on every resume, the user may change the device biometrics meanwhile
    val isBiometryAvailable = remember { mutableStateOf(false) }

    // Built once per composition lifetime. The title string is read at that moment, and a locale
    // change that recreates the activity builds it again.
    val biometricRequest = remember {
        AuthenticationRequest.biometricRequest(
            title = context.getString(R.string.biometric_confirm_title)
        )
    }

    // Toggles biometry only after a successful authentication
    val authLauncher = rememberAuthenticationLauncher { result ->
        if (result is AuthenticationResult.Success) {
            // Flips the value taken from the collected state; the switch's requested value is
            // never used, because the row callback only launches the prompt. A failed or cancelled
            // authentication leaves the setting as it was.
            viewModel.setBiometryEnabled(!isBiometryEnabled)
        }
    }

    // GetContent is launched with a plain text MIME type by the import row. The uri is null when
    // the picker is cancelled, and then nothing happens.
    val importNotesLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.GetContent()
    ) { uri ->
        if (uri != null) {
            coroutineScope.launch {
                // importNotes reports success as a Boolean. Only a false result shows a snackbar;
                // a successful import is silent here.
                if (!viewModel.importNotes(context, uri)) {
                    snackbarHostState.showSnackbar(
                        context.getString(R.string.import_failed, "")
                    )
                }
            }
        }
    }

    // OpenDocument takes an array of MIME types and is launched with the SQLite backup type from
    // the restore row.
    val restoreDataLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.OpenDocument()
    ) { uri ->
        if (uri != null) {
            coroutineScope.launch {
                // The third argument is passed as null here, and a false result shows the same
                // import-failed message that the text import uses.
                if (!viewModel.performRestore(context, uri, null)) {
                    snackbarHostState.showSnackbar(
                        context.getString(R.string.import_failed, "")
                    )
                }
            }
        }
    }

    // Keyed on Unit, so recomposition does not restart the effect, but its body runs on every
    // resume. This rechecks availability after the user returns from the system settings with
    // biometrics added or removed.
    LifecycleResumeEffect(Unit) {
        // Only BIOMETRIC_STRONG counts. Any status other than BIOMETRIC_SUCCESS, such as no
        // hardware or nothing enrolled, hides the biometric row.
        isBiometryAvailable.value = BiometricManager.from(context)
            .canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG) == BiometricManager.BIOMETRIC_SUCCESS
        // Nothing needs undoing on pause, because the flag is simply re-evaluated on the next
        // resume.
        onPauseOrDispose {}
    }

    // The snackbar host is padded with imePadding so messages stay above the keyboard while a
    // dialog text field has focus.
    Scaffold(
        snackbarHost = { SnackbarHost(hostState = snackbarHostState, Modifier.imePadding()) },
        topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.settings)) },
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, null)
                    }
                }
            )
        }
    ) { padding ->
        LazyColumn(Modifier.padding(padding)) {
            // Both the row click and the switch pass the requested new value, together with the
            // context, to the view model.
            item {
                SwitchSetting(
                    isKeepScreenOn,
                    { viewModel.toggleKeepScreenOn(context, it) },
                    stringResource(R.string.keep_screen_on),
                    Icons.Default.ScreenLockRotation,
                    stringResource(R.string.keep_screen_on_description)
                )
            }
            // Works like the keep-screen-on row. The context goes along because the toggle is
            // applied through the view model rather than stored alone.
            item {
                SwitchSetting(
                    isFlagSecureEnabled,
                    { viewModel.toggleFlagSecure(context, it) },
                    stringResource(R.string.flag_secure),
                    Icons.Default.Screenshot,
                    stringResource(R.string.flag_secure_description)
                )
            }
            item {
                ClickableSetting(
                    {
                        coroutineScope.launch {
                            // On a StateFlow, first() returns the current value immediately, so
                            // the export uses the latest list even before the collected state
                            // recomposes. The snackbar appears once the export call returns.
                            ExportUtils.exportNotesToTxt(context, viewModel.notes.first())
                            snackbarHostState.showSnackbar(context.getString(R.string.file_saved_to_downloads))
                        }
                    },
                    stringResource(R.string.notes_save_as_txt),
                    Icons.Default.CloudDownload
                )
            }

            // The delete-all row is composed only while the list has notes. It calls the view
            // model directly, with no confirmation step.
            if (notes.isNotEmpty()) {
                item {
                    ClickableSetting(
                        { viewModel.deleteAllNotes() },
                        stringResource(R.string.delete_all_notes),
                        Icons.Default.DeleteForever
                    )
                }
            }

            // Every group is built the same way: spacer, divider, then a header, and the pattern
            // repeats for each section below.
            item { Spacer(Modifier.height(16.dp)) }
            item { HorizontalDivider() }
            item { SettingsGroupHeader(stringResource(R.string.settings_group_security)) }

            // One dialog serves both first-time setup and change; only the label switches on
            // isPasswordSet.
            item {
                ClickableSetting(
                    { showSetPasswordDialog.value = true },
                    stringResource(if (isPasswordSet) R.string.change_password else R.string.set_password),
                    Icons.Default.Lock
                )
            }
            // The row exists only while strong biometrics are available. While the row is hidden,
            // this screen never writes the stored biometry value.
            if (isBiometryAvailable.value) {
                item {
                    // The new value passed by the switch is ignored. The prompt opens here, and
                    // the actual change happens in the authentication callback.
                    SwitchSetting(
                        isBiometryEnabled,
                        { authLauncher.launch(biometricRequest) },
                        stringResource(R.string.use_biometry),
                        Icons.Default.Fingerprint
                    )
                }
            }
            // The summary keys match the lock timeout dialog's list and read as seconds by their
            // labels: 300 shows five minutes and -1 shows never. Any other stored value falls back
            // to the five-minute label, though the dialog then checks no entry, because none of
            // its keys equals that value.
            item {
                ClickableSetting(
                    { showLockTimeoutDialog.value = true },
                    stringResource(R.string.app_lock_timeout),
                    Icons.Default.MoreTime,
                    stringResource(
                        when (lockTimeout) {
                            -1 -> R.string.never
                            0 -> R.string.immediately
                            60 -> R.string.minute_1
                            300 -> R.string.minutes_5
                            900 -> R.string.minutes_15
                            1800 -> R.string.minutes_30
                            3600 -> R.string.hour_1
                            else -> R.string.minutes_5
                        }
                    )
                )
            }
            // Runs as soon as the row is tapped, with no dialog. The row stays visible whether or
            // not a password is set.
            item {
                ClickableSetting(
                    { viewModel.clearPassword(context) },
                    stringResource(R.string.clear_password),
                    Icons.Default.LockOpen,
                    stringResource(R.string.clear_app_password_description)
                )
            }
            item { Spacer(Modifier.height(16.dp)) }
            item { HorizontalDivider() }
            item { SettingsGroupHeader(stringResource(R.string.settings_group_notes)) }

            // The summary is the raw pattern string of the current enum entry, not a formatted
            // sample date.
            item {
                ClickableSetting(
                    { showDatePatternDialog.value = true },
                    stringResource(R.string.date_format),
                    Icons.Default.CalendarToday,
                    currentDatePattern.pattern
                )
            }

            // Same as the date row, using the time pattern enum.
            item {
                ClickableSetting(
                    { showTimePatternDialog.value = true },
                    stringResource(R.string.time_format),
                    Icons.Default.AccessTime,
                    currentTimePattern.pattern
                )
            }

            // The summary shows the stored size as a plain integer.
            item {
                ClickableSetting(
                    { showFontSizeDialog.value = true },
                    stringResource(R.string.font_size),
                    Icons.Default.FormatSize,
                    currentFontSize.toString()
                )
            }

            item { Spacer(Modifier.height(16.dp)) }
            item { HorizontalDivider() }
            item { SettingsGroupHeader(stringResource(R.string.settings_group_appearance)) }

            // The summary text comes from context.themeName for the stored theme key.
            item {
                ClickableSetting(
                    { showThemeSelectionDialog.value = true },
                    stringResource(R.string.theme),
                    Icons.Default.DarkMode,
                    context.themeName(currentTheme)
                )
            }

            item {
                ClickableSetting(
                    {
                        // The per-app locale settings page exists only from API 33 (TIRAMISU). On
                        // older devices the tap does nothing, while the summary still shows the
                        // display language of the first configured locale.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            val intent = Intent(Settings.ACTION_APP_LOCALE_SETTINGS).apply {
                                // The package: URI points the system page at this app's own
                                // language setting.
                                data = "package:${context.packageName}".toUri()
                            }
                            context.startActivity(intent)
                        }
                    },
                    stringResource(R.string.app_language),
                    Icons.Default.Translate,
                    configuration.locales[0].displayLanguage
                )
            }

            item { Spacer(Modifier.height(16.dp)) }
            item { HorizontalDivider() }
            item { SettingsGroupHeader(stringResource(R.string.settings_group_data)) }

            // A single MIME type is passed; the chosen file is handled by importNotesLauncher.
            item {
                ClickableSetting(
                    { importNotesLauncher.launch("text/plain") },
                    stringResource(R.string.import_notes),
                    Icons.Default.FileUpload
                )
            }
            // The picker is limited to the backup MIME type; the chosen document is handled by
            // restoreDataLauncher.
            item {
                ClickableSetting(
                    { restoreDataLauncher.launch(arrayOf(BackupManager.MIME_TYPE_SQLITE)) },
                    stringResource(R.string.restore_backup),
                    Icons.Default.Restore
                )
            }

            item {
                ClickableSetting(
                    {
                        // Builds the backup in a coroutine because reading the current notes
                        // through first() is a suspending call.
                        coroutineScope.launch {
                            // Takes the current snapshot of the notes, the same way the text
                            // export does.
                            val currentNotes = viewModel.notes.first()

                            val tempFile = BackupManager.createBackupToTempFile(
                                context,
                                currentNotes,
                                null
                            )
                            // A null result means no temporary file was produced, and only then is
                            // the export-failed snackbar shown. Otherwise the file is handed to
                            // saveBackupFile.
                            if (tempFile != null) {
                                saveBackupFile(context, tempFile)
                            } else {
                                snackbarHostState.showSnackbar(context.getString(R.string.export_failed))
                            }
                        }
                    },
                    stringResource(R.string.create_backup),
                    Icons.Default.Backup
                )
            }
            item { Spacer(Modifier.height(16.dp)) }
            item { HorizontalDivider() }
            item { SettingsGroupHeader(stringResource(R.string.settings_group_about)) }

            item {
                ClickableSetting({
                    // The link target is a build-time constant, so it is the same for every screen
                    // state.
                    uriHandler.openUri(BuildConfig.APP_LINK)
                }, stringResource(R.string.app_link), Icons.Default.Language)
            }
            item {
                // Any exception from the package lookup is caught, so the row still renders.
                // versionName may be null, which the optional summary parameter accepts.
                val version = try {
                    context.packageManager.getPackageInfo(context.packageName, 0).versionName
                } catch (_: Exception) {
                    ""
                }
                // The click handler is empty because the row only shows information.
                ClickableSetting({}, stringResource(R.string.app_version), Icons.Default.Info, version)
            }

            item { Spacer(Modifier.height(16.dp)) }
        }
    }

    // The chain order sets priority. If several flags are true, the first one wins, in this order:
    // theme, password, timeout, date, time, font size. The others wait until the earlier flag is
    // cleared.
    if (showThemeSelectionDialog.value) {
        // The keys are what updateTheme stores and what currentTheme is compared against for the
        // check mark. "oled" has no string resource, so its key itself is shown as the label.
        val themes = remember {
            listOf(
                "system" to R.string.system,
                "light" to R.string.light,
                "dark" to R.string.dark,
                "oled" to null
            )
        }
        // The confirm button is empty: tapping an entry applies it and closes the dialog, while
        // dismissing closes it with no change.
        AlertDialog(
            onDismissRequest = { showThemeSelectionDialog.value = false },
            confirmButton = {},
            text = {
                LazyColumn {
                    items(themes) { (key, labelRes) ->
                        ListItem(
                            headlineContent = { Text(labelRes?.let { stringResource(it) } ?: key) },
                            leadingContent = if (currentTheme == key) {
                                { Icon(Icons.Default.Check, null) }
                            } else null,
                            modifier = Modifier.clickable {
                                // Saves the key first and then clears the flag, so the dialog
                                // leaves composition after the choice is sent.
                                viewModel.updateTheme(key)
                                showThemeSelectionDialog.value = false
                            }
                        )
                    }
                }
            }
        )
    } else if (showSetPasswordDialog.value) {
        // These fields use rememberSaveable inside this branch, so typed text survives rotation
        // but is dropped once the dialog leaves composition, and reopening starts with fresh
        // fields.
        val password = rememberSaveable { mutableStateOf("") }
        val confirmPassword = rememberSaveable { mutableStateOf("") }
        val isPasswordVisible = rememberSaveable { mutableStateOf(false) }
        val isConfirmPasswordVisible = rememberSaveable { mutableStateOf(false) }
        AlertDialog(
            onDismissRequest = { showSetPasswordDialog.value = false },
            confirmButton = {
                TextButton(
                    onClick = {
                        if (password.value == confirmPassword.value) {
                            // Reached only when both fields are equal. A mismatch keeps the dialog
                            // open with the typed text intact and shows a snackbar instead.
                            viewModel.setPassword(context, password.value)
                            showSetPasswordDialog.value = false
                        } else {
                            coroutineScope.launch {
                                snackbarHostState.showSnackbar(context.getString(R.string.passwords_do_not_match))
                            }
                        }
                    }
                ) {
                    // Uses the same set-or-change label choice as the row and the title.
                    Text(stringResource(if (isPasswordSet) R.string.change_password else R.string.set_password))
                }
            },
            dismissButton = {
                TextButton(
                    onClick = { showSetPasswordDialog.value = false }
                ) {
                    Text(stringResource(android.R.string.cancel))
                }
            },
            title = {
                Text(stringResource(if (isPasswordSet) R.string.change_password else R.string.set_password))
            },
            text = {
                Column {
                    Text(
                        stringResource(
                            if (isPasswordSet) R.string.change_password_description else R.string.set_password_description
                        )
                    )
                    Spacer(modifier = Modifier.height(16.dp))
                    // Each field has its own visibility flag, so revealing one does not reveal the
                    // other.
                    OutlinedTextField(
                        value = password.value,
                        onValueChange = { password.value = it },
                        modifier = Modifier.fillMaxWidth(),
                        singleLine = true,
                        visualTransformation = if (isPasswordVisible.value) VisualTransformation.None else PasswordVisualTransformation(),
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
                        trailingIcon = {
                            IconButton(onClick = { isPasswordVisible.value = !isPasswordVisible.value }) {
                                Icon(if (isPasswordVisible.value) Icons.Default.VisibilityOff else Icons.Default.Visibility, null)
                            }
                        }
                    )
                    Spacer(modifier = Modifier.height(8.dp))
                    OutlinedTextField(
                        value = confirmPassword.value,
                        onValueChange = { confirmPassword.value = it },
                        modifier = Modifier.fillMaxWidth(),
                        singleLine = true,
                        visualTransformation = if (isConfirmPasswordVisible.value) VisualTransformation.None else PasswordVisualTransformation(),
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
                        trailingIcon = {
                            IconButton(onClick = { isConfirmPasswordVisible.value = !isConfirmPasswordVisible.value }) {
                                Icon(if (isConfirmPasswordVisible.value) Icons.Default.VisibilityOff else Icons.Default.Visibility, null)
                            }
                        }
                    )
                }
            }
        )
    } else if (showLockTimeoutDialog.value) {
        // This list must stay in step with the summary mapping in the lock timeout row, or a
        // selectable value will show the five-minute fallback label.
        val timeouts = remember {
            listOf(
                -1 to R.string.never,
                0 to R.string.immediately,
                60 to R.string.minute_1,
                300 to R.string.minutes_5,
                900 to R.string.minutes_15,
                1800 to R.string.minutes_30,
                3600 to R.string.hour_1
            )
        }
        AlertDialog(
            onDismissRequest = { showLockTimeoutDialog.value = false },
            confirmButton = {},
            text = {
                LazyColumn {
                    // The check marks the entry equal to the current timeout. Tapping an entry
                    // saves it and closes the dialog.
                    items(timeouts) { (timeout, labelRes) ->
                        ListItem(
                            headlineContent = { Text(stringResource(labelRes)) },
                            leadingContent = if (lockTimeout == timeout) {
                                { Icon(Icons.Default.Check, null) }
                            } else null,
                            modifier = Modifier.clickable {
                                viewModel.setLockTimeout(timeout)
                                showLockTimeoutDialog.value = false
                            }
                        )
                    }
                }
            }
        )
    } else if (showDatePatternDialog.value) {
        // entries lists every enum constant in declaration order, and each entry is labelled by
        // its pattern string.
        val patterns = remember { DatePatternType.entries }
        AlertDialog(
            onDismissRequest = { showDatePatternDialog.value = false },
            confirmButton = {},
            text = {
                LazyColumn {
                    items(patterns) { pattern ->
                        ListItem(
                            headlineContent = { Text(pattern.pattern) },
                            leadingContent = if (currentDatePattern == pattern) {
                                { Icon(Icons.Default.Check, null) }
                            } else null,
                            modifier = Modifier.clickable {
                                viewModel.setDatePattern(pattern)
                                showDatePatternDialog.value = false
                            }
                        )
                    }
                }
            }
        )
    } else if (showTimePatternDialog.value) {
        // Same as the date list, with every time pattern constant in declaration order.
        val patterns = remember { TimePatternType.entries }
        AlertDialog(
            onDismissRequest = { showTimePatternDialog.value = false },
            confirmButton = {},
            text = {
                LazyColumn {
                    items(patterns) { pattern ->
                        ListItem(
                            headlineContent = { Text(pattern.pattern) },
                            leadingContent = if (currentTimePattern == pattern) {
                                { Icon(Icons.Default.Check, null) }
                            } else null,
                            modifier = Modifier.clickable {
                                viewModel.setTimePattern(pattern)
                                showTimePatternDialog.value = false
                            }
                        )
                    }
                }
            }
        )
    } else if (showFontSizeDialog.value) {
        // Seeded once from the current size when the dialog opens, so later emissions do not
        // overwrite what the user is typing.
        val fontSizeDialogState = rememberSaveable { mutableStateOf(currentFontSize.toString()) }
        AlertDialog(
            onDismissRequest = { showFontSizeDialog.value = false },
            confirmButton = {
                TextButton(
                    onClick = {
                        val size = fontSizeDialogState.value.toIntOrNull()
                        if (size != null) {
                            // toIntOrNull accepts whole decimal numbers only. "18" gives 18, which
                            // is saved, and the dialog closes; "18.5" or "abc" give null, which
                            // shows a snackbar and keeps the dialog open. Any integer, including 0
                            // or a negative one, is passed on.
                            viewModel.setFontSize(context, size)
                            showFontSizeDialog.value = false
                        } else {
                            coroutineScope.launch {
                                snackbarHostState.showSnackbar(context.getString(R.string.invalid_font_size))
                            }
                        }
                    }
                ) {
                    Text(stringResource(android.R.string.ok))
                }
            },
            dismissButton = {
                TextButton(
                    onClick = { showFontSizeDialog.value = false }
                ) {
                    Text(stringResource(android.R.string.cancel))
                }
            },
            text = {
                OutlinedTextField(
                    value = fontSizeDialogState.value,
                    onValueChange = { fontSizeDialogState.value = it },
                    modifier = Modifier.fillMaxWidth(),
                    singleLine = true,
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number)
                )
            }
        )
    }
}

/**
 * Draws a list row with an icon, a title and an optional summary, and the whole row is clickable.
 * The icon has a null content description, so accessibility services announce only the text.
 */
@Composable
private fun ClickableSetting(
    onClick: () -> Unit,
    title: String,
    icon: ImageVector,
    summary: String? = null
) {
    // supportingContent always receives a lambda, and with a null summary that lambda emits
    // nothing.
    ListItem(
        modifier = Modifier.clickable { onClick() },
        leadingContent = { Icon(icon, null) },
        headlineContent = { Text(title) },
        supportingContent = { summary?.let { Text(it) } }
    )
}

/**
 * Draws a row with a trailing switch. The switch holds no state of its own, so it moves only when
 * the caller passes a new checked value.
 */
@Composable
private fun SwitchSetting(
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,

    title: String,
    icon: ImageVector,
    summary: String? = null
) {
    // A row tap sends the opposite of checked, the same value the switch itself reports. Both
    // paths therefore reach the same callback: a tap on an unchecked row sends true.
    ListItem(
        modifier = Modifier.clickable { onCheckedChange(!checked) },
        leadingContent = { Icon(icon, null) },
        headlineContent = { Text(title) },
        supportingContent = {
            if (summary != null) {
                Text(summary)
            }
        },
        trailingContent = {
            Switch(
                checked = checked,
                onCheckedChange = onCheckedChange
            )
        }
    )
}
