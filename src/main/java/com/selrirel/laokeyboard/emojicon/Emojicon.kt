package com.selrirel.laokeyboard.emojicon

/**
 * One emoji of the panel; emoji is the text committed for it.
 */
class Emojicon(val emoji: String)

fun interface OnEmojiconClickedListener {
    fun onEmojiconClicked(emojicon: Emojicon)
}

fun interface OnEmojiconBackspaceClickedListener {
    fun onEmojiconBackspaceClicked()
}
