/*
 * Loads a rewarded interstitial ad through Google Mobile Ads and shows it as soon as it arrives,
 * keeping all ad state in companion-object fields shared across the process. loadRewardedInterAd
 * calls dialogInitFunAd, requests the ad, and on success passes control to showRewardInter.
 * showRewardInter sets a FullScreenContentCallback and then shows the ad. The two listeners given
 * to the load call are carried through to the show call: loadedListener runs when the ad is
 * dismissed or fails to show, and failListener runs when loading fails or no ad is held.
 */
package com.selrirel.laokeyboard.utils

import android.app.Activity
import android.util.Log
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback

class RewardedInterAd {
    companion object{
    var isAppOpen: Boolean = false
    /**
     * Set true while the ad is on screen, and cleared on every path where the ad is dismissed,
     * fails, or is missing.
     */
    var rewardedInterShowing: Boolean = false
    /**
     * Holds at most one ad; it is cleared after dismissal or failure so that the next load call
     * sends a new request.
     */
    var mRewardedAd: RewardedInterstitialAd? = null
    var mAdIsLoading = false
    var mAdIsLoaded = false

    // Loads the ad and shows it as soon as it is loaded; if an ad is already held, the state is reset instead.
    fun loadRewardedInterAd(
        context: Activity,
        loadedListener: () -> Unit,
        failListener: () -> Unit,
        adId: String,
    ) {
        if (mRewardedAd == null) {
            dialogInitFunAd(context)
            val adRequest = AdRequest.Builder().build()

            RewardedInterstitialAd.load(
                context,
                adId,
                adRequest,
                object : RewardedInterstitialAdLoadCallback() {
                    override fun onAdLoaded(ad: RewardedInterstitialAd) {
                        Log.d("AdStatus***", "Ad was loaded.")
                        mRewardedAd = ad
                        // The ad is shown straight from the load callback with the same listeners,
                        // so for the caller, loading and showing are a single step.
                        showRewardInter(context, loadedListener, failListener)

                    }

                    // On a load failure, every shared flag is cleared and failListener runs;
                    // loadedListener is not called on this path.
                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        Log.d("AdStatus***", adError.toString())
                        mRewardedAd = null
                        dismissAdDialogAd(context)
                        failListener()
                        mRewardedAd = null
                        mAdIsLoading = false
                        mAdIsLoaded = false
                        rewardedInterShowing = false
                        isAppOpen = false


                    }
                })
        } else {
            // Neither listener runs in this branch; dropping the held ad makes the next call start
            // a fresh load.
            mRewardedAd = null
            mAdIsLoading = false
            mAdIsLoaded = false
        }
    }

    fun showRewardInter(
        context: Activity,
        loadedListener: () -> Unit,
        failListener: () -> Unit,
    ) {

        if (mRewardedAd != null) {
            dismissAdDialogAd(context)
            rewardedInterShowing = true
            // The callback has to be in place before show() is called, so that dismissal and
            // show-failure events reach it.
            mRewardedAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    // Clearing the ad here lets a later loadRewardedInterAd call request a new ad
                    // instead of taking the reset branch.
                    mRewardedAd = null
                    rewardedInterShowing = false
                    isAppOpen = false
                    loadedListener()
                    dismissAdDialogAd(context)
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    mRewardedAd = null
                    rewardedInterShowing = false
                    loadedListener()
                }

                override fun onAdShowedFullScreenContent() {
                    rewardedInterShowing = true
                }

                override fun onAdImpression() {
                    rewardedInterShowing = true
                    super.onAdImpression()
                }
            }
            // The reward callback only logs, so nothing about the reward reaches the caller.
            mRewardedAd!!.show(context, OnUserEarnedRewardListener {
                Log.e("AdStatus***", "User earned the reward.")

            })

        } else {
            // Reached when showRewardInter is called directly with no ad held; the flags are
            // cleared and failListener runs.
            rewardedInterShowing = false
            isAppOpen = false
            failListener()
            dismissAdDialogAd(context)

        }
    }
}
}
