/*
 * Loads an anchored adaptive banner into a given container and keeps a single AdView in
 * object-level state that later calls reuse. Each call first checks the purchase and ad-shown
 * flags from SharedPrefs, then requires a non-empty ad unit id and adValue equal to "on". If any
 * check fails, failListener runs and the reference is cleared. With no banner held, a new one is
 * created, sized by getAdSize, loaded and attached to adContainer. With a banner held, adLoaded
 * decides whether loadListener runs or the banner is released.
 */
package com.selrirel.laokeyboard.utils

import android.app.Activity
import android.util.DisplayMetrics
import android.util.Log
import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError

object SmartBannerAd {
    var bannerAdView: AdView? = null
    var adLoaded = false

    fun loadSmartBannerAd(
        activity: Activity,
        adContainer: FrameLayout,
        adId: String,
        adValue: String,
        loadListener: () -> Unit,
        failListener: () -> Unit
    ) {

        // Each check builds a new SharedPrefs over the same preferences file, and either flag
        // being true skips loading.
        if (SharedPrefs(activity).isBillPayed || SharedPrefs(activity).isAdShowed) {
            failListener()
            bannerAdView = null

        } else {
            if (adId.isNotEmpty() && adValue == "on") {
                if (bannerAdView == null) {

                    bannerAdView = AdView(activity)
                    // adLoaded is reset for the new view so that the reuse branch cannot report an
                    // earlier banner as loaded.
                    adLoaded = false

                    bannerAdView!!.setAdSize(getAdSize(activity, adContainer))
                    bannerAdView?.adUnitId =
                        adId

                    val adRequest = AdRequest.Builder().build()
                    bannerAdView?.loadAd(adRequest)
                    bannerAdView?.adListener = object : AdListener() {
                        // A click drops the current banner and loads a fresh one
                        override fun onAdClicked() {
                            releaseBanner()
                            loadSmartBannerAd(activity,adContainer,adId,adValue,{},{})
                        }

                        override fun onAdClosed() {
                        }

                        // Clearing the reference means the next call builds a new AdView instead
                        // of taking the reuse branch.
                        override fun onAdFailedToLoad(adError: LoadAdError) {
                            failListener()
                            Log.e("error***", adError.toString())
                            bannerAdView = null
                            adContainer.beGone()

                        }

                        override fun onAdImpression() {

                        }

                        override fun onAdLoaded() {
                            adLoaded = true
                            loadListener()


                        }

                        override fun onAdOpened() {

                        }
                    }
                } else {
                    // A held banner that has finished loading only reports success. One that is
                    // still loading is released and failListener runs, so the next call creates a
                    // fresh view.
                    if (adLoaded) {
                        loadListener()
                    } else {
                        failListener()
                        releaseBanner()
                    }
                }


            } else {
                failListener()
                bannerAdView = null
            }
            // Attach the banner only if it is not already in a layout
            bannerAdView?.let {
                if (it.parent == null) {
                    adContainer.addView(it)
                }
            }


        }
    }

    /** Takes the held banner out of its layout and destroys it, so that nothing keeps it. */
    fun releaseBanner() {
        (bannerAdView?.parent as? ViewGroup)?.removeView(bannerAdView)
        bannerAdView?.destroy()
        bannerAdView = null
    }

    private fun getAdSize(activity: Activity, adContainer: FrameLayout): AdSize {

        val display = activity.windowManager.defaultDisplay
        val outMetrics = DisplayMetrics()
        display.getMetrics(outMetrics)
        val density = outMetrics.density
        // The width comes from the container in pixels, falling back to the full display width
        // while the container has not been laid out (width 0), and is then converted to dp; for
        // example, 1080 px at density 2.625 gives 411 dp.
        var adWidthPixels = adContainer.width.toFloat()
        if (adWidthPixels == 0f) {
            adWidthPixels = outMetrics.widthPixels.toFloat()
        }
        val adWidth = (adWidthPixels / density).toInt()
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth)
    }
}
