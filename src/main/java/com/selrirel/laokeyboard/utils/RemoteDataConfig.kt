package com.selrirel.laokeyboard.utils

import android.app.Activity
import android.util.Log
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

class RemoteDataConfig {

    companion object {
        /**
         * What every screen reads. It holds the in-app defaults until a fetch completes.
         */
        var remoteAdSettings: RemoteAdSettings = RemoteAdSettings()
    }

    /**
     * Fetches and activates the remote values (the in-app defaults fill in for keys the server
     * lacks), stores them in remoteAdSettings and in the SharedPrefs cache, then calls onFetched
     * and onReady. A failed fetch still calls both, with the values activated before.
     */
    fun getSplashRemoteConfig(onFetched: () -> Unit, onReady: () -> Unit, activity: Activity) {
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        remoteConfig.setDefaultsAsync(toMap(RemoteAdSettings()))
        remoteConfig.fetchAndActivate().addOnCompleteListener { task ->
            if (task.isSuccessful) Log.d("RemoteConfig", "new values activated: ${task.result}")
            remoteAdSettings = read(remoteConfig)
            SharedPrefs(activity).saveCachedRemoteConfig(remoteAdSettings)
            onFetched()
            onReady()
        }
    }

    private fun toMap(settings: RemoteAdSettings): Map<String, Any> = with(settings) {
        mapOf(
            "splash_inter" to splash_inter.value,
            "splash_inter_id" to splash_inter_id.value,
            "all_inter" to all_inter.value,
            "app_inter_id" to app_inter_id.value,
            "banner_dash_ad" to banner_dash_ad.value,
            "banner_ad_id" to banner_ad_id.value,
            "theme_inter" to theme_inter.value,
            "text_qr_inter" to text_qr_inter.value,
            "settings_inter" to settings_inter.value,
            "test_inter" to test_inter.value,
            "rewarded_inter" to rewarded_inter.value,
            "rewarded_inter_id" to rewarded_inter_id.value,
            "rewarded_fail_inter_id" to rewarded_fail_inter_id.value,
        )
    }

    private fun read(remoteConfig: FirebaseRemoteConfig): RemoteAdSettings {
        fun value(key: String) = RemoteAdValue(remoteConfig.getString(key))
        return RemoteAdSettings(
            splash_inter = value("splash_inter"),
            splash_inter_id = value("splash_inter_id"),
            all_inter = value("all_inter"),
            app_inter_id = value("app_inter_id"),
            banner_dash_ad = value("banner_dash_ad"),
            banner_ad_id = value("banner_ad_id"),
            theme_inter = value("theme_inter"),
            text_qr_inter = value("text_qr_inter"),
            settings_inter = value("settings_inter"),
            test_inter = value("test_inter"),
            rewarded_inter = value("rewarded_inter"),
            rewarded_inter_id = value("rewarded_inter_id"),
            rewarded_fail_inter_id = value("rewarded_fail_inter_id"),
        )
    }
}
