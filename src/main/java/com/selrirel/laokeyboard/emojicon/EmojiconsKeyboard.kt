/*
 * Builds the emoji picker inside a view that is already inflated. It makes one scrollable page of
 * emoji rows per category, puts a recently used page first, and keeps a row of tab buttons in step
 * with the pager. The constructor does all the wiring; the two setters attach the callbacks that a
 * tap on an emoji and the backspace button call. A tap reports the emoji, then moves it to the
 * front of the saved recents list and redraws the recents page in place.
 */
package com.selrirel.laokeyboard.emojicon

import android.content.Context
import android.content.SharedPreferences
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.selrirel.laokeyboard.R

/**
 * Fills the emoji panel of R.layout.input found in root: one pager page per tab, recents first.
 * Recents are kept in SharedPreferences, so a panel built later shows them too.
 */
class EmojiconsKeyboard(root: LinearLayout?, context: Context) {
    private val prefs: SharedPreferences = context.getSharedPreferences("emojicon", Context.MODE_PRIVATE)
    private val pager: ViewPager
    private val tabs: List<ImageButton>
    private val recentsPage: LinearLayout
    private var clickedListener: OnEmojiconClickedListener? = null
    private var backspaceListener: OnEmojiconBackspaceClickedListener? = null

    init {
        // root must be non-null; a null root throws NullPointerException before anything is wired.
        val view = root!!
        pager = view.findViewById(R.id.emojis_pager)
        // Tab order must match the page order below: index 0 is recents and 1 to 6 are the six
        // category arrays, because a tab click sets pager.currentItem to its own index and
        // onPageSelected highlights the tab at the page index. The last tab pairs with
        // emoji_symbols.
        tabs = listOf(
            R.id.emojis_tab_0_recents, R.id.emojis_tab_1_people, R.id.emojis_tab_2_nature,
            R.id.emojis_tab_3_foods, R.id.emojis_tab_4_objects, R.id.emojis_tab_5_cars,
            R.id.emojis_tab_6_punctuation
        ).map { view.findViewById<ImageButton>(it) }
        val categories = listOf(
            R.array.emoji_people, R.array.emoji_nature, R.array.emoji_foods,
            R.array.emoji_objects, R.array.emoji_cars, R.array.emoji_symbols
        ).map { context.resources.getStringArray(it).toList() }
        // Read once to build the first page and pick the opening tab; later taps refill that page
        // through onEmojiClicked.
        val recents = getRecents()
        val lists = (listOf(recents) + categories).map { emojis ->
            val page = LinearLayout(context)
            page.orientation = LinearLayout.VERTICAL
            fill(page, emojis)
            page
        }
        // Kept so onEmojiClicked can refill the recents rows in place; the ScrollView around it
        // stays in the pager, so the adapter needs no notification.
        recentsPage = lists[0]
        val pages = lists.map { page ->
            val scroll = ScrollView(context)
            scroll.addView(page)
            scroll
        }
        // Every page is built up front, and the same view is returned for its position each time;
        // destroyItem only detaches it, so a page that leaves the pager's range keeps its rows.
        pager.adapter = object : PagerAdapter() {
            override fun getCount(): Int = pages.size

            // The identity check matches because instantiateItem returns the page view itself as
            // the key object.
            override fun isViewFromObject(page: View, obj: Any): Boolean = page === obj

            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                container.addView(pages[position])
                return pages[position]
            }

            override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
                container.removeView(obj as View)
            }
        }
        // The pager outlives this panel, so listeners of an earlier panel are dropped.
        pager.clearOnPageChangeListeners()
        pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                selectTab(position)
            }
        })
        tabs.forEachIndexed { i, tab -> tab.setOnClickListener { pager.currentItem = i } }
        view.findViewById<ImageButton>(R.id.emojis_backspace).setOnClickListener {
            backspaceListener?.onEmojiconBackspaceClicked()
        }
        // The panel opens on recents, or on people while recents is still empty.
        val first = if (recents.isEmpty()) 1 else 0
        pager.currentItem = first
        // Called directly so the tab highlight matches the opening page without relying on
        // onPageSelected firing for the initial item.
        selectTab(first)
    }

    fun setOnEmojiconClickedListener(listener: OnEmojiconClickedListener) {
        clickedListener = listener
    }

    fun setOnEmojiconBackspaceClickedListener(listener: OnEmojiconBackspaceClickedListener) {
        backspaceListener = listener
    }

    private fun selectTab(position: Int) {
        tabs.forEachIndexed { i, tab ->
            tab.isSelected = i == position
            // Unselected tabs are dimmed to half opacity; the selected tab is fully opaque.
            tab.alpha = if (i == position) 1f else 0.5f
        }
    }

    /**
     * Rows of ROW_SIZE emoji TextViews, each committing its emoji when tapped.
     */
    private fun fill(page: LinearLayout, emojis: List<String>) {
        // Clearing first lets the recents page be refilled after each tap without duplicating
        // rows.
        page.removeAllViews()
        // Example: 20 emojis chunk into rows of 8, 8 and 4. With weightSum 8 and each cell at zero
        // width with weight 1, every cell takes an eighth of the row, so the short last row keeps
        // the same cell width instead of stretching.
        for (chunk in emojis.chunked(ROW_SIZE)) {
            val row = LinearLayout(page.context)
            row.weightSum = ROW_SIZE.toFloat()
            for (emoji in chunk) {
                val text = TextView(page.context)
                text.text = emoji
                text.textSize = 26f
                text.gravity = Gravity.CENTER
                // These paddings are raw pixels, while textSize above is in sp.
                text.setPadding(0, 12, 0, 12)
                text.setOnClickListener { onEmojiClicked(emoji) }
                row.addView(text, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
            }
            page.addView(row)
        }
    }

    /**
     * Commits through the listener, then moves the emoji to the front of recents.
     */
    private fun onEmojiClicked(emoji: String) {
        // The listener runs first; with none set, the tap still updates recents.
        clickedListener?.onEmojiconClicked(Emojicon(emoji))
        // Example: with recents a, b, c, a tap on b gives b, a, c. A new emoji goes to the front,
        // and the list is capped at MAX_RECENTS by dropping from the end.
        val recents = (listOf(emoji) + getRecents().filter { it != emoji }).take(MAX_RECENTS)
        // Stored as one newline-joined string, which getRecents splits back apart.
        prefs.edit().putString(KEY_RECENTS, recents.joinToString("\n")).apply()
        fill(recentsPage, recents)
    }

    /**
     * Empty pieces are dropped, so an unset key gives no entries rather than one blank entry.
     */
    private fun getRecents(): List<String> =
        prefs.getString(KEY_RECENTS, "")!!.split("\n").filter { it.isNotEmpty() }

    companion object {
        private const val KEY_RECENTS = "recents"
        private const val MAX_RECENTS = 32
        private const val ROW_SIZE = 8
    }
}
