/*
 * Runs the app's screens under Robolectric to check the premium purchase flow and the ad rules.
 * Helpers launch the splash, click through to the dashboard and follow each started intent to its
 * activity, idling the main looper so that posted work runs; later() advances fake time. Remote ad
 * ids come from server values set per test and purchases from a queue in BillingClient. Both,
 * together with the app statics, are cleared before and after every test so that no state crosses
 * tests. The keyboard prompt tests write last_activity_shown_time directly to move the six-hour
 * window.
 */
package com.selrirel.laokeyboard

import android.os.Looper
import android.preference.PreferenceManager
import android.view.View
import android.widget.FrameLayout
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.selrirel.laokeyboard.TestSupport.app
import com.selrirel.laokeyboard.TestSupport.click
import com.selrirel.laokeyboard.TestSupport.follow
import com.selrirel.laokeyboard.TestSupport.idle
import com.selrirel.laokeyboard.ui.screens.*
import com.selrirel.laokeyboard.utils.*
import org.junit.After
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowInstrumentation
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PremiumAdsTest {
    private val ids = listOf("splash_inter_id", "app_inter_id", "banner_ad_id")

    /**
     * Runs both before and after each test, so a failing test cannot leave server values or queued
     * purchases behind for the next one.
     */
    @Before @After
    fun reset() {
        TestSupport.resetStatics()
        ids.forEach { FirebaseRemoteConfig.setServerValue(it, null) }
        (BillingClient::class.java.getDeclaredField("testPurchases").apply { isAccessible = true }
            .get(null) as java.util.ArrayDeque<*>).clear()
    }

    private fun splash(): SplashActivity {
        TestSupport.setDefaultKeyboard(true)
        // The safe-click window counts from boot, so the first click needs a second of uptime.
        return (TestSupport.launch().get() as SplashActivity).also { later(1) }
    }

    /**
     * Advances the main looper's fake clock by s seconds, running every task that falls due in
     * that time.
     */
    private fun later(s: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(s))

    private fun dashboard(s: SplashActivity = splash()): DashboardActivity {
        click(s.findViewById(R.id.btnSplashStart))
        // Clicks start on the splash, opens the activity that the click started, then idles so
        // that its setup work has run.
        return follow(s, DashboardActivity::class.java).also { idle() }
    }

    private fun premium(from: android.app.Activity) =
        follow(from, PremiumActivity::class.java).also { idle() }

    /**
     * Class name of the next activity started from a, or null when none was started.
     */
    private fun started(a: android.app.Activity) = TestSupport.nextStarted(a)?.component?.className

    private fun banner(d: DashboardActivity) = d.findViewById<FrameLayout>(R.id.adViewBanner)

    /** Premium from the dashboard and a toolbar; no purchase gives the failure toast; Upgrade retries; Continue and close leave. */
    @Test
    fun premiumUnpaidFailsAndLeaves() {
        val d = dashboard()
        click(d.findViewById(R.id.btnPremium))
        val p = premium(d)
        // Reads the private productDetails field to check that the screen loaded the
        // premium_upgrade product.
        val pd = PremiumActivity::class.java.getDeclaredField("productDetails").apply { isAccessible = true }
        assertEquals("premium_upgrade", (pd.get(p) as ProductDetails).productId)
        // With no purchase queued, opening the premium screen already shows the failure toast.
        assertEquals("Premium Purchase Failed", ShadowToast.getTextOfLatestToast())
        val n = ShadowToast.shownToastCount()
        click(p.findViewById(R.id.btnUpgrade))
        // Upgrade tries again and shows exactly one more failure toast.
        assertEquals(n + 1, ShadowToast.shownToastCount())
        assertEquals("Premium Purchase Failed", ShadowToast.getTextOfLatestToast())
        click(p.findViewById(R.id.btnContinue))
        assertTrue(p.isFinishing)
        // The second way in is the Themes toolbar, left this time through the close icon.
        click(d.findViewById(R.id.cardThemes))
        val t = follow(d, ThemesActivity::class.java)
        click(t.findViewById(R.id.btnPremium))
        val p2 = premium(t)
        click(p2.findViewById(R.id.imgClose))
        assertTrue(p2.isFinishing)
        assertFalse(SharedPrefs(app).isBillPayed)
    }

    /** A handed purchase is acknowledged, stored, opens the dashboard; then no ads load and the keyboard prompt stays off. */
    @Test
    fun purchaseMakesAppAdFree() {
        val d = dashboard()
        // A purchase with only a token and an empty signature, queued to reach the premium screen
        // as it opens.
        val buy = Purchase("{\"purchaseToken\":\"t1\"}", "")
        BillingClient.queuePurchaseForTest(buy)
        click(d.findViewById(R.id.btnPremium))
        val p = premium(d)
        assertTrue(buy.isAcknowledged)
        assertTrue(SharedPrefs(app).isBillPayed)
        assertTrue(p.isFinishing)
        // Finishing premium starts a fresh dashboard, which must show an empty, hidden banner.
        val d2 = follow(p, DashboardActivity::class.java).also { idle() }
        assertEquals(View.GONE, banner(d2).visibility)
        assertEquals(0, banner(d2).childCount)
        var calls = 0
        d2.loadInterSplash(d2, "on", "x") { calls++ }
        d2.loadInterApp("on", "x") { calls++ }
        // Both load helpers ran their callbacks synchronously, before any idle, without loading an
        // ad.
        assertEquals(2, calls)
        splash()
        assertNull(InterAdsSplash.mInterstitialAd)
        assertNull(InterAdApp.mInterstitialAd)
        assertFalse(InterAdsClass.mAdIsLoaded)
        // Sets the last show seven hours back (now minus 25,200,000 ms), past the six-hour wait,
        // yet the prompt stays off for a paying user.
        lastShown(-7)
        val k = KeyboardHarness().start()
        later(3)
        assertEquals(View.GONE, k.view.findViewById<View>(R.id.constPremium).visibility)
        assertNull(shadowOf(app).nextStartedActivity)
    }

    /** With switches on, the splash, Themes and Text QR interstitials and the banner run, and each screen opens after. */
    @Test
    fun adsRunAndScreensOpen() {
        val s = splash()
        assertNotNull(InterAdsSplash.mInterstitialAd)
        val d = dashboard(s)
        // Moving to the dashboard used and released the splash interstitial.
        assertNull(InterAdsSplash.mInterstitialAd)
        assertEquals(true, SmartBannerAd.adLoaded)
        assertSame(banner(d), SmartBannerAd.bannerAdView!!.parent)
        assertEquals(View.VISIBLE, banner(d).visibility)
        // A click replaces the banner instead of adding a second one beside it.
        SmartBannerAd.bannerAdView!!.adListener!!.onAdClicked()
        idle()
        assertEquals(1, banner(d).childCount)
        click(d.findViewById(R.id.cardThemes))
        // The Themes card shows the InterAdsClass interstitial, and ThemesActivity starts after
        // it.
        assertTrue(InterAdsClass.mAdIsLoaded)
        assertEquals(ThemesActivity::class.java.name, started(d))
        // Preloads the app interstitial with the remote id so that the Text QR card has an ad to
        // show.
        d.loadInterApp("on", RemoteDataConfig.remoteAdSettings.app_inter_id.value) {}
        idle()
        val ad = InterAdApp.mInterstitialAd
        assertNotNull(ad)
        click(d.findViewById(R.id.cardQRText))
        assertEquals(TextQRScreen::class.java.name, started(d))
        // After the Text QR card, InterAdApp holds a different ad from the one shown, or none.
        assertNotSame(ad, InterAdApp.mInterstitialAd)
        // The banner goes with its screen; a banner dropped while still loading leaves its layout.
        ShadowInstrumentation.getInstrumentation().callActivityOnDestroy(d)
        assertEquals(0, banner(d).childCount)
        assertNull(SmartBannerAd.bannerAdView)
        val first = FrameLayout(d)
        // Two banner loads back to back before any idle; the first layout must end empty.
        SmartBannerAd.loadSmartBannerAd(d, first, "x", "on", {}, {})
        SmartBannerAd.loadSmartBannerAd(d, FrameLayout(d), "x", "on", {}, {})
        idle()
        assertEquals(0, first.childCount)
    }

    /** With blank ad ids nothing loads, the banner hides, and every guarded screen still opens. */
    @Test
    fun blankAdIdsStillOpenScreens() {
        // Blank server values replace the three ids for this test.
        ids.forEach { FirebaseRemoteConfig.setServerValue(it, "") }
        val d = dashboard()
        assertEquals(View.GONE, banner(d).visibility)
        assertNull(SmartBannerAd.bannerAdView)
        d.loadInterApp("on", "") {}
        click(d.findViewById(R.id.cardQRText))
        assertEquals(TextQRScreen::class.java.name, started(d))
        // A failed interstitial resumes its caller once, not again at the timeout.
        var calls = 0
        // An id of a single space fails, and nine seconds of fake time pass any timeout without a
        // second callback.
        d.loadInterSplash(d, "on", " ") { calls++ }
        later(9)
        assertEquals(1, calls)
    }

    /**
     * Stores now plus the given hours in milliseconds; negative hours put the last show in the
     * past, and commit writes it at once.
     */
    private fun lastShown(hours: Long) = PreferenceManager.getDefaultSharedPreferences(app).edit()
        .putLong("last_activity_shown_time", System.currentTimeMillis() + hours * 3_600_000).commit()

    /** 6 h after the first recorded show, the keyboard shows its prompt and opens the rewarded ad screen, with the interstitial fallback. */
    @Test
    fun keyboardPromptOpensRewardedAd() {
        // Caches the default settings, whose ids the rewarded screen reads from SharedPrefs.
        SharedPrefs(app).saveCachedRemoteConfig(RemoteAdSettings())
        lastShown(-7)
        val k = KeyboardHarness().start()
        val prompt = k.view.findViewById<View>(R.id.constPremium)
        assertEquals(View.VISIBLE, prompt.visibility)
        // Two seconds later the prompt hides and starts RewardedAdActivity.
        later(2)
        assertEquals(View.GONE, prompt.visibility)
        val i = shadowOf(app).nextStartedActivity
        assertEquals(RewardedAdActivity::class.java.name, i.component!!.className)
        // Builds the rewarded screen from the started intent; the reward is logged and no
        // interstitial is used.
        Robolectric.buildActivity(RewardedAdActivity::class.java, i).setup()
        idle()
        assertTrue(SharedPrefs(app).isAdShowed)
        assertTrue(ShadowLog.getLogsForTag("AdStatus***").any { it.msg == "User earned the reward." })
        assertFalse(InterAdsClass.mAdIsLoaded)
        // With a blank rewarded id, the same screen falls back to the interstitial.
        SharedPrefs(app).saveCachedRemoteConfig(RemoteAdSettings(rewarded_inter_id = RemoteAdValue("")))
        Robolectric.buildActivity(RewardedAdActivity::class.java, i).setup()
        idle()
        assertTrue(InterAdsClass.mAdIsLoaded)
    }

    /** The first show only records the time, and a show sooner than 6 h only clears the ad-shown mark. */
    @Test
    fun keyboardPromptWaitsSixHours() {
        val prefs = PreferenceManager.getDefaultSharedPreferences(app)
        // null means no stored time, which is the first show; -5 means a show five hours ago,
        // inside the six-hour wait.
        for (h in listOf<Long?>(null, -5)) {
            if (h != null) lastShown(h)
            val before = prefs.getLong("last_activity_shown_time", 0)
            // Sets the ad-shown mark first, so the test can see that both cases clear it.
            SharedPrefs(app).setAdShowed(true)
            val k = KeyboardHarness().start()
            later(3)
            assertEquals(View.GONE, k.view.findViewById<View>(R.id.constPremium).visibility)
            assertFalse(SharedPrefs(app).isAdShowed)
            assertNull(shadowOf(app).nextStartedActivity)
            // The first pass records a time, and the second must leave the stored time untouched.
            if (h == null) assertNotEquals(0L, prefs.getLong("last_activity_shown_time", 0))
            else assertEquals(before, prefs.getLong("last_activity_shown_time", 0))
        }
    }

    /** A pending or already acknowledged purchase grants nothing. */
    @Test
    fun pendingOrOwnedPurchaseGrantsNothing() {
        val d = dashboard()
        // This purchase reaches the screen as it opens and grants nothing.
        BillingClient.queuePurchaseForTest(Purchase("{\"purchaseToken\":\"p\",\"purchaseState\":4}", ""))
        click(d.findViewById(R.id.btnPremium))
        val p = premium(d)
        // An already acknowledged purchase gives the already-owned toast, stores nothing, and
        // leaves the screen open.
        BillingClient.queuePurchaseForTest(Purchase("{\"purchaseToken\":\"o\",\"acknowledged\":true}", ""))
        click(p.findViewById(R.id.btnUpgrade))
        assertEquals("You already own this item", ShadowToast.getTextOfLatestToast())
        assertFalse(SharedPrefs(app).isBillPayed)
        assertFalse(p.isFinishing)
        assertNull(started(p))
    }
}
