package com.weldelin.itdolan31.crystalpad.core.data.local.datastore

import android.content.Context
import androidx.datastore.preferences.preferencesDataStore
import com.weldelin.itdolan31.crystalpad.core.domain.model.SettingsConstants
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

// делегат для создания и получения DataStore из Application Context
private val Context.dataStore by preferencesDataStore(
    name = SettingsConstants.DATASTORE_FILENAME,
    scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
)
