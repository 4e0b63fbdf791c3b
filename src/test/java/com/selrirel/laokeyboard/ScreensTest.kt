/*
 * Drives the app's screens under Robolectric the way a user and the system would. Each test
 * launches the splash through the package manager, presses Start with this keyboard set as the
 * default input method or not, and follows the started intents into setup, the dashboard and the
 * screens its cards open, asserting what each shows and starts. Server values, the purchase flag,
 * the ad holders and Picker.shown are static state shared across tests, so reset clears them
 * around every test. Clicks go through TestSupport.click, which idles the main looper so posted
 * work and started intents are there for the next assertion.
 */
package com.selrirel.laokeyboard

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.inputmethodservice.KeyboardView
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.inputmethod.InputMethodInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import androidx.core.graphics.drawable.toBitmap
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.SwitchPreferenceCompat
import com.google.android.gms.ads.AdView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.selrirel.laokeyboard.android.SoftKeyboard
import com.selrirel.laokeyboard.ui.screens.*
import com.selrirel.laokeyboard.utils.*
import org.junit.After
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowInputMethodManager
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * Registering Picker for the whole class replaces InputMethodManager's picker call in every test
 * here, so a click that asks for the picker only sets Picker.shown and opens nothing.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ScreensTest.Picker::class])
class ScreensTest {
    /** Records the input-method picker the system would show. */
    @Implements(InputMethodManager::class)
    class Picker : ShadowInputMethodManager() {
        /**
         * Robolectric routes the real showInputMethodPicker here; shown stays true until reset
         * clears it, so a test learns whether any call happened since it began, not how many.
         */
        @Implementation
        fun showInputMethodPicker() { shown = true }
        /**
         * Kept in the companion so tests read it without reaching the shadow instance Robolectric
         * creates.
         */
        companion object { var shown = false }
    }

    /**
     * The rate and share tests compare the view intent's data and the shared text with this string
     * exactly.
     */
    private val store = "https://play.google.com/store/apps/details?id=com.toolapp.laokeyboard"
    /**
     * The Remote Config keys the ad tests may set; reset gives each a null server value so one
     * test's values cannot carry into the next.
     */
    private val keys = listOf("splash_inter", "banner_dash_ad", "app_inter_id")

    @Before @After
    fun reset() {
        keys.forEach { FirebaseRemoteConfig.setServerValue(it, null) }
        TestSupport.resetStatics()
        ratingsValue = 1f
        Picker.shown = false
    }

