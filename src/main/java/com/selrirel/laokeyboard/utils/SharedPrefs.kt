/*
 * Stores app flags and a cached copy of the remote ad settings in one private SharedPreferences
 * file, with the settings turned into JSON by Gson. Writes use apply(), so they reach disk
 * asynchronously, while reads in the same process see the new value at once.
 */
package com.selrirel.laokeyboard.utils

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson

class SharedPrefs(context: Context) {
    private val sharedPref: SharedPreferences = context.getSharedPreferences("key", Context.MODE_PRIVATE)

    fun saveCachedRemoteConfig(config: RemoteAdSettings) {
        val cachedString = Gson().toJson(config)
        sharedPref.edit().putString("remote_cache_lao_tool", cachedString).apply()
    }

    /**
     * Returns null both when nothing is cached and when the stored JSON cannot be parsed into
     * RemoteAdSettings.
     */
    fun getCachedRemoteConfig(): RemoteAdSettings? {
        val json = sharedPref.getString("remote_cache_lao_tool", null)
        return if (json != null) {
            try {
                Gson().fromJson(json, RemoteAdSettings::class.java)
            } catch (e: Exception) {
                null
            }
        } else {
            null
        }
    }

    /**
     * Stays false until setPurchase writes a value.
     */
    val isBillPayed: Boolean
        get() = sharedPref.getBoolean("premiumLaoTool", false)

    fun setPurchase(billStatus: Boolean) {
        val editor = sharedPref.edit()
        editor.putBoolean("premiumLaoTool", billStatus)
        editor.apply()
    }

    val isAdShowed: Boolean
        get() = sharedPref.getBoolean("adShowedLaoTool", false)

    fun setAdShowed(adShowed: Boolean) {
        val editor = sharedPref.edit()
        editor.putBoolean("adShowedLaoTool", adShowed)
        editor.apply()
    }
}
