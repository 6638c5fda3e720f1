/*
 * Application class that makes Hilt set up the app-wide dependency container.
 */
package com.weldelin.itdolan31.crystalpad

import android.app.Application
import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp(Application::class)
class CrystalPadApp : Hilt_CrystalPadApp()
