package com.selrirel.laokeyboard

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.ListView
import androidx.core.graphics.ColorUtils
import com.selrirel.laokeyboard.android.LatinKeyboardView
import com.selrirel.laokeyboard.ui.screens.DashboardActivity
import com.selrirel.laokeyboard.ui.screens.SessionManager
import com.selrirel.laokeyboard.ui.screens.TestKeyboardActivity
import com.selrirel.laokeyboard.ui.screens.ThemesActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ThemesTest {
    private val res get() = TestSupport.app.resources
    private val names = listOf("theme_background", "normal_key_foreground", "special_key_foreground",
        "normal_key_normal", "normal_key_pressed", "special_key_normal", "special_key_pressed")

    private fun id(name: String, type: String) = res.getIdentifier(name, type, TestSupport.app.packageName)
    private fun array(name: String) = res.getStringArray(id(name, "array")).toList()
    private fun colour(name: String, i: Int) = Color.parseColor(array(name)[i])

    @Before
    fun reset() {
        TestSupport.resetStatics()
        TestSupport.setDefaultKeyboard(true)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // past the safe-click window
    }

    private fun themes(d: DashboardActivity = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()): ThemesActivity {
        TestSupport.click(d.findViewById(R.id.cardThemes))
        return TestSupport.follow(d, ThemesActivity::class.java)
    }

    private fun pick(t: ThemesActivity, i: Int) {
        val list = t.findViewById<ListView>(R.id.simpleListView)
        list.performItemClick(list.adapter.getView(i, null, list), i, i.toLong())
        TestSupport.idle()
    }

    private fun session() = SessionManager(TestSupport.app).run {
        listOf(backgroundColor, foregroundColor, specialKeyForegroundColor, normalKeyColor,
            pressedKeyColor, specialNormalKeyColor, specialPressedKeyColor)
    }

    /** The 24 previews; a tap stores the theme, toasts change_theme, opens the test keyboard. */
    @Test
    fun pickingThemeStoresItAndOpensTestKeyboard() {
        val t = themes()
        val list = t.findViewById<ListView>(R.id.simpleListView)
        assertEquals(24, list.adapter.count)
        assertNotNull(list.adapter.getView(23, null, list).findViewById<ImageView>(R.id.icon).drawable)
        pick(t, 7)
        assertEquals(names.map { array(it)[7] }, session())
        assertEquals(res.getString(R.string.change_theme), ShadowToast.getTextOfLatestToast())
        assertEquals(TestKeyboardActivity::class.java.name, TestSupport.nextStarted(t)!!.component!!.className)
        assertTrue(t.isFinishing)
    }

    /** After the pick the keyboard shows the theme's background and key colours. */
    @Test
    fun keyboardShowsPickedTheme() {
        pick(themes(), 12)
        val kb = KeyboardHarness().start()
        val bg = kb.view.findViewById<ImageView>(R.id.iv_background).background as BitmapDrawable
        val png = BitmapFactory.decodeResource(res, id(array("theme_background")[12], "drawable"))
        assertEquals(png.getPixel(0, 0), bg.bitmap.getPixel(0, 0))
        val kv = kb.view.findViewById<LatinKeyboardView>(R.id.keyboard)
        val key = kv.keyboard.keys.first { !it.modifier && it.codes[0] > 0 }
        assertEquals(colour("normal_key_normal", 12), pixel(kv, key))
    }

    /** The rate dialog comes up on the third visit to the themes list, not before. */
    @Test
    fun rateDialogOnThirdVisit() {
        val d = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        repeat(2) { themes(d); assertNull(ShadowAlertDialog.getLatestAlertDialog()) }
        themes(d)
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertTrue(dialog.isShowing)
        assertNotNull(dialog.findViewById<View>(R.id.btnRateUsSubmit))
    }

    /** The seven arrays: 24 themes, real drawables and colours, all distinct, pressed apart, labels readable. */
    @Test
    fun themeArraysAreWellFormed() {
        names.forEach { assertEquals(24, array(it).size) }
        array("theme_background").forEachIndexed { i, n -> assertEquals(id("a${i + 1}", "drawable"), id(n, "drawable")) }
        assertEquals(24, (0 until 24).map { i -> names.drop(1).map { colour(it, i) } }.toSet().size)
        for (i in 0 until 24) for (k in listOf("normal", "special")) {
            assertNotEquals(colour("${k}_key_normal", i), colour("${k}_key_pressed", i))
            assertTrue(ColorUtils.calculateContrast(colour("${k}_key_foreground", i), colour("${k}_key_normal", i)) >= 4.5)
        }
    }

    /** LatinKeyboardView: special keys take the special colours, pressed (or shift on) keys the pressed ones. */
    @Test
    fun keyColoursFollowKindAndState() {
        pick(themes(), 3)
        val kv = KeyboardHarness().start().view.findViewById<LatinKeyboardView>(R.id.keyboard)
        val normal = kv.keyboard.keys.first { !it.modifier && it.codes[0] > 0 }
        val special = kv.keyboard.keys.first { it.codes[0] < 0 }
        normal.pressed = true; special.on = true
        assertEquals(colour("normal_key_pressed", 3), pixel(kv, normal))
        assertEquals(colour("special_key_pressed", 3), pixel(kv, special))
        normal.pressed = false; special.on = false
        assertEquals(colour("special_key_normal", 3), pixel(kv, special))
    }

    private fun pixel(kv: LatinKeyboardView, key: android.inputmethodservice.Keyboard.Key): Int {
        kv.measure(View.MeasureSpec.makeMeasureSpec(kv.keyboard.minWidth, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(kv.keyboard.height, View.MeasureSpec.EXACTLY))
        kv.layout(0, 0, kv.measuredWidth, kv.measuredHeight)
        val bm = Bitmap.createBitmap(kv.width, kv.height, Bitmap.Config.ARGB_8888)
        kv.draw(Canvas(bm))
        return bm.getPixel(kv.paddingLeft + key.x + key.width / 2, kv.paddingTop + key.y + (5 * res.displayMetrics.density).toInt())
    }
}
