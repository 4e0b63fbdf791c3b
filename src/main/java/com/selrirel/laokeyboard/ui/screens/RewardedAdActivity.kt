/*
 * Shows an ad screen that loads a rewarded interstitial when the cached remote config turns it on,
 * and falls back to a plain interstitial if that load fails. onCreate draws edge to edge, pads the
 * root for system bars, wires the close button, starts ad loading and then records in SharedPrefs
 * that an ad was shown. All ad ids and the on/off switch come from the cached config, so nothing
 * is fetched here.
 */
package com.selrirel.laokeyboard.ui.screens

import android.os.Bundle
import android.util.Log
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.selrirel.laokeyboard.R
import com.selrirel.laokeyboard.databinding.ActivityRewardedAdBinding
import com.selrirel.laokeyboard.utils.InterAdsClass
import com.selrirel.laokeyboard.utils.RewardedInterAd
import com.selrirel.laokeyboard.utils.SharedPrefs
import com.selrirel.laokeyboard.utils.setSafeOnClickListener

class RewardedAdActivity : AppCompatActivity() {
    lateinit var binding: ActivityRewardedAdBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityRewardedAdBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // enableEdgeToEdge lets content draw behind the status and navigation bars, so the root
        // view is padded by their insets. Returning the insets unchanged passes them on to child
        // views.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        setClicks()
        adsFun()
        // The mark is written as soon as loading starts, whether or not an ad later loads or is
        // shown.
        SharedPrefs(this).setAdShowed(true)
    }

    private fun setClicks() {
        binding.btnClose.setSafeOnClickListener {
            finish()
        }
    }

    private fun adsFun() {
        // getCachedRemoteConfig can yield null. The safe calls then make all three values null,
        // the on-check below fails and no ad is requested.
        val pref = SharedPrefs(this).getCachedRemoteConfig()
        val adValue = pref?.rewarded_inter?.value
        val rewardAdId = pref?.rewarded_inter_id?.value
        val rewardFailId = pref?.rewarded_fail_inter_id?.value
        // These log at error level and print "null" for any missing setting.
        Log.e("Time***adValue", adValue.toString())
        Log.e("Time***adId", rewardAdId.toString())
        Log.e("Time***rewardedFailId", rewardFailId.toString())
        // The switch must equal "on" exactly, case included, and an ad id must exist. A missing
        // fail id only disables the fallback, not the rewarded load.
        if (adValue == "on" && rewardAdId != null) {
            // Falls back to an interstitial when the rewarded ad fails to load
            RewardedInterAd.loadRewardedInterAd(this, {}, {
                // The interstitial fallback runs only when a fail id is configured. It skips
                // loadInterSplash, which the ad-shown mark set in onCreate would turn off.
                if (rewardFailId != null) InterAdsClass.loadSplashInter(this, rewardFailId) {}
            }, rewardAdId)
        }
    }
}
