/*
 * Drives the input method through KeyboardHarness under Robolectric. Each test starts an input
 * field with a given input type and IME options, types key codes, and checks the editor text, the
 * composing span and the key page shown. A page is checked by comparing its key codes with a
 * freshly built LatinKeyboard. Statics are reset and AsyncTasks run inline before each test.
 * Settings are written to SessionManager or the default SharedPreferences before start(), and the
 * keyboard reads prediction only when a field starts.
 */
package com.selrirel.laokeyboard

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.media.AudioManager
import android.inputmethodservice.InputMethodService
import android.inputmethodservice.Keyboard
import android.os.Looper
import android.os.Vibrator
import android.preference.PreferenceManager
import android.text.InputType
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.LinearLayout
import com.android.internal.inputmethod.IInputMethodPrivilegedOperations
import com.selrirel.laokeyboard.android.LatinKeyboard
import com.selrirel.laokeyboard.android.LatinKeyboardView
import com.selrirel.laokeyboard.database.DatabaseManager
import com.selrirel.laokeyboard.ui.screens.SessionManager
import com.selrirel.laokeyboard.ui.screens.SplashActivity
import com.selrirel.laokeyboard.ui.screens.ThemesActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowContextImpl
import org.robolectric.shadows.ShadowInstrumentation
import org.robolectric.shadows.ShadowPausedAsyncTask
import java.lang.reflect.Proxy
import java.time.Duration
import java.util.concurrent.CompletableFuture

@RunWith(RobolectricTestRunner::class)
class KeyboardTest {
    private lateinit var h: KeyboardHarness
    private val kv get() = h.view.findViewById<LatinKeyboardView>(R.id.keyboard)
    private val session get() = SessionManager(TestSupport.app)

    @Before
    fun reset() {
        TestSupport.resetStatics()
        // Runs each AsyncTask at once on the calling thread, so its result is in place before the
        // next assertion.
        ShadowPausedAsyncTask.overrideExecutor { it.run() }
    }

    private fun start(type: Int = InputType.TYPE_CLASS_TEXT, options: Int = 0): KeyboardHarness {
        // The harness is reused, so a later start() acts as the next field on the same service;
        // languageKey swaps in a new harness on purpose.
        if (!::h.isInitialized) h = KeyboardHarness()
        return h.start(type, options)
    }

    private fun codes(k: Keyboard) = k.keys.map { it.codes[0] }
    /**
     * Builds the expected page from xml and mode with the harness's service, then compares the
     * first code of every key, in order, with the keyboard on screen.
     */
    private fun page(xml: Int, mode: Int = 0) =
        assertEquals(codes(LatinKeyboard(h.ime, xml, mode)), codes(kv.keyboard))
    /**
     * The enter key is the one whose first code is 10, the same code that types a new line in
     * enterRules.
     */
    private fun enter() = kv.keyboard.keys.first { it.codes[0] == 10 }.label.toString()
    // Shift presses are timed by System.currentTimeMillis, real time in the app's classes.
    private fun later() = Thread.sleep(650)
    /**
     * Returns the start of the composing span in the editor text, or -1 when no word is composing.
     */
    private fun composing() = BaseInputConnection.getComposingSpanStart(h.editor.text)

    /** Lao letters compose, a separator commits, delete works in the word then the editor. */
    @Test
    fun laoTyping() {
        start()
        page(R.xml.other)
        // These three codes type the three letters asserted next.
        h.type(3713, 3762, 3737)
        assertEquals("ການ", h.text)
        // A composing start of 0 means the whole word is still the composing region and has not
        // been committed.
        assertEquals(0, composing())
        h.type(Keyboard.KEYCODE_DELETE)
        assertEquals("ກາ", h.text)
        h.type(32)
        assertEquals("ກາ ", h.text)
        assertEquals(-1, composing())
        // From "ກາ " the first delete removes the committed space and the second removes the
        // letter before it, both now in the editor.
        h.type(Keyboard.KEYCODE_DELETE, Keyboard.KEYCODE_DELETE)
        assertEquals("ກ", h.text)
    }

