/*
 * Holds app-level state built from settings: a loading flag, a lock flag seeded from whether a
 * password exists, and cached settings values. SharingStarted.Eagerly starts collecting at
 * construction, so the plain getters return the latest value without any collector. Until the
 * store first emits, they return the initial values given to stateIn.
 */
package com.weldelin.itdolan31.crystalpad.app

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.weldelin.itdolan31.crystalpad.core.data.repository.SettingsRepository
import com.weldelin.itdolan31.crystalpad.core.domain.model.SettingsConstants
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * App-wide state of MainActivity: the splash, the lock, the screenshot flag and the theme.
 */
@HiltViewModel
class MainViewModel @Inject constructor(
    settingsRepository: SettingsRepository
) : ViewModel() {

    private val _isLoading = MutableStateFlow(true)

    /**
     * True until the settings are first read; the splash screen stays while it is.
     */
    val isLoading: StateFlow<Boolean> = _isLoading.asStateFlow()

    /**
     * MainActivity sets it when the lock timeout runs out and clears it on unlock.
     */
    val _isLocked = MutableStateFlow(false)
    val isLocked: StateFlow<Boolean> = _isLocked.asStateFlow()

    /**
     * Starts false, so the window is not marked secure until the stored value arrives.
     */
    val isFlagSecureEnabled: StateFlow<Boolean> =
        settingsRepository.flagSecureFlow.stateIn(viewModelScope, SharingStarted.Eagerly, false)

    val theme: StateFlow<String> =
        settingsRepository.themeFlow.stateIn(viewModelScope, SharingStarted.Eagerly, SettingsConstants.DEFAULT_THEME)

    /**
     * Starts at 0 and false, so before the first emission lockTimeout reads as lock at once and
     * isPasswordSet as no password.
     */
    private val lockTimeoutState = settingsRepository.lockTimeoutFlow.stateIn(viewModelScope, SharingStarted.Eagerly, 0)
    private val isPasswordSetState =
        settingsRepository.passwordFlow.map { it.isNotEmpty() }.stateIn(viewModelScope, SharingStarted.Eagerly, false)

    /**
     * Seconds away before the app locks: 0 at once, -1 never.
     */
    val lockTimeout: Int get() = lockTimeoutState.value
    val isPasswordSet: Boolean get() = isPasswordSetState.value

    init {
        // first() suspends until the store emits once. isLoading is cleared only after that, so
        // loading never ends with the lock state still unknown.
        viewModelScope.launch {
            // With a password set, the app starts locked.
            _isLocked.value = settingsRepository.passwordFlow.first().isNotEmpty()
            _isLoading.value = false
        }
    }
}
