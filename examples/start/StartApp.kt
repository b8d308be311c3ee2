/*
 * Runs the app's startup chain inside a Robolectric test and records where it ends. start()
 * follows launch intents in a loop: each activity in the app's own package is built, letItRun()
 * lets its work settle, and the activity it started becomes the next round. The last activity
 * reached is drawn and saved, and visibleTexts() walks its view tree for the printed text list.
 */
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * The host's part of starting the app, and no more (run by `./start`, Maven profile `start`):
 * Robolectric loads the Application named in the manifest (App: Koin and all), the launcher
 * activity is started from the manifest's MAIN/LAUNCHER entry and left to run, and then the screen
 * it reaches is drawn into a PNG (system property start.screenshot) and its visible texts are
 * printed. The backend addresses come from the system properties helium.api.url,
 * helium.socket.url and helium.media.url (photos), which the profile points at the backend
 * replacement.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi") // a phone screen, 720x1280 px
class StartApp {

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        println("[start] application: ${app.javaClass.name}")
        var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
            ?: error("the manifest names no MAIN/LAUNCHER activity")
        var activity: Activity? = null
        // An activity that starts another one hands the screen on to it, as on a device.
        while (intent != null) {
            // An intent without an explicit component, or one for another package, ends the chain
            // and leaves the previous activity as the one shown.
            val component = intent.component ?: break
            if (component.packageName != app.packageName) break
            println("[start] launching ${component.className}")
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(component.className) as Class<out Activity>
            // setup() runs create, start, post-create, resume and visible, so the decor view is
            // attached and measured before it is drawn below.
            activity = Robolectric.buildActivity(type, intent).setup().get()
            letItRun()
            // Reads and removes the activity's next recorded start; it is null when the activity
            // started none, which ends the loop.
            intent = shadowOf(activity).nextStartedActivity
        }
        val shown = activity ?: error("no activity was launched")

        val decor = shown.window.decorView
        // createBitmap throws if the decor has a zero width or height.
        val bitmap = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
        decor.draw(Canvas(bitmap))
        val file = File(System.getProperty("start.screenshot", "target/start-screen.png")).absoluteFile
        file.parentFile?.mkdirs()
        // PNG is lossless, so the quality argument 100 has no effect.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("[start] screen of ${shown.javaClass.name} (${decor.width}x${decor.height}): $file")
        println("[start] visible texts:")
        visibleTexts(decor).forEach { println("  $it") }
    }

    /** Runs the main looper's work, and gives background threads (network, Rx) a few seconds. */
    private fun letItRun() {
        val looper = shadowOf(Looper.getMainLooper())
        // 30 rounds of 100 ms advance the looper's clock by 3 seconds in total and give real
        // threads about 3 seconds, so results they post back run in a following round.
        repeat(30) {
            looper.idleFor(Duration.ofMillis(100))
            Thread.sleep(100)
        }
        looper.idle()
    }

    /**
     * Depth-first in child order; a view that is not shown drops its whole subtree, and blank
     * texts are left out.
     */
    private fun visibleTexts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.trim()?.takeIf { it.isNotEmpty() })
        view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
