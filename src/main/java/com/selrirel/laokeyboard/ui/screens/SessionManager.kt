package com.selrirel.laokeyboard.ui.screens

import android.content.Context
import android.content.SharedPreferences

/**
 * The keyboard's theme and language, kept in one private preference file. The defaults are the
 * first theme and the Lao layout ("URDU"; the other value is "ENGLISH").
 */
class SessionManager(context: Context) {
    private val pref: SharedPreferences = context.getSharedPreferences("keyboard_session", Context.MODE_PRIVATE)

    /** The name of a drawable, looked up with getIdentifier. */
    var backgroundColor: String
        get() = get("backgroundColor", "a1")
        set(value) = put("backgroundColor", value)

    var foregroundColor: String
        get() = get("foregroundColor", "#FFFFFF")
        set(value) = put("foregroundColor", value)

    var specialKeyForegroundColor: String
        get() = get("specialKeyForegroundColor", "#FFFFFF")
        set(value) = put("specialKeyForegroundColor", value)

    var normalKeyColor: String
        get() = get("normalKeyColor", "#3D4852")
        set(value) = put("normalKeyColor", value)

    var pressedKeyColor: String
        get() = get("pressedKeyColor", "#7A8A99")
        set(value) = put("pressedKeyColor", value)

    var specialNormalKeyColor: String
        get() = get("specialNormalKeyColor", "#2B6CB0")
        set(value) = put("specialNormalKeyColor", value)

    var specialPressedKeyColor: String
        get() = get("specialPressedKeyColor", "#63A4E8")
        set(value) = put("specialPressedKeyColor", value)

    var selectedKeyboard: String
        get() = get("selectedKeyboard", "URDU")
        set(value) = put("selectedKeyboard", value)

    private fun get(key: String, default: String): String = pref.getString(key, default)!!

    private fun put(key: String, value: String) {
        pref.edit().putString(key, value).apply()
    }
}
