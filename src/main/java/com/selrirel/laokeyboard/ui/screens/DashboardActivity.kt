/*
 * Runs the home screen of the keyboard app: it inflates the layout through view binding, wires a
 * click handler onto each card, and shows a banner ad only when remote config allows it. Most
 * cards open another screen, and the interstitial-gated ones pass that navigation as a callback to
 * the ad helper along with a remote flag for that card. Back presses and the top image both lead
 * to the shared exit flow, and the shared banner is released when this screen is destroyed.
 */
package com.selrirel.laokeyboard.ui.screens

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import com.selrirel.laokeyboard.databinding.ActivityHomeBinding
import com.selrirel.laokeyboard.utils.RemoteDataConfig
import com.selrirel.laokeyboard.utils.SmartBannerAd
import com.selrirel.laokeyboard.utils.beGone
import com.selrirel.laokeyboard.utils.exitAppFun
import com.selrirel.laokeyboard.utils.feedbackFun
import com.selrirel.laokeyboard.utils.loadInterSplash
import com.selrirel.laokeyboard.utils.premiumFun
import com.selrirel.laokeyboard.utils.rateUsFun
import com.selrirel.laokeyboard.utils.setSafeOnClickListener
import com.selrirel.laokeyboard.utils.shareApp
import com.selrirel.laokeyboard.utils.showInterApp
import com.selrirel.laokeyboard.utils.showSmartBanner

class DashboardActivity : AppCompatActivity() {
    private lateinit var binding: ActivityHomeBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setClicks()
        loadBannerAd()
    }
    private fun loadBannerAd() {
        // The banner loads only when the remote value is exactly "on". Any other value, or a
        // failed load, hides the banner view with beGone.
        if (RemoteDataConfig.remoteAdSettings.banner_dash_ad.value == "on") {
            SmartBannerAd.loadSmartBannerAd(activity=this@DashboardActivity,  binding.bannerAdView!!.adViewBanner,adId = RemoteDataConfig.remoteAdSettings.banner_ad_id.value,adValue=RemoteDataConfig.remoteAdSettings.banner_dash_ad.value,
                loadListener = {
                    showSmartBanner(binding.bannerAdView!!.adViewBanner,RemoteDataConfig.remoteAdSettings.banner_dash_ad.value)
                },
                failListener = {
                    binding.bannerAdView!!.adViewBanner.beGone()
                })

        } else {
            binding.bannerAdView!!.adViewBanner.beGone()
        }
    }
    private fun setClicks(){
        val activity = this@DashboardActivity

        // This calls the overridden onBackPressed, so the image opens the same exit flow as the
        // system back button.
        binding.imageView!!.setSafeOnClickListener {
            activity.onBackPressed()
        }

        binding.btnPremium!!.setSafeOnClickListener {
            activity.premiumFun()
        }

        binding.cardThemes!!.setSafeOnClickListener{
            // The themes card uses loadInterSplash with both the theme_inter flag and the
            // app_inter_id ad unit. The other gated cards pass only a flag to showInterApp.
            activity.loadInterSplash(activity,RemoteDataConfig.remoteAdSettings.theme_inter.value, RemoteDataConfig.remoteAdSettings.app_inter_id.value
            ) {
                activity.startActivity(Intent(activity, ThemesActivity::class.java))
            }
        }

        binding.cardDisable!!.setSafeOnClickListener {

            // Opens the system input method picker, where the user can choose a different
            // keyboard.
            val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showInputMethodPicker()
        }

        binding.cardQRText!!.setSafeOnClickListener{
            activity.showInterApp(RemoteDataConfig.remoteAdSettings.text_qr_inter.value) {

                activity.startActivity(Intent(activity, TextQRScreen::class.java))
            }
        }

        binding.cardPrivacy!!.setSafeOnClickListener {
            activity.startActivity(Intent(activity, PrivacyActivity::class.java))
        }


        binding.cardSettings!!.setSafeOnClickListener {
            activity.showInterApp(RemoteDataConfig.remoteAdSettings.settings_inter.value) {
                // Only this launch sets FLAG_ACTIVITY_NEW_TASK. The other cards start their
                // screens with a plain intent.
                Intent(activity, SettingsScreen::class.java).apply {
                    this.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    activity.startActivity(this)
                }
            }

        }

        binding.cardRateUs!!.setSafeOnClickListener {

            activity.rateUsFun()
        }

        binding.cardExit!!.setSafeOnClickListener {
            activity.exitAppFun()
        }

        binding.cardShare!!.setSafeOnClickListener {
            activity.shareApp()
        }

        binding.cardFeedback!!.setSafeOnClickListener {
            activity.feedbackFun()

        }

        binding.cardTest!!.setSafeOnClickListener {
            activity.showInterApp( RemoteDataConfig.remoteAdSettings.test_inter.value) {

                activity.startActivity(Intent(activity, TestKeyboardActivity::class.java))
            }
        }
    }

    /**
     * The identity check releases the banner only if it is attached to this screen's container. A
     * banner held by another screen's layout is left alone.
     */
    override fun onDestroy() {
        // The process-wide banner is released with the screen whose layout holds it.
        if (SmartBannerAd.bannerAdView?.parent === binding.bannerAdView!!.adViewBanner) SmartBannerAd.releaseBanner()
        super.onDestroy()
    }

    /**
     * The default finish is replaced by exitAppFun, so leaving the dashboard always goes through
     * the app's exit handling.
     */
    override fun onBackPressed() {


        exitAppFun()
    }

}
