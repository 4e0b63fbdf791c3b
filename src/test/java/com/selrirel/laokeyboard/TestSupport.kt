package com.selrirel.laokeyboard

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.text.InputType
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.widget.EditText
import org.robolectric.RuntimeEnvironment
import com.selrirel.laokeyboard.android.SoftKeyboard
import com.selrirel.laokeyboard.ui.screens.KeyboardState
import com.selrirel.laokeyboard.ui.screens.TestKeyboardActivity
import com.selrirel.laokeyboard.utils.InterAdApp
import com.selrirel.laokeyboard.utils.InterAdsClass
import com.selrirel.laokeyboard.utils.InterAdsSplash
import com.selrirel.laokeyboard.utils.RemoteAdSettings
import com.selrirel.laokeyboard.utils.RemoteDataConfig
import com.selrirel.laokeyboard.utils.RewardedInterAd
import com.selrirel.laokeyboard.utils.SmartBannerAd
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** What the system does around the app in these tests: its launcher, its settings, its editors. */
object TestSupport {
    const val IME_ID = "com.toolapp.laokeyboard/com.selrirel.laokeyboard.android.SoftKeyboard"

    val app: Application get() = RuntimeEnvironment.getApplication()

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The user picked this keyboard as the default input method (or not). */
    fun setDefaultKeyboard(chosen: Boolean) {
        Settings.Secure.putString(app.contentResolver, Settings.Secure.DEFAULT_INPUT_METHOD,
            if (chosen) IME_ID else "com.example.other/.OtherIme")
    }

    /** Starts the launcher activity found through the package manager, as a home screen does. */
    fun launch(): ActivityController<out Activity> {
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(cls, intent).setup()
    }

    /** The activity the last call started, made and resumed. */
    fun <T : Activity> follow(from: Activity, cls: Class<T>): T {
        val next = shadowOf(from).nextStartedActivity
        check(next.component?.className == cls.name) { "started ${next.component} not $cls" }
        return Robolectric.buildActivity(cls, next).setup().get()
    }

    fun nextStarted(from: Activity): Intent? = shadowOf(from).nextStartedActivity

    /** The app's ad helpers and keyboard keep static state; each test starts without any. */
    fun resetStatics() {
        RemoteDataConfig.remoteAdSettings = RemoteAdSettings()
        InterAdApp.mInterstitialAd = null; InterAdApp.mAdIsLoaded = false
        InterAdsClass.mInterstitialAd = null; InterAdsClass.mAdIsLoaded = false
        InterAdsSplash.mInterstitialAd = null; RewardedInterAd.mRewardedAd = null
        SmartBannerAd.bannerAdView = null; SmartBannerAd.adLoaded = false
        SoftKeyboard.inputLayout = null
        KeyboardState.keyboard = null; KeyboardState.phoneKeyboard = null
    }

    fun click(v: View) {
        // setSafeOnClickListener ignores clicks that come within a second of the last one.
        com.selrirel.laokeyboard.utils.mLastClickTime = android.os.SystemClock.elapsedRealtime() - 1000
        v.performClick()
        idle()
    }
}

/** SoftKeyboard made as a service and handed an EditText's editor, as the system does. */
class KeyboardHarness {
    val host: TestKeyboardActivity = Robolectric.buildActivity(TestKeyboardActivity::class.java).setup().get()
    val editor: EditText = host.findViewById(R.id.edtTest)
    val ime: SoftKeyboard = Robolectric.buildService(SoftKeyboard::class.java).create().get()
    val view: View get() = SoftKeyboard.inputLayout!!

    init {
        // The system gives the input method its window token before it shows it.
        val window = android.inputmethodservice.InputMethodService::class.java.getDeclaredField("mWindow")
            .also { it.isAccessible = true }.get(ime)!!
        window.javaClass.getDeclaredMethod("setToken", android.os.IBinder::class.java)
            .also { it.isAccessible = true }.invoke(window, android.os.Binder())
    }

    fun start(inputType: Int = InputType.TYPE_CLASS_TEXT, imeOptions: Int = 0): KeyboardHarness {
        val info = EditorInfo().also { it.inputType = inputType; it.imeOptions = imeOptions }
        editor.inputType = inputType
        editor.imeOptions = imeOptions
        // As on a device, the editor handed to the keyboard is focused in a focused window.
        editor.requestFocus()
        (editor.rootView.parent as android.view.ViewRootImpl).windowFocusChanged(true)
        val ic = editor.onCreateInputConnection(info)
        val m = android.inputmethodservice.InputMethodService::class.java.getDeclaredMethod(
            "doStartInput", InputConnection::class.java, EditorInfo::class.java, Boolean::class.javaPrimitiveType)
        m.isAccessible = true
        m.invoke(ime, ic, info, false)
        ime.showWindow(true)
        TestSupport.idle()
        return this
    }

    fun type(vararg codes: Int) = codes.forEach { ime.onKey(it, null); TestSupport.idle() }

    fun typeText(text: String) = text.forEach { type(it.code) }

    val text: String get() = editor.text.toString()
}