    /** English shift capitalises one letter, a quick double press locks caps; Lao shift pages. */
    @Test
    fun shift() {
        session.selectedKeyboard = "ENGLISH"
        start()
        h.type(Keyboard.KEYCODE_SHIFT)
        h.typeText("hi")
        // Waits past the shift timing so that the next two presses count as a fresh quick double
        // press and lock caps; "hi" before it became "Hi" because shift covered only one letter.
        later()
        h.type(Keyboard.KEYCODE_SHIFT, Keyboard.KEYCODE_SHIFT)
        h.typeText("ok")
        assertEquals("HiOK", h.text)
        assertTrue(kv.isShifted)
        // With URDU stored, the field opens on the Lao page, where shift swaps the other and
        // other_shift pages instead of capitalising.
        session.selectedKeyboard = "URDU"
        start()
        h.type(Keyboard.KEYCODE_SHIFT)
        page(R.xml.other_shift)
        h.type(3792)
        h.type(Keyboard.KEYCODE_SHIFT)
        page(R.xml.other)
        assertEquals("HiOK໐", h.text)
    }

    /** Mode change pairs the symbol pages, symbol pages shift, numeric fields, enter action. */
    @Test
    fun pages() {
        // IME_ACTION_SEARCH in the options labels the enter key "Search".
        start(options = EditorInfo.IME_ACTION_SEARCH)
        assertEquals("Search", enter())
        val mode = Keyboard.KEYCODE_MODE_CHANGE
        val shift = Keyboard.KEYCODE_SHIFT
        h.type(mode); page(R.xml.other_symbols)
        h.type(shift); page(R.xml.other_symbols_shift)
        h.type(shift); page(R.xml.other_symbols)
        h.type(mode); page(R.xml.other)
        // The language key (30000) switches to English first, so mode change now opens the English
        // symbol pages.
        h.type(30000, mode); page(R.xml.symbols)
        h.type(shift); page(R.xml.symbols_shift)
        h.type(shift); page(R.xml.symbols)
        h.type(mode); page(R.xml.qwerty, R.integer.keyboard_normal)
        // Each of these input classes opens the numeric page, whatever page was shown before.
        for (t in listOf(InputType.TYPE_CLASS_NUMBER, InputType.TYPE_CLASS_PHONE, InputType.TYPE_CLASS_DATETIME)) {
            start(t)
            page(R.xml.numeric)
        }
    }

    /** The language key switches English and Lao and the next field keeps the choice. */
    @Test
    fun languageKey() {
        start()
        // The field opens on Lao, so one press of the language key goes to qwerty.
        h.type(30000)
        page(R.xml.qwerty, R.integer.keyboard_normal)
        start()
        page(R.xml.qwerty, R.integer.keyboard_normal)
        h.type(30000)
        page(R.xml.other)
        // A fresh harness still opens on Lao, the last choice made at 382, so the choice outlives
        // the service instance.
        h = KeyboardHarness()
        start()
        page(R.xml.other)
    }

