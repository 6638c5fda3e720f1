package com.weldelin.itdolan31.crystalpad.features.app_lock

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.weldelin.itdolan31.crystalpad.core.data.repository.SettingsRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * ViewModel для экрана блокировки приложения.
 * Предоставляет сохранённый пароль и состояние включённости биометрии.
 */
@HiltViewModel
class AppLockViewModel @Inject constructor(
    settingsRepository: SettingsRepository
) : ViewModel() {

    /**
     * Внутреннее хранилище состояния пароля.
     * [MutableStateFlow] — изменяемое состояние для обновления из корутины.
     */
    private val _password = MutableStateFlow("")

    /**
     * Внутреннее хранилище состояния включённости биометрии.
     * [MutableStateFlow] — изменяемое состояние для обновления из корутины.
     */
    private val _isBiometryEnabled = MutableStateFlow<Boolean?>(null)

    /**
     * Публичный реадонли [StateFlow].
     */
    val password: StateFlow<String> = _password.asStateFlow()

    /**
     * Публичный реадонли [StateFlow].
     */
    val isBiometryEnabled: StateFlow<Boolean?> = _isBiometryEnabled.asStateFlow()

    // Блок инициализации
    init {
        // Each collect suspends until the scope is cancelled, so the two flows need separate
        // coroutines; inside one launch the second collect would never start.
        viewModelScope.launch {
            // Until the first emission the password stays the empty string.
            settingsRepository
                .passwordFlow
                .collect { pass ->
                    // сохраняем полученный пароль в нашем состоянии
                    _password.value = pass
                }
        }
        // Stays null until the repository's first emission, so the screen can tell "not loaded
        // yet" from a stored false.
        viewModelScope.launch {
            settingsRepository
                .biometryFlow
                .collect { isEnabled ->
                    // сохраняем полученное значение в нашем состоянии
                    _isBiometryEnabled.value = isEnabled
                }
        }
    }
}
