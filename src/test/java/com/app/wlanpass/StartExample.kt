/*
 * Runs MainActivity through Robolectric with native graphics, so drawing produces real pixels; it
 * walks the window's views for visible non-blank texts, prints them, then renders the decor view
 * into a PNG under target.
 */
package com.app.wlanpass

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.app.wlanpass.activity.MainActivity
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** README's start example: starts the app as Android does, prints the texts on screen, saves a PNG of it. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartExample {
    @Test
    fun start() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val root = activity.window.decorView
        fun texts(v: View): List<String> = when {
            // A hidden view and all of its children are skipped, since isShown also checks
            // ancestors.
            !v.isShown -> emptyList()
            v is TextView -> listOf(v.text.toString()).filter { it.isNotBlank() }
            v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
            else -> emptyList()
        }
        println("Screen texts: " + texts(root))
        // Uses the size of the laid-out decor view, which setup has measured.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val png = File("target/start-screen.png")
        // PNG is lossless, so the quality value 100 is ignored.
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen saved to " + png.absolutePath)
    }
}