    /** Swipe left deletes, swipe down commits the word and asks the system to hide. */
    @Test
    fun swipes() {
        start()
        var hides = 0
        // The system's side of the input method: it is told to hide the keyboard.
        val system = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(IInputMethodPrivilegedOperations::class.java)) { _, m, a ->
            if (m.name == "hideMySoftInput") (a.last() as CompletableFuture<Any?>).complete(null).also { hides++ }
            null
        }
        // Puts the proxy into the service's private mPrivOps holder through reflection, so the
        // hide request reaches the proxy.
        val ops = InputMethodService::class.java.getDeclaredField("mPrivOps").also { it.isAccessible = true }.get(h.ime)
        ops.javaClass.getMethod("set", IInputMethodPrivilegedOperations::class.java).invoke(ops, system)
        h.type(3713, 3762)
        // Typed "ກາ" is composing, so a left swipe deletes its last letter.
        h.ime.swipeLeft()
        assertEquals("ກ", h.text)
        h.ime.swipeDown()
        assertEquals(1, hides)
        assertEquals(-1, composing())
        assertEquals("ກ", h.text)
    }

    /** The keyboard shows the stored background drawable and key colours. */
    @Test
    fun theme() {
        session.run {
            // The background value a7 names a drawable, which the assertion at 420 expects as
            // R.drawable.a7.
            backgroundColor = "a7"; normalKeyColor = "#102030"; pressedKeyColor = "#405060"
            specialNormalKeyColor = "#708090"; specialPressedKeyColor = "#A0B0C0"
            foregroundColor = "#112233"; specialKeyForegroundColor = "#445566"
        }
        start()
        val bg = h.view.findViewById<ImageView>(R.id.iv_background).background as BitmapDrawable
        assertEquals(R.drawable.a7, shadowOf(bg).createdFromResId)
        val keys = kv.keyboard.keys
        val shift = keys.indexOfFirst { it.codes[0] == Keyboard.KEYCODE_SHIFT }
        val del = keys.indexOfFirst { it.codes[0] == Keyboard.KEYCODE_DELETE }
        // Presses a normal key and the delete key so that they draw in the pressed colours while
        // the others keep the normal ones.
        keys[1].onPressed()
        keys[del].onPressed()
        val fills = ArrayList<Int>()
        val texts = ArrayList<Int>()
        // The recording canvas keeps the paint colour of every rounded rect and every text in draw
        // order; the indices used below assume one fill per key in key order.
        kv.draw(object : Canvas() {
            override fun drawRoundRect(r: RectF, rx: Float, ry: Float, p: Paint) { fills += p.color }
            override fun drawText(t: String, x: Float, y: Float, p: Paint) { texts += p.color }
        })
        // Expected pairs: first key normal, second key pressed, shift special, delete special
        // pressed, first label foreground, last label special foreground.
        assertEquals(listOf("#102030", "#405060", "#708090", "#A0B0C0", "#112233", "#445566").map(Color::parseColor),
            listOf(fills[0], fills[1], fills[shift], fills[del], texts[0], texts.last()))
    }

    /** Sound, vibrate, key preview and prediction follow the preferences as they change. */
    @Test
    fun settings() {
        // The stored word gives the prediction bar something to show once "ກ" is typed.
        DatabaseManager(TestSupport.app).insertNewRecord("ກາ")
        start()
        var sounds = 0
        // Swaps the audio service for a subclass that only counts sound effects.
        Shadow.extract<ShadowContextImpl>(h.ime.baseContext).setSystemService(Context.AUDIO_SERVICE,
            object : AudioManager(h.ime) { override fun playSoundEffect(t: Int, v: Float) { sounds++ } })
        val vib = shadowOf(TestSupport.app.getSystemService(Vibrator::class.java))
        h.ime.onPress(3713)
        assertTrue(kv.isPreviewEnabled)
        h.type(3713)
        assertEquals(2, h.view.findViewById<LinearLayout>(R.id.ll_suggessions).childCount)
        assertFalse(vib.isVibrating)
        // Defaults give one click sound and no vibration.
        assertEquals(1, sounds)
        // Turns on vibration and turns off preview, prediction and sound in one edit.
        PreferenceManager.getDefaultSharedPreferences(TestSupport.app).edit().putBoolean("prefVibrate", true)
            .putBoolean("prefKeyPreview", false).putBoolean("prefPrediction", false).putBoolean("prefSound", false).apply()
        TestSupport.idle()
        // Prediction is read when the next field starts.
        start()
        h.type(32, 3713)
        h.ime.onPress(3713)
        assertFalse(kv.isPreviewEnabled)
        assertEquals(0, h.view.findViewById<LinearLayout>(R.id.ll_suggessions).childCount)
        // The vibration lasts 50 ms, and the sound count stays at 1 because sound is now off.
        assertEquals(50L, vib.milliseconds)
        assertEquals(1, sounds)
    }

    /** The themes key opens ThemesActivity, or SplashActivity once the app is not in front. */
    @Test
    fun themesKey() {
        start()
        val app = shadowOf(TestSupport.app)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // While the host activity is started, the themes key opens ThemesActivity.
        TestSupport.click(h.view.findViewById(R.id.imgThemes))
        assertEquals(ThemesActivity::class.java.name, app.nextStartedActivity.component!!.className)
        // Home stops the app's activity without destroying it.
        ShadowInstrumentation.getInstrumentation().callActivityOnStop(h.host)
        TestSupport.click(h.view.findViewById(R.id.imgThemes))
        assertEquals(SplashActivity::class.java.name, app.nextStartedActivity.component!!.className)
        // Once the host is started again, the key goes back to ThemesActivity.
        ShadowInstrumentation.getInstrumentation().callActivityOnStart(h.host)
        TestSupport.click(h.view.findViewById(R.id.imgThemes))
        assertEquals(ThemesActivity::class.java.name, app.nextStartedActivity.component!!.className)
    }

    /** Enter: no-enter-action editors get a plain enter that types a new line; every page shows the action. */
    @Test
    fun enterRules() {
        // A multi-line field shows a plain enter key even with IME_ACTION_SEND, and code 10 types
        // a new line.
        start(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE, EditorInfo.IME_ACTION_SEND)
        assertEquals("↵", enter())
        h.type(3713, 10)
        assertEquals("ກ\n", h.text)
        // With IME_ACTION_GO, the action label stays on the symbols page and on its shifted page.
        start(options = EditorInfo.IME_ACTION_GO)
        h.type(Keyboard.KEYCODE_MODE_CHANGE)
        assertEquals("Go", enter())
        h.type(Keyboard.KEYCODE_SHIFT)
        assertEquals("Go", enter())
    }

    /** Shift rules: auto-caps on the next field and after a full stop; presses 600 ms apart do not lock; a double press unlocks. */
    @Test
    fun shiftRules() {
        session.selectedKeyboard = "ENGLISH"
        val capsField = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
        start(capsField)
        // The second start is the next field on the same service, and it opens shifted because of
        // the sentence-caps flag.
        start(capsField)
        assertTrue(kv.isShifted)
        // Auto-caps capitalises "h" at the start and "o" after the full stop, giving "Hi. Ok".
        h.typeText("hi. ok")
        // Presses 650 ms apart are two single presses: shift on, then off, so "a" stays lowercase.
        h.type(Keyboard.KEYCODE_SHIFT); later(); h.type(Keyboard.KEYCODE_SHIFT); later()
        h.typeText("a")
        // A quick double press locks caps for "c", and the next double press unlocks it, so "b" is
        // lowercase.
        h.type(Keyboard.KEYCODE_SHIFT, Keyboard.KEYCODE_SHIFT)
        h.typeText("c")
        h.type(Keyboard.KEYCODE_SHIFT, Keyboard.KEYCODE_SHIFT)
        h.typeText("b")
        assertEquals("Hi. OkaCb", h.text)
    }

    /** A cursor move ends the composing word; delete then goes to the editor at the cursor. */
    @Test
    fun cursorMoveEndsWord() {
        start()
        h.type(3713, 3762)
        h.editor.setSelection(1)
        // Tells the service that the cursor moved from 2 to 1 inside the composing region 0 to 2.
        h.ime.onUpdateSelection(2, 2, 1, 1, 0, 2)
        assertEquals(-1, composing())
        // Delete now removes the letter before the cursor, "ກ", leaving "າ".
        h.type(Keyboard.KEYCODE_DELETE)
        assertEquals("າ", h.text)
    }
}
