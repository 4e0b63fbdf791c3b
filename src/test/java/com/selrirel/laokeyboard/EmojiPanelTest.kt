package com.selrirel.laokeyboard

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The emoji panel opened from the keyboard. */
@RunWith(RobolectricTestRunner::class)
class EmojiPanelTest {
    @Before
    fun setUp() {
        TestSupport.resetStatics()
    }

    private fun KeyboardHarness.v(id: Int): View = view.findViewById(id)

    private fun KeyboardHarness.tap(id: Int) {
        v(id).performClick()
        TestSupport.idle()
    }

    private fun texts(v: View): List<TextView> = when (v) {
        is TextView -> listOf(v)
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    private fun KeyboardHarness.pager() = v(R.id.emojis_pager) as ViewPager

    /** The emojis of each page the pager holds. */
    private fun KeyboardHarness.pages() = pager().let { p -> (0 until p.childCount).map { i -> texts(p.getChildAt(i)).map { it.text.toString() } } }

    private fun KeyboardHarness.tapEmoji(e: String) {
        texts(pager()).first { it.text == e }.performClick()
        TestSupport.idle()
    }

    /** The emoji key opens the panel at the keyboard's height; an emoji goes after the composed word and into recents. */
    @Test
    fun emojiKeyOpensPanelAndCommitsEmoji() {
        val h = KeyboardHarness().start()
        val height = h.v(R.id.keyboard).height
        assertTrue(height > 0)
        h.typeText("ກາ")
        h.type(-10000)
        assertEquals(View.GONE, h.v(R.id.keyboard).visibility)
        assertEquals(View.VISIBLE, h.v(R.id.emoji_keyboard_layout).visibility)
        assertEquals(height, h.v(R.id.emoji_keyboard_layout).height)
        h.tapEmoji("😀")
        assertEquals("ກາ😀", h.text)
        h.editor.setSelection(1)
        h.tapEmoji("😃")
        assertEquals("ກ😃າ😀", h.text)
        assertEquals(3, h.editor.selectionStart)
        h.tap(R.id.emojis_tab_0_recents)
        assertEquals(0, h.pager().currentItem)
        assertTrue(h.pages().contains(listOf("😃", "😀")))
    }

    /** Backspace in the panel deletes in the editor. */
    @Test
    fun panelBackspaceDeletesInEditor() {
        val h = KeyboardHarness().start()
        h.typeText("ກາ ")
        h.type(-10000)
        h.tap(R.id.emojis_backspace)
        assertEquals("ກາ", h.text)
    }

    /** The keyboard tab returns to the keyboard, and the next field opens on the keyboard. */
    @Test
    fun keyboardTabAndNextFieldShowKeyboard() {
        val h = KeyboardHarness().start()
        h.type(-10000)
        h.tap(R.id.emojis_tab_keyboard)
        assertEquals(View.VISIBLE, h.v(R.id.keyboard).visibility)
        assertEquals(View.GONE, h.v(R.id.emoji_keyboard_layout).visibility)
        h.type(-10000)
        assertEquals(View.VISIBLE, h.v(R.id.emoji_keyboard_layout).visibility)
        h.start()
        assertEquals(View.VISIBLE, h.v(R.id.keyboard).visibility)
        assertEquals(View.GONE, h.v(R.id.emoji_keyboard_layout).visibility)
    }

    /** Recents: newest first without repeats, kept for the next panel, which opens on them (on people while empty). */
    @Test
    fun recentsOrderAndOpeningPage() {
        val h = KeyboardHarness().start()
        h.type(-10000)
        assertEquals(1, h.pager().currentItem)
        listOf("😀", "😃", "😀").forEach { h.tapEmoji(it) }
        h.type(-10000, -10000)
        assertEquals(0, h.pager().currentItem)
        assertTrue(h.pages().contains(listOf("😀", "😃")))
        h.tap(R.id.emojis_tab_3_foods)
        assertEquals(3, h.pager().currentItem)
    }
}
