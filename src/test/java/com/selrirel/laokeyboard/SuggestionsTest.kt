package com.selrirel.laokeyboard

import android.preference.PreferenceManager
import android.text.InputType
import android.widget.LinearLayout
import android.widget.TextView
import com.selrirel.laokeyboard.database.DatabaseManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowPausedAsyncTask

/** The words typed are learned and suggested in the strip above the keys. */
@RunWith(RobolectricTestRunner::class)
class SuggestionsTest {
    private val none = emptyList<String>()
    private val prefs get() = PreferenceManager.getDefaultSharedPreferences(TestSupport.app)

    @Before
    fun setUp() {
        TestSupport.resetStatics()
        // SelectDataTask's lookup runs at once; its result still reaches the strip through the main looper.
        ShadowPausedAsyncTask.overrideExecutor { it.run() }
    }

    @After
    fun tearDown() = ShadowPausedAsyncTask.reset()

    private fun strip(h: KeyboardHarness): List<TextView> =
        h.view.findViewById<LinearLayout>(R.id.ll_suggessions).let { s -> (0 until s.childCount).map { s.getChildAt(it) as TextView } }

    private fun words(h: KeyboardHarness) = strip(h).map { it.text.toString() }

    /** A Lao word typed is learned, suggested from its first letters, and a tap commits it. */
    @Test
    fun laoWordIsLearnedSuggestedAndCommitted() {
        val h = KeyboardHarness().start()
        h.typeText("ກາງ ກາ")
        assertEquals(listOf("ກາ", "ກາງ"), words(h))
        strip(h)[1].performClick()
        TestSupport.idle()
        assertEquals("ກາງ ກາງ ", h.text)
        assertEquals(2, DatabaseManager(TestSupport.app).getWordFrequency("ກາງ"))
    }

    /** An English word learned on the English layout is suggested there, not on the Lao layout. */
    @Test
    fun englishWordIsSuggestedOnEnglishLayoutOnly() {
        val h = KeyboardHarness().start()
        h.type(30000)
        h.typeText("cat ca")
        assertEquals(listOf("ca", "cat"), words(h))
        h.type(' '.code, 30000)
        h.typeText("ca")
        assertEquals(listOf("ca"), words(h))
    }

    /** With the prediction setting off, or in a password field, no suggestions show. */
    @Test
    fun noSuggestionsWithPredictionOff() {
        DatabaseManager(TestSupport.app).insertNewRecord("ກາງ")
        val p = KeyboardHarness().start(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD)
        p.typeText("ກາ")
        assertEquals(none, words(p))
        prefs.edit().putBoolean("prefPrediction", false).commit()
        val h = KeyboardHarness().start()
        h.typeText("ກາ")
        assertEquals(none, words(h))
    }

    /** Prediction is decided per field: off in an e-mail field, on again in the next plain one. */
    @Test
    fun predictionIsDecidedPerField() {
        val h = KeyboardHarness().start(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS)
        h.typeText("ກາງ ກາ")
        assertEquals(none, words(h))
        h.start()
        h.typeText("ກາ")
        assertEquals(listOf("ກາ", "ກາງ"), words(h))
    }

    /** A retyped word has its frequency raised and comes first after the typed word. */
    @Test
    fun retypedWordComesFirst() {
        val h = KeyboardHarness().start()
        h.typeText("ກາ ກາງ ກາງ ກ")
        assertEquals(listOf("ກ", "ກາງ", "ກາ"), words(h))
        assertEquals(2, DatabaseManager(TestSupport.app).getWordFrequency("ກາງ"))
    }

    /** The word list: set by script, prefix only, most frequent first, five at most, values as parameters. */
    @Test
    fun wordListRules() {
        val d = DatabaseManager(TestSupport.app)
        assertEquals(0, d.getWordFrequency("ກາງ"))
        listOf("ກາງ", "ກິນ", "ນກາ", "kat", "k_t", "ka", "kb", "kc", "kd", "ke").forEach { d.insertNewRecord(it) }
        d.updateRecord("ke", d.getWordFrequency("ke"))
        assertEquals(2, d.getWordFrequency("ke"))
        assertEquals(setOf("ກາງ", "ກິນ"), d.getAllRow("ກ", "urdu").toSet())
        assertEquals(listOf("ນກາ"), d.getAllRow("ນ", "urdu"))
        assertEquals(none, d.getAllRow("ກ", "english"))
        val k = d.getAllRow("k", "english")
        assertEquals(5, k.size)
        assertEquals("ke", k[0])
        assertEquals(listOf("k_t"), d.getAllRow("k_", "english"))
        assertEquals(none, d.getAllRow("'", "english") + d.getAllRow("%", "english"))
    }
}
