package com.selrirel.laokeyboard.ui.screens

import com.selrirel.laokeyboard.android.LatinKeyboard

/**
 * The layouts SoftKeyboard chose in onStartInput: keyboard is shown by onStartInputView, and
 * phoneKeyboard is the numeric page, which shows no key previews.
 */
object KeyboardState {
    var keyboard: LatinKeyboard? = null
    var phoneKeyboard: LatinKeyboard? = null
}
