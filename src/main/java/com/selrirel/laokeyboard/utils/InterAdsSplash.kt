/*
 * Preloads one splash interstitial and shows it later on request, passing an event name to
 * sendEvents at each stage. loadSplashInter only requests the ad, and stores it in mInterstitialAd
 * when it loads. adCloseFun shows whatever is stored at that moment, or calls dismissListener at
 * once if nothing has loaded. Nothing here waits for a load that is still in progress. So whether
 * the ad appears depends on how long the caller waits between the two calls.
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

class InterAdsSplash {

    companion object{

        var mInterstitialAd: AdManagerInterstitialAd? = null
        var mAdIsLoading = false
        var mAdIsLoaded = false


        fun loadSplashInter(context: Activity, adId: String){

            // No request is made when isBillPayed or isAdShowed is true.
            if (!SharedPrefs(context).isBillPayed && !SharedPrefs(context).isAdShowed){

                // With an empty id, no request is made.
                if (adId != ""){

                    val adRequest = AdManagerAdRequest.Builder().build()

                    // Cleared by either load callback.
                    mAdIsLoading = true

                    AdManagerInterstitialAd.load(context, adId, adRequest, object : AdManagerInterstitialAdLoadCallback() {
                        override fun onAdFailedToLoad(adError: LoadAdError) {
                            Log.d("InterAd***", adError.message)
                            // A failed load leaves the ad null, so a later adCloseFun skips
                            // straight to dismissListener.
                            mInterstitialAd = null
                            mAdIsLoading = false

                            sendEvents("Lao_28_SplashInterFailed", "_SplashInterFailed")



                        }

                        override fun onAdLoaded(interstitialAd: AdManagerInterstitialAd) {
                            Log.d("InterAd***", "Ad was loaded.")
                            mInterstitialAd = interstitialAd
                            mAdIsLoading = false


                            sendEvents("Lao_28_SplashInterLoaded", "_SplashInterLoaded")
                        }
                    })

                }

            }

        }

        /**
         * Must come after loadSplashInter has had time to finish, since only an ad that has
         * already loaded can be shown.
         */
        fun adCloseFun(context: Activity, dismissListener: () -> Unit){

            if (mInterstitialAd != null) {

                mInterstitialAd?.fullScreenContentCallback =
                    object : FullScreenContentCallback() {
                        override fun onAdDismissedFullScreenContent() {
                            // The caller resumes before the ad reference is dropped, and no reload
                            // follows.
                            dismissListener()
                            mInterstitialAd = null
                            mAdIsLoading = false


                            sendEvents("Lao_28_SplashInterDismiss", "_SplashInterDismiss")
                        }

                        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                            dismissListener()
                            mInterstitialAd = null
                            mAdIsLoading = false


                            sendEvents("Lao_28_SplashInterFailToShow", "_SplashInterFailToShow")
                        }

                        override fun onAdShowedFullScreenContent() {

                            sendEvents("Lao_28_SplashInterShowed", "_SplashInterShowed")

                        }


                    }
                mInterstitialAd?.show(context)

            }
            else{
                // With no ad loaded, the flags are reset and the caller continues without an ad.
                mInterstitialAd = null
                mAdIsLoading = false
                mAdIsLoaded = false
                dismissListener()
            }
        }

    }

}
