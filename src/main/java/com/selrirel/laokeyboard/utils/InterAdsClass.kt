/*
 * Loads one interstitial for a given id, shows it as soon as it arrives, and resumes the caller
 * through dismissListener when the flow ends. Three paths can end the wait: a failed load, the ad
 * being closed or failing to show, or an 8000 ms timeout. They share the mAdIsLoading flag, so
 * whichever path clears it first decides the outcome, and late callbacks return early. Each call
 * replaces the shared companion-object state.
 */
package com.selrirel.laokeyboard.utils

import android.app.Activity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback
import android.util.Log

class InterAdsClass {

    companion object{
        var mInterstitialAd: AdManagerInterstitialAd? = null
        var mAdIsLoading = false
        var mAdIsLoaded = false
        var interstitialAdShowing = false

        var isAppOpen = false

        /**
         * With an empty adId, no request is made, no timeout is scheduled and dismissListener is
         * not called.
         */
        fun loadSplashInter(context: Activity, adId: String, dismissListener: () -> Unit){

            if (adId != ""){

                val adRequest = AdManagerAdRequest.Builder().build()

                // Set before the request starts, and read by both load callbacks and by the
                // timeout.
                mAdIsLoading = true

                AdManagerInterstitialAd.load(context, adId, adRequest, object : AdManagerInterstitialAdLoadCallback() {
                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        // After the timeout the caller has already resumed.
                        if (!mAdIsLoading) return
                        mInterstitialAd = null
                        mAdIsLoading = false
                        mAdIsLoaded = false
                        interstitialAdShowing = false

                        isAppOpen = false

                        // A failed load hands control back at once, with no retry.
                        dismissListener()

                    }

                    override fun onAdLoaded(interstitialAd: AdManagerInterstitialAd) {
                        Log.d("InterAd***", "Ad was loaded.")
                        // An ad that arrives after the timeout is not shown over the next screen.
                        if (!mAdIsLoading) return
                        mInterstitialAd = interstitialAd
                        mAdIsLoading = false
                        mAdIsLoaded = true

                        // The ad is shown straight away, so the caller's dismissListener is held
                        // back until the ad is closed or fails to show.
                        adCloseFun(context,dismissListener)


                    }
                })

                // Give up waiting if nothing has loaded after the timeout
                afterDelay(8000){
                    // 8000 ms after the request, an ad that is still loading counts as a timeout.
                    // An ad that has loaded or failed is left to its own callbacks.
                    if (mAdIsLoading && !mAdIsLoaded && mInterstitialAd == null){
                        // For example, if neither callback has arrived after 8000 ms, mAdIsLoading
                        // is still true and the ad is still null, so the caller resumes here.
                        // Clearing the flag then makes both late callbacks return.
                        dismissListener()
                        mInterstitialAd = null
                        mAdIsLoading = false
                        mAdIsLoaded = false
                    }
                }

            }


        }

        /**
         * Both full-screen callbacks call dismissListener before they clear the state. If no ad is
         * held, the state is reset and dismissListener runs at once.
         */
        fun adCloseFun(context: Activity, dismissListener: () -> Unit) {

            if (mInterstitialAd != null) {

                mInterstitialAd?.fullScreenContentCallback =
                    object : FullScreenContentCallback() {
                        override fun onAdDismissedFullScreenContent() {
                            // No reload follows a dismissal; a new ad needs another
                            // loadSplashInter call.
                            dismissListener()
                            mInterstitialAd = null

                            mAdIsLoading = false
                            interstitialAdShowing = false
                            isAppOpen = false
                        }

                        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                            dismissListener()

                            mInterstitialAd = null
                            mAdIsLoading = false
                            interstitialAdShowing = false

                        }

                        override fun onAdShowedFullScreenContent() {
                            interstitialAdShowing = true
                        }


                        override fun onAdImpression() {
                            interstitialAdShowing = true
                            super.onAdImpression()
                        }


                    }
                mInterstitialAd?.show(context)

            }
            else{
                // Resetting every flag here keeps a later loadSplashInter from inheriting a stale
                // loading state.
                mInterstitialAd = null
                mAdIsLoading = false
                mAdIsLoaded = false

                interstitialAdShowing = false
                isAppOpen = false
                dismissListener()
            }
        }
    }
}
