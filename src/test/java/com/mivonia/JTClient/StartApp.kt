/*
 * Runs the app from its launcher activity to the activity the launcher starts next, idling the
 * main looper while replies arrive. It then prints the screen's visible texts and saves a picture
 * of it.
 */
package com.mivonia.JTClient

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.mivonia.JTClient.ui_new.LaunchActivity
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start command (README): the app from the manifest's launcher through to the main screen, against the
 * backend replacement on loopback; prints the screen's visible texts and writes target/start-screen.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp : AppTest() {

    @Test
    fun start() {
        startRouter()
        // ACTION_MAIN matches the intent the system starts a launcher activity with.
        val launcher = Robolectric.buildActivity(LaunchActivity::class.java, Intent(Intent.ACTION_MAIN)).setup().get()
        val next = shadowOf(launcher).nextStartedActivity
        // The next activity's class is loaded from the started intent's component, and it is built
        // with that same intent, so whichever screen the launcher picks is the one shown.
        val main = Robolectric.buildActivity(Class.forName(next.component!!.className)
            .asSubclass(android.app.Activity::class.java), next).setup().visible().get()
        // Fifty rounds of idling with 100 ms sleeps give network threads about five seconds to
        // post their results to the main looper.
        repeat(50) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(100) } // the screen's requests come back
        val root = main.window.decorView
        println("=== " + main.javaClass.name + " shows:")
        texts(root).forEach { println("  " + it) }
        val png = File("target/start-screen.png")
        // coerceAtLeast(1) keeps createBitmap, which rejects a width or height of zero, from
        // failing when the decor view has no size.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("=== picture: " + png.absolutePath)
    }

    /**
     * Collects trimmed, non-empty texts depth-first. A view that is not visible hides its whole
     * subtree, and views that are neither TextViews nor groups add nothing.
     */
    private fun texts(v: View): List<String> = when {
        v.visibility != View.VISIBLE -> emptyList()
        v is TextView -> listOfNotNull(v.text?.toString()?.trim()?.takeIf { it.isNotEmpty() })
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }
}
