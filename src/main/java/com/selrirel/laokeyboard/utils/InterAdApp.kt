/*
 * Keeps one shared Ad Manager interstitial in companion-object state, loads it and shows it later.
 * loadInterstitialAd requests an ad only while none is held, and stores it when it loads.
 * showInterExt shows the stored ad if there is one, and otherwise calls dismissListener at once.
 * After the ad is dismissed or fails to show, it is cleared and a new load starts, so a later
 * showInterExt can find a fresh ad. All fields live in the companion object and are shared by
 * every caller in the process.
 */
package com.selrirel.laokeyboard.utils

import android.app.Activity
import android.util.Log
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback

class InterAdApp {

    companion object {

        /**
         * Holds the ad from onAdLoaded until it is dismissed or fails to show; while it is
         * non-null, loadInterstitialAd makes no new request.
         */
        var mInterstitialAd: AdManagerInterstitialAd? = null
        var mAdIsLoading = false
        var mAdIsLoaded = false

        /**
         * Set true while an ad is on screen, and cleared by the dismiss and failure paths.
         */
        var interstitialAdShowing = false
        var isAppOpen = false

        internal var retryAttemptCount: Int = 0 //ad retry count
        internal var retryAttemptFailedShow: Int = 0 //interstitialAd failed to show count


        /**
         * A non-empty adId only decides whether a request is made, because the ad unit actually
         * loaded is read from RemoteDataConfig.remoteAdSettings.app_inter_id. dismissListener is
         * never called by the load itself and is only passed on to the retry.
         */
        fun loadInterstitialAd(context: Activity, adId: String, dismissListener: () -> Unit) {

            if (mInterstitialAd == null) {
                if (adId != "") {
                    val adRequest = AdManagerAdRequest.Builder().build()
                    AdManagerInterstitialAd.load(context,
                        RemoteDataConfig.remoteAdSettings.app_inter_id.value,
                        adRequest, object : AdManagerInterstitialAdLoadCallback() {
                            override fun onAdFailedToLoad(adError: LoadAdError) {
                                mInterstitialAd = null
                                mAdIsLoading = false
                                mAdIsLoaded = false
                                interstitialAdShowing = false
                                isAppOpen = false

                                // With retryAttemptCount at 0, the first failure schedules one
                                // reload after 5000 ms and raises the count to 1. From then on,
                                // failures schedule nothing, but the failure event is still sent
                                // every time.
                                if (retryAttemptCount < 1) {

                                    retryAttemptCount++

                                    afterDelay(5000) {
                                        loadInterstitialAd(context, adId, dismissListener)
                                    }
                                }


                                sendEvents("Lao_28_AppInterFailed", "_AppInterFailed")

                            }

                            override fun onAdLoaded(interstitialAd: AdManagerInterstitialAd) {
                                Log.d("AdStatus***", "Ad was loaded.")
                                mInterstitialAd = interstitialAd
                                mAdIsLoading = false
                                mAdIsLoaded = true

                                sendEvents("Lao_28_AppInterLoaded", "_AppInterLoaded")


                            }
                        })
                }
                else {

                    // With an empty id, no request is made and the state stays marked as not
                    // loaded.
                    mInterstitialAd = null
                    mAdIsLoading = false
                    mAdIsLoaded = false
                }
            }
        }

        fun showInterExt(context: Activity, dismissListener: () -> Unit) {

            if (mInterstitialAd != null) {

                interstitialAdShowing = true

                // The callback is set before show, so every end of the ad clears the held ad and
                // hands control back through dismissListener.
                mInterstitialAd?.fullScreenContentCallback =
                    object : FullScreenContentCallback() {
                        override fun onAdDismissedFullScreenContent() {

                            mInterstitialAd = null
                            interstitialAdShowing = false
                            isAppOpen = false

                            // The caller resumes before the replacement load starts. The reload
                            // gets an empty listener, so its retry never calls this caller back.
                            dismissListener()


                            loadInterstitialAd( context, RemoteDataConfig.remoteAdSettings.app_inter_id.value, {} )

                            sendEvents("Lao_28_AppInterDismissed", "_AppInterDismissed")
                        }

                        override fun onAdFailedToShowFullScreenContent(adError: AdError) {

                            // Clearing the ad here lets the loadInterstitialAd below pass its null
                            // check and request a replacement.
                            mInterstitialAd = null
                            if (retryAttemptFailedShow < 1) {

                                retryAttemptFailedShow++

                            }

                            interstitialAdShowing = false
                            dismissListener()

                            loadInterstitialAd( context, RemoteDataConfig.remoteAdSettings.app_inter_id.value, {} )


                            sendEvents("Lao_28_AppInterFailedShow", "_AppInterFailedShow")
                        }

                        override fun onAdShowedFullScreenContent() {
                            interstitialAdShowing = true


                            sendEvents("Lao_28_AppInterShowed", "_AppInterShowed")
                        }

                        override fun onAdImpression() {
                            interstitialAdShowing = true

                            super.onAdImpression()
                        }
                    }
                mInterstitialAd?.show(context)
            }
            else {
                // With no ad ready, the caller is released at once instead of waiting for a load.
                interstitialAdShowing = false
                isAppOpen = false
                dismissListener()

            }
        }
    }

}