    /**
     * Moves the main looper's clock forward by ms and runs whatever falls due, which is how the
     * splash's timed steps are reached without real waiting.
     */
    private fun idleFor(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
    /**
     * Goes through TestSupport.click, so the one-second safe-click guard is cleared first and the
     * looper idled afterwards.
     */
    private fun Activity.click(id: Int) = TestSupport.click(findViewById<View>(id))
    /**
     * A drawable freshly loaded from res shares its constant state with one already showing from
     * the same resource, so equality tells which icon the ImageView has.
     */
    private fun ImageView.shows(res: Int) = drawable.constantState == context.getDrawable(res)!!.constantState

    /** From the launcher, Start pressed with this keyboard the default or not; the screen it opens. */
    private fun <T : Activity> start(cls: Class<T>): T {
        val s = TestSupport.launch().get() as SplashActivity
        // Start leads to the dashboard when this keyboard is the default and to setup otherwise,
        // so the default is set to match cls; follow throws if the started class differs.
        TestSupport.setDefaultKeyboard(cls == DashboardActivity::class.java)
        TestSupport.click(s.binding.btnSplashStart)
        return TestSupport.follow(s, cls)
    }

    /**
     * Clicks the view with this id on from and returns the activity that click started, built and
     * resumed; follow fails its check if a different class was started.
     */
    private fun <T : Activity> open(from: Activity, id: Int, cls: Class<T>): T {
        from.click(id)
        return TestSupport.follow(from, cls)
    }

    /** Splash bar and messages, Start once settings are read, routing through the splash ad, back asks. */
    @Test
    fun splash() {
        val s = TestSupport.launch().get() as SplashActivity
        val b = s.binding
        assertEquals(View.VISIBLE, b.btnSplashStart.visibility)
        assertEquals(View.INVISIBLE, b.txtActionStart.visibility)
        // At 3.9 s the bar is at 55 with the permissions message; 1.2 s later (5.1 s) the message
        // changes, and after 2 s more (7.1 s) the bar is full, the loading text hidden and the
        // start prompt shown.
        idleFor(3900)
        assertEquals("Checking permissions...", b.loading.text.toString())
        assertEquals(55, b.progressBar.progress)
        idleFor(1200)
        assertEquals("Managing...", b.loading.text.toString())
        idleFor(2000)
        assertEquals(100, b.progressBar.progress)
        assertEquals(View.INVISIBLE, b.loading.visibility)
        assertEquals(View.VISIBLE, b.txtActionStart.visibility)
        // Back on the splash asks to quit; the negative button dismisses the question and the
        // activity keeps running.
        s.onBackPressed()
        val q = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals(s.getString(R.string.quit), shadowOf(q).message)
        TestSupport.click(q.getButton(DialogInterface.BUTTON_NEGATIVE))
        assertFalse(s.isFinishing)
        // By now the splash interstitial is loaded; pressing Start with the keyboard not default
        // uses it up, leaving the holder null, then opens EnableActivity and finishes the splash.
        assertNotNull(InterAdsSplash.mInterstitialAd)
        TestSupport.setDefaultKeyboard(false)
        TestSupport.click(b.btnSplashStart)
        assertNull(InterAdsSplash.mInterstitialAd)
        TestSupport.follow(s, EnableActivity::class.java)
        assertTrue(s.isFinishing)
    }

    /** Setup steps and check marks follow enabled/default; step 1 settings, step 2 picker; default opens the dashboard. */
    @Test
    fun setup() {
        val e = start(EnableActivity::class.java)
        val step1 = e.findViewById<View>(R.id.configure_imes_setup_btn)
        val step2 = e.findViewById<View>(R.id.setup_input_lang)
        val check1 = e.findViewById<ImageView>(R.id.imgCheck)
        val check2 = e.findViewById<ImageView>(R.id.imgCheck2)
        // The test calls onWindowFocusChanged after each change of enabled or default state, since
        // the assertions only hold once the screen has rechecked on regaining focus.
        e.onWindowFocusChanged(true)
        assertTrue(step1.isEnabled && !step2.isEnabled && check2.shows(R.drawable.unchecked_ic))
        TestSupport.click(step1)
        // Step 1 opens the system input-method settings page.
        assertEquals(Settings.ACTION_INPUT_METHOD_SETTINGS, TestSupport.nextStarted(e)!!.action)
        // Listing SoftKeyboard as an enabled input method stands for the user enabling it in
        // settings; after refocus step 1 is disabled, step 2 enabled and the second mark checked.
        shadowOf(e.getSystemService(InputMethodManager::class.java)).setEnabledInputMethodInfoList(listOf(
            InputMethodInfo("com.toolapp.laokeyboard", SoftKeyboard::class.java.name, "Lao", null)))
        e.onWindowFocusChanged(true)
        assertTrue(!step1.isEnabled && step2.isEnabled)
        assertTrue(check1.shows(R.drawable.unchecked_ic) && check2.shows(R.drawable.checked_ic))
        assertFalse(Picker.shown)
        // Step 2 asks for the picker but keeps the screen open; only once the keyboard is default
        // does refocus check the first mark, start the dashboard and finish this screen.
        TestSupport.click(step2)
        assertTrue(Picker.shown)
        assertFalse(e.isFinishing)
        TestSupport.setDefaultKeyboard(true)
        e.onWindowFocusChanged(true)
        assertTrue(check1.shows(R.drawable.checked_ic))
        TestSupport.follow(e, DashboardActivity::class.java)
        assertTrue(e.isFinishing)
    }

    /** Dashboard cards open their screens and the picker; the banner shows. */
    @Test
    fun dashboard() {
        val d = start(DashboardActivity::class.java)
        val banner = d.findViewById<FrameLayout>(R.id.adViewBanner)
        // After start the banner container is shown and its first child is an AdView.
        assertTrue(banner.isShown && banner.getChildAt(0) is AdView)
        // Each card is clicked in turn and only the started intent's class is compared, so none of
        // these screens is built; nextStarted takes the intent off the queue, so each pass sees
        // only its own.
        for ((id, cls) in listOf(R.id.cardThemes to ThemesActivity::class.java,
            R.id.cardQRText to TextQRScreen::class.java, R.id.cardPrivacy to PrivacyActivity::class.java,
            R.id.cardSettings to SettingsScreen::class.java, R.id.cardTest to TestKeyboardActivity::class.java,
            R.id.btnPremium to PremiumActivity::class.java)) {
            d.click(id)
            assertEquals(cls.name, TestSupport.nextStarted(d)?.component?.className)
        }
        // This card asks for the input-method picker instead of starting a screen.
        d.click(R.id.cardDisable)
        assertTrue(Picker.shown)
    }

    /** Rate us (store page or thanks), Share, Feedback, Exit. */
    @Test
    fun rateShareFeedbackExit() {
        val d = start(DashboardActivity::class.java)
        // Opens the rate dialog, sets the stars and submits; whatever the rating, the dialog must
        // be dismissed.
        fun rate(stars: Float) {
            d.click(R.id.cardRateUs)
            val g = ShadowDialog.getLatestDialog()
            g.findViewById<RatingBar>(R.id.ratingBar).rating = stars
            TestSupport.click(g.findViewById(R.id.btnRateUsSubmit))
            assertFalse(g.isShowing)
        }
        // Five stars open the store page through ACTION_VIEW; three stars only toast thanks and
        // start nothing.
        rate(5f)
        val v = TestSupport.nextStarted(d)!!
        assertEquals(Intent.ACTION_VIEW to store, v.action to v.dataString)
        rate(3f)
        assertEquals("Thank you For Your Feedback", ShadowToast.getTextOfLatestToast())
        assertNull(TestSupport.nextStarted(d))
        // Share starts a chooser wrapping an intent whose EXTRA_TEXT is the store link.
        d.click(R.id.cardShare)
        val c = TestSupport.nextStarted(d)!!
        assertEquals(Intent.ACTION_CHOOSER, c.action)
        @Suppress("DEPRECATION")
        assertEquals(store, c.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))
        d.click(R.id.cardFeedback)
        val m = TestSupport.nextStarted(d)!!
        // Feedback is a mailto: intent with the email_link string as its only EXTRA_EMAIL entry.
        assertEquals("mailto:", m.dataString)
        assertArrayEquals(arrayOf(d.getString(R.string.email_link)), m.getStringArrayExtra(Intent.EXTRA_EMAIL))
        // Exit asks first; only the positive button finishes the dashboard.
        d.click(R.id.cardExit)
        assertFalse(d.isFinishing)
        TestSupport.click(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE))
        assertTrue(d.isFinishing)
    }

    /** The settings screen's switch reaches the running keyboard. */
    @Test
    fun settings() {
        val s = open(start(DashboardActivity::class.java), R.id.cardSettings, SettingsScreen::class.java)
        // The keyboard service runs beside the settings screen: preview is on at first, and after
        // the switch is clicked the next key press shows none, so the change reaches the running
        // keyboard without a restart.
        val k = KeyboardHarness().start()
        val kv = k.view.findViewById<KeyboardView>(R.id.keyboard)
        k.ime.onPress('a'.code)
        assertTrue(kv.isPreviewEnabled)
        k.ime.onRelease('a'.code)
        val f = s.supportFragmentManager.findFragmentById(R.id.frameSettings) as PreferenceFragmentCompat
        val p = f.findPreference<SwitchPreferenceCompat>("prefKeyPreview")!!
        assertTrue(p.isChecked)
        p.performClick()
        // Idling lets the preference change be delivered before the next press is checked.
        TestSupport.idle()
        k.ime.onPress('a'.code)
        assertFalse(kv.isPreviewEnabled)
    }

    /** Privacy shows privacy_detail; Visit opens privacy_link. */
    @Test
    fun privacy() {
        val p = open(start(DashboardActivity::class.java), R.id.cardPrivacy, PrivacyActivity::class.java)
        assertEquals(p.getString(R.string.privacy_detail), p.findViewById<TextView>(R.id.textPrivacy).text.toString())
        p.click(R.id.buttonVisit)
        val i = TestSupport.nextStarted(p)!!
        assertEquals(Intent.ACTION_VIEW to p.getString(R.string.privacy_link), i.action to i.dataString)
    }

    /** Test keyboard has a field; Apply new reopens the themes list. */
    @Test
    fun testKeyboard() {
        val t = open(start(DashboardActivity::class.java), R.id.cardTest, TestKeyboardActivity::class.java)
        // The field accepts text input, so the keyboard can be tried on it.
        assertTrue(t.findViewById<EditText>(R.id.edtTest).onCheckIsTextEditor())
        // Apply new starts the themes list and finishes the test screen.
        t.click(R.id.btnApplyNew)
        assertEquals(ThemesActivity::class.java.name, TestSupport.nextStarted(t)?.component?.className)
        assertTrue(t.isFinishing)
    }

    /** Server values reach remoteAdSettings and its cache; off skips the splash ad and hides the banner. */
    @Test
    fun serverValuesSwitchAdsOff() {
        // Values are set before launch so the splash reads them; all_inter was not set and comes
        // out on.
        FirebaseRemoteConfig.setServerValue("splash_inter", "off")
        FirebaseRemoteConfig.setServerValue("banner_dash_ad", "off")
        val d = start(DashboardActivity::class.java)
        val r = RemoteDataConfig.remoteAdSettings
        assertEquals(listOf("off", "off", "on"), listOf(r.splash_inter, r.banner_dash_ad, r.all_inter).map { it.value })
        // The fetched settings are also cached in SharedPrefs and compare equal to the live
        // object.
        assertEquals(r, SharedPrefs(d).getCachedRemoteConfig())
        // The splash ad is still held: with splash_inter off Start did not use it, whereas in
        // splash using it leaves the holder null.
        assertNotNull(InterAdsSplash.mInterstitialAd)
        assertNotNull(InterAdApp.mInterstitialAd)
        val banner = d.findViewById<FrameLayout>(R.id.adViewBanner)
        // With banner_dash_ad off the container is gone and holds no view.
        assertTrue(banner.visibility == View.GONE && banner.childCount == 0)
    }

    /** A paid user meets no ad and every step goes on; unpaid, app ads load, and show before the step. */
    @Test
    fun purchaseGatesAds() {
        // Set before launch so the splash already sees a paid user: no splash ad loads, the banner
        // stays gone and a card opens its screen with no ad dialog first.
        SharedPrefs(TestSupport.app).setPurchase(true)
        val d = start(DashboardActivity::class.java)
        assertNull(InterAdsSplash.mInterstitialAd)
        assertEquals(View.GONE, d.findViewById<View>(R.id.adViewBanner).visibility)
        d.click(R.id.cardThemes)
        assertNull(ShadowDialog.getLatestDialog())
        assertEquals(ThemesActivity::class.java.name, TestSupport.nextStarted(d)?.component?.className)
        // n counts runs of the continuation. A load that is skipped calls it: paid gives n=1,
        // unpaid with off gives n=2, while unpaid with on loads an ad and leaves n at 2.
        var n = 0
        d.loadInterApp("on", "id") { n++ }
        TestSupport.idle()
        assertEquals(1, n)
        assertNull(InterAdApp.mInterstitialAd)
        SharedPrefs(d).setPurchase(false)
        d.loadInterApp("off", "id") { n++ }
        TestSupport.idle()
        assertEquals(2, n)
        assertNull(InterAdApp.mInterstitialAd)
        d.loadInterApp("on", "id") { n++ }
        TestSupport.idle()
        val ad = InterAdApp.mInterstitialAd
        assertTrue(n == 2 && ad != null)
        // Showing a loaded ad does not continue at once (n stays 2); after idle n is 3 and a
        // different ad is loaded in its place. Paid again, show continues (n=4) and leaves that ad
        // untouched.
        d.showInterApp("on") { n++ }
        assertEquals(2, n)
        TestSupport.idle()
        val next = InterAdApp.mInterstitialAd
        assertTrue(n == 3 && next != null && next !== ad)
        SharedPrefs(d).setPurchase(true)
        d.showInterApp("on") { n++ }
        TestSupport.idle()
        assertTrue(n == 4 && InterAdApp.mInterstitialAd === next)
    }

    /** Each button shown only as a placeholder image carries a word, untinted; shift's three states differ. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun placeholderButtonsShowAWord() {
        val d = start(DashboardActivity::class.java)
        // Selects the English layout before the keyboard starts.
        SessionManager(TestSupport.app).selectedKeyboard = "ENGLISH"
        val k = KeyboardHarness().start()
        // The emoji tab's parent is the tab row, and every child of it is taken as an ImageView.
        val tabs = k.view.findViewById<View>(R.id.emojis_tab_keyboard).parent as android.view.ViewGroup
        val images = listOf(d.findViewById<ImageView>(R.id.imageView), k.host.findViewById(R.id.imageView),
            open(d, R.id.cardQRText, TextQRScreen::class.java).findViewById(R.id.imgClear),
            open(d, R.id.btnPremium, PremiumActivity::class.java).findViewById(R.id.imgClose)) +
            (0 until tabs.childCount).map { tabs.getChildAt(it) as ImageView }
        // Four single images plus the tab row make 13, so the row holds nine tabs.
        assertEquals(13, images.size)
        // Each must be untinted and draw more than one opaque colour, which hasWord reads as a
        // word on a shape.
        images.forEach { assertNull(it.imageTintList); assertTrue(it.drawable.toBitmap().hasWord()) }
        // Shift is the key whose first code is -1.
        val shift = k.view.findViewById<KeyboardView>(R.id.keyboard).keyboard.keys.first { it.codes[0] == -1 }
        // Index 0 is the icon before any press, 1 and 2 after one and two shift presses.
        val states = (0..2).map { if (it > 0) k.type(-1); shift.icon!!.toBitmap() }
        states.forEach { assertTrue(it.hasWord()) }
        // The pixel at x=1 on the middle row must differ in all three states.
        assertEquals(3, states.map { it.getPixel(1, it.height / 2) }.toSet().size)
    }

    /** A word on a solid shape: more than one opaque colour in it. */
    private fun Bitmap.hasWord() = (0 until width).flatMap { x -> (0 until height).map { y -> getPixel(x, y) } }
        .filter { Color.alpha(it) == 255 }.toSet().size > 1
}
