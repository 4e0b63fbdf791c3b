/*
 * Walks the app from launch to typing as a user on a device would: the splash before and after its
 * timers, the screen Start opens while this keyboard is not yet the default, then a fresh launch
 * with it as default through to the dashboard, and last the keyboard service typing a Lao greeting
 * into the test field. For each step show prints the visible texts and png writes the picture
 * under target/start.
 */
package com.selrirel.laokeyboard

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.selrirel.laokeyboard.android.LatinKeyboardView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * The start, not a test (it asserts nothing): `mvn -B test -Dtest=StartApp` runs the app as the
 * system would, prints what each screen shows and writes a PNG of each under target/start/.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    /**
     * mkdirs leaves an existing folder as it is, so PNGs from an earlier run with the same names
     * are overwritten.
     */
    private val out = File("target/start").apply { mkdirs() }

    @Test
    fun start() {
        println("Application: ${TestSupport.app.javaClass.name}")
        // A device always has some keyboard chosen; this one is not chosen yet.
        TestSupport.setDefaultKeyboard(false)
        val splash = TestSupport.launch().get()
        show("1-splash", splash)
        // Eight seconds of looper time run the splash's timed steps, which finish at about 7.1 s,
        // before Start is pressed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8))
        show("2-splash-done", splash)
        TestSupport.click(splash.findViewById(R.id.btnSplashStart))
        // Built from the intent's own class name, so whatever screen Start opened is shown,
        // without follow's class check.
        val next = TestSupport.nextStarted(splash)!!
        val setup = org.robolectric.Robolectric.buildActivity(
            Class.forName(next.component!!.className) as Class<Activity>, next).setup().get()
        show("3-" + setup.javaClass.simpleName, setup)

        TestSupport.setDefaultKeyboard(true)
        // A second launch with the keyboard as default reaches the dashboard; the first splash is
        // left as it was.
        val dashboard = TestSupport.launch().get().let { s ->
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8))
            TestSupport.click(s.findViewById(R.id.btnSplashStart))
            TestSupport.follow(s, com.selrirel.laokeyboard.ui.screens.DashboardActivity::class.java)
        }
        show("4-dashboard", dashboard)

        val keyboard = KeyboardHarness().start()
        val keys = keyboard.view.findViewById<LatinKeyboardView>(R.id.keyboard).keyboard.keys
        // Keys with no label print as their first code in brackets.
        println("== 5-keyboard: " + keys.joinToString(" ") { it.label?.toString() ?: "[${it.codes[0]}]" })
        keyboard.typeText("ສະບາຍດີ ")
        println("typed into the field: ${keyboard.text}")
        // The keyboard view is measured at the display width with free height and laid out before
        // drawing; screens pass 0 and are drawn at their current size.
        png("5-keyboard", keyboard.view, TestSupport.app.resources.displayMetrics.widthPixels)
    }

    private fun show(name: String, activity: Activity) {
        val root = activity.window.decorView
        println("== $name (${activity.javaClass.simpleName}): " + texts(root).joinToString(" | "))
        png(name, root, 0)
    }

    /**
     * Collects texts depth-first; a view that is not VISIBLE hides its whole subtree, and blank
     * texts are dropped.
     */
    private fun texts(v: View): List<String> = when {
        v.visibility != View.VISIBLE -> emptyList()
        v is TextView -> listOf(v.text.toString()).filter { it.isNotBlank() }
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    private fun png(name: String, view: View, width: Int) {
        if (width > 0) {
            view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
            view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        }
        // coerceAtLeast(1) keeps createBitmap from throwing on a view never laid out, which
        // measures 0 by 0.
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        // PNG is lossless, so the quality of 100 has no effect.
        File(out, "$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
