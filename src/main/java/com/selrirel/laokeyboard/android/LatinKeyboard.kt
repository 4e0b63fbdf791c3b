package com.selrirel.laokeyboard.android

import android.content.Context
import android.content.res.Resources
import android.content.res.XmlResourceParser
import android.inputmethodservice.Keyboard
import android.view.inputmethod.EditorInfo
import com.selrirel.laokeyboard.R

/**
 * A keyboard page read from an XML layout. With a modeId, rows marked with another
 * android:keyboardMode are left out.
 */
class LatinKeyboard : Keyboard {
    // No initializer: createKeyFromXml sets it while the super constructor still runs.
    private lateinit var mEnterKey: Keyboard.Key

    constructor(context: Context, xmlLayoutResId: Int) : super(context, xmlLayoutResId)

    constructor(context: Context, xmlLayoutResId: Int, modeId: Int) : super(context, xmlLayoutResId, modeId)

    override fun createKeyFromXml(res: Resources, parent: Keyboard.Row, x: Int, y: Int, parser: XmlResourceParser): Keyboard.Key {
        val key = super.createKeyFromXml(res, parent, x, y, parser)
        if (key.codes[0] == 10) {
            mEnterKey = key
        }
        return key
    }

    /**
     * Labels the enter key with the editor's action. An editor that sets IME_FLAG_NO_ENTER_ACTION
     * gets a plain enter.
     */
    fun setImeOptions(res: Resources, options: Int) {
        mEnterKey.label = when (options and (EditorInfo.IME_MASK_ACTION or EditorInfo.IME_FLAG_NO_ENTER_ACTION)) {
            EditorInfo.IME_ACTION_GO -> res.getText(R.string.kb_label_go)
            EditorInfo.IME_ACTION_NEXT -> res.getText(R.string.kb_label_next)
            EditorInfo.IME_ACTION_SEARCH -> res.getText(R.string.kb_label_search)
            EditorInfo.IME_ACTION_SEND -> res.getText(R.string.kb_label_send)
            EditorInfo.IME_ACTION_DONE -> res.getText(R.string.kb_label_done)
            else -> res.getText(R.string.kb_label_enter)
        }
        mEnterKey.icon = null
        mEnterKey.iconPreview = null
    }
}
