/*
 * Launches the app to the notes list, prints its semantics tree, and tries to save a PNG of the
 * root. A failed capture is printed instead of failing the run.
 */
package com.weldelin.itdolan31.crystalpad

import android.graphics.Bitmap
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.test.captureToImage
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.printToString
import java.io.File
import org.junit.Test
import org.robolectric.annotation.GraphicsMode

/**
 * The start command (README): runs MainActivity, prints what the screen shows and saves it as
 * target/screen.png where Robolectric's native graphics can draw. Not part of the test run.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp : AppTest() {
    @Test
    fun start() {
        launchToList()
        println(compose.onRoot().printToString())
        try {
            val bitmap = compose.onRoot().captureToImage().asAndroidBitmap()
            // The path is relative to the working directory; if the target directory is missing,
            // the write throws and the catch reports it. PNG output ignores the quality value of
            // 100.
            File("target/screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("Saved target/screen.png")
        } catch (e: Throwable) {
            println("No screenshot: $e")
        }
    }
}
