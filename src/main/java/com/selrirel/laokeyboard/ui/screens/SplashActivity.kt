/*
 * Launch screen that requests remote ad settings, runs a seven-second progress countdown and then
 * offers a start button that leads to keyboard setup or the dashboard. setupRemoteFun's first
 * callback starts loading the splash interstitial, and its second shows the start button early.
 * The timer is rebuilt on every resume and cancelled on pause, and its finish reveals the start
 * button. Pressing start either waits for the splash ad to close or starts an in-app ad load, then
 * navigates. The target is EnableActivity unless this keyboard is the selected input method, in
 * which case it is DashboardActivity.
 */
package com.selrirel.laokeyboard.ui.screens

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.provider.Settings
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.google.firebase.analytics.FirebaseAnalytics
import com.selrirel.laokeyboard.R
import com.selrirel.laokeyboard.databinding.ActivitySplashBinding
import com.selrirel.laokeyboard.utils.InterAdsSplash
import com.selrirel.laokeyboard.utils.RemoteDataConfig
import com.selrirel.laokeyboard.utils.beInVisible
import com.selrirel.laokeyboard.utils.beVisible
import com.selrirel.laokeyboard.utils.exitAppFun
import com.selrirel.laokeyboard.utils.loadInterApp
import com.selrirel.laokeyboard.utils.setSafeOnClickListener

class SplashActivity : AppCompatActivity() {
    lateinit var binding: ActivitySplashBinding
    /**
     * Readable from outside but set only in onTick, so it holds the last tick's remaining time and
     * is not reset on pause.
     */
    var millisUntilFinished: Long = 0
        private set
    private var countDownTimer: CountDownTimer? = null
    private var remoteConfig: RemoteDataConfig? = null

    companion object {
        /**
         * Static, and set in initFun, so it stays null until a SplashActivity has been created.
         */
        var firebaseAnalytics: FirebaseAnalytics? = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initFun()
        setClicks()
        setupRemoteFun()
    }

    private fun initFun() {
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
    }

    private fun setupRemoteFun() {
        remoteConfig = RemoteDataConfig()
        remoteConfig!!.getSplashRemoteConfig({
            val splashAdId = RemoteDataConfig.remoteAdSettings.splash_inter_id.value
            InterAdsSplash.loadSplashInter(this, splashAdId)
        }, {
            binding.btnSplashStart.beVisible()
        }, this)
    }


    private fun setClicks() {
        binding.btnSplashStart.setSafeOnClickListener {
            val splashInter = RemoteDataConfig.remoteAdSettings.splash_inter.value
            if (splashInter == "on") {
                // With splash ads on, navigation happens only inside adCloseFun's callback. The
                // other path fires loadInterApp with an empty callback and navigates without
                // waiting for it.
                InterAdsSplash.adCloseFun(this) { startActivityFun() }
            } else {
                loadInnerAd()
                startActivityFun()
            }

        }
    }

    private fun loadInnerAd() {
        val interMain = RemoteDataConfig.remoteAdSettings.all_inter.value
        val interMainId = RemoteDataConfig.remoteAdSettings.app_inter_id.value
        loadInterApp(interMain, interMainId) {}
    }

    private fun startActivityFun() {
        if (!checkIsDefault()) {
            startActivity(Intent(this@SplashActivity, EnableActivity::class.java))
        } else {
            startActivity(Intent(this@SplashActivity, DashboardActivity::class.java))
        }
        // Finishing removes the splash screen, so pressing back on the next screen does not return
        // here.
        finish()
    }

    // True when this app's keyboard is the currently selected input method
    fun checkIsDefault(): Boolean {
        // DEFAULT_INPUT_METHOD holds the selected keyboard's component id. The result is true only
        // when both substrings appear, so an id containing "toolapp" but not "laokeyboard" gives
        // false.
        val current = Settings.Secure.getString(contentResolver, Settings.Secure.DEFAULT_INPUT_METHOD)
        return current!!.contains("laokeyboard") && current.contains("toolapp")

    }

    override fun onBackPressed() {
        // Back on this screen goes through exitAppFun instead of the default finish.
        exitAppFun()
    }

    override fun onResume() {
        super.onResume()
        // A fresh seven-second timer starts on each resume, so the progress bar restarts from zero
        // after the app returns from the background.
        startTimer()
    }


    override fun onPause() {
        super.onPause()
        // Cancelling keeps onFinish from firing while paused. Resume builds a new timer rather
        // than continuing this one.
        if (countDownTimer != null) countDownTimer!!.cancel()
    }

    private fun startTimer() {
        binding.progressBar.setProgressColor(ContextCompat.getColor(this, R.color.dark_yellow))
        val totalTimeInMillis = 7000L
        // The timer ticks every 100 ms.
        countDownTimer = object : CountDownTimer(totalTimeInMillis, 100) {
            override fun onTick(millisUntilFinished: Long) {
                this@SplashActivity.millisUntilFinished = millisUntilFinished
                // Integer division maps 4999 to 4000 ms onto 4, so the first message appears once
                // less than five seconds remain. The second appears once less than three seconds
                // remain, and each text stays until replaced.
                val remainingSeconds = millisUntilFinished / 1000
                Log.d("RemainingSeconds", remainingSeconds.toString())
                if (remainingSeconds == 4L) {
                    binding.loading.text = "Checking permissions..."
                }
                if (remainingSeconds == 2L) binding.loading.text = "Managing..."

                // For example, 3500 ms left gives (7000 − 3500) × 100 / 7000 = 50. Ticks stop
                // short of zero, so the final 100 is set in finishProgressFun.
                val progress = ((totalTimeInMillis - millisUntilFinished) * 100 / totalTimeInMillis).toInt()
                binding.progressBar.progress = progress
            }

            override fun onFinish() {
                finishProgressFun()
            }
        }
        countDownTimer!!.start()
    }

    /**
     * Swaps the loading text and bar for the start controls. It also sets the bar to 100, although
     * the bar is already hidden by then.
     */
    fun finishProgressFun() {
        binding.loading.beInVisible()
        binding.progressBar.beInVisible()
        binding.btnSplashStart.beVisible()
        binding.txtActionStart.beVisible()
        binding.progressBar.progress = 100
    }
}
