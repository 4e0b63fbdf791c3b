/*
 * Tests the text-to-QR screen reached from the dashboard card: the clear and Create controls
 * following the field, QR creation decoded back with ZXing, sharing the PNG through a file
 * provider, clipboard paste, text-to-speech, dictation and createQRCode's edge cases. Each test
 * gets a fresh TextQRScreen from open, which first clears the shared statics and qrBitmap. Native
 * graphics mode gives bitmaps real pixel data for decode to read.
 */
package com.selrirel.laokeyboard

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Point
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Looper
import android.speech.RecognizerIntent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.selrirel.laokeyboard.ui.screens.DashboardActivity
import com.selrirel.laokeyboard.ui.screens.QRCreatedActivity
import com.selrirel.laokeyboard.ui.screens.TextQRScreen
import com.selrirel.laokeyboard.utils.createQRCode
import com.selrirel.laokeyboard.utils.qrBitmap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowInstrumentation
import org.robolectric.shadows.ShadowTextToSpeech
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TextQrTest {
    /**
     * Set by open before every test; the helpers below look views up on it afresh each call.
     */
    private lateinit var s: TextQRScreen
    private val edit get() = s.findViewById<EditText>(R.id.edtTextQR)
    private fun v(id: Int) = s.findViewById<View>(id)

    @Before
    fun open() {
        TestSupport.resetStatics()
        // qrBitmap is a shared top-level value; clearing it keeps one test's QR out of the next.
        qrBitmap = null
        TestSupport.setDefaultKeyboard(true)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // past the safe-click window
        // The dashboard is built directly, skipping the splash.
        val d = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        TestSupport.click(d.findViewById(R.id.cardQRText))
        s = TestSupport.follow(d, TextQRScreen::class.java)
    }

    /**
     * Copies the bitmap's ARGB pixels row by row into one array, which ZXing turns into luminance,
     * binarizes and decodes; decode throws when no QR is found, failing the test.
     */
    private fun decode(b: Bitmap): String {
        val px = IntArray(b.width * b.height).also { b.getPixels(it, 0, b.width, 0, 0, b.width, b.height) }
        return QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(b.width, b.height, px)))).text
    }

    /** Text shows the clear icon and Create, empty hides them, clear empties the field. */
    @Test
    fun clearAndCreateFollowTheText() {
        // The controls follow setText alone, with no key events: with text both show, empty hides
        // both as INVISIBLE, and clicking clear empties the field and hides Create again.
        edit.setText("hello")
        assertEquals(View.VISIBLE, v(R.id.imgClear).visibility)
        assertTrue(v(R.id.btnCreateQR).run { visibility == View.VISIBLE && isEnabled })
        edit.setText("")
        assertEquals(View.INVISIBLE, v(R.id.imgClear).visibility)
        assertEquals(View.INVISIBLE, v(R.id.btnCreateQR).visibility)
        edit.setText("again")
        v(R.id.imgClear).performClick()
        assertEquals("", edit.text.toString())
        assertEquals(View.INVISIBLE, v(R.id.btnCreateQR).visibility)
    }

    /** Create makes a screen-sized QR of the text, QRCreatedActivity shows it and shares QRCode.png. */
    @Test
    fun createShowsAndSharesQr() {
        edit.setText("Lao keyboard 2024")
        v(R.id.btnCreateQR).performClick()
        val q = TestSupport.follow(s, QRCreatedActivity::class.java)
        val bm = (q.findViewById<ImageView>(R.id.imgQR).drawable as BitmapDrawable).bitmap
        val p = Point().also { @Suppress("DEPRECATION") s.windowManager.defaultDisplay.getSize(it) }
        // The QR is square with the smaller display side as its size: a 320 by 470 display gives
        // 320 by 320; it decodes back to the exact text.
        assertEquals(minOf(p.x, p.y), bm.width)
        assertEquals(bm.width, bm.height)
        assertEquals("Lao keyboard 2024", decode(bm))
        // Share writes QRCode.png into the app's external files folder and offers it through the
        // file provider's content URI, with read permission granted to the receiver.
        q.findViewById<View>(R.id.btnshare).performClick()
        assertTrue(File(q.getExternalFilesDir(null), "QRCode.png").length() > 0)
        val chooser = TestSupport.nextStarted(q)!!
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION") val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("image/png", send.type)
        @Suppress("DEPRECATION") val uri = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("content://com.toolapp.laokeyboard.fileprovider/external_files/QRCode.png", uri.toString())
        assertTrue(send.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
    }

    /** Paste inserts the clipboard text at the cursor; an empty clipboard toasts. */
    @Test
    fun pasteInsertsAtCursorOrToasts() {
        // With nothing on the clipboard paste only toasts.
        v(R.id.imgPasteFrom).performClick()
        assertEquals("No Copied Data...!!", ShadowToast.getTextOfLatestToast())
        (s.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
            .setPrimaryClip(ClipData.newPlainText("t", "ສະບາຍ "))
        edit.setText("abcd")
        edit.setSelection(2)
        // With the cursor at 2 in abcd the clip goes between b and c, and the cursor then sits at
        // the end of the whole text, after cd.
        v(R.id.imgPasteFrom).performClick()
        assertEquals("abສະບາຍ cd", edit.text.toString())
        assertEquals(edit.length(), edit.selectionStart)
    }

    /** Speak reads the field aloud; the mic's first result fills the field, a cancel toasts. */
    @Test
    fun speakAndDictate() {
        edit.setText("read me")
        v(R.id.imgSpeakFrom).performClick()
        // Speak hands the field's text to TextToSpeech.
        assertEquals("read me", shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).lastSpokenText)
        v(R.id.imgMikeFrom).performClick()
        // The mic asks for speech by ACTION_RECOGNIZE_SPEECH for a result; of the results handed
        // back only the first fills the field, replacing what was there.
        val ask = shadowOf(s).nextStartedActivityForResult.intent
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, ask.action)
        shadowOf(s).receiveResult(ask, Activity.RESULT_OK, Intent().putStringArrayListExtra(
            RecognizerIntent.EXTRA_RESULTS, arrayListOf("first", "second")))
        assertEquals("first", edit.text.toString())
        v(R.id.imgMikeFrom).performClick()
        // A cancelled result toasts and leaves the field as it was.
        shadowOf(s).receiveResult(shadowOf(s).nextStartedActivityForResult.intent, Activity.RESULT_CANCELED, null)
        assertEquals("Try again!", ShadowToast.getTextOfLatestToast())
        assertEquals("first", edit.text.toString())
        // Destroying the screen shuts its TextToSpeech down.
        ShadowInstrumentation.getInstrumentation().callActivityOnDestroy(s)
        assertTrue(shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).isShutdown)
    }

    /** createQRCode: blank text gives null; Lao text round-trips. */
    @Test
    fun qrEncodingRules() {
        // Whitespace-only text gives null rather than a code; Lao text survives encoding and
        // decodes to the same string.
        assertNull(s.createQRCode("  ", "QR"))
        assertEquals("ສະບາຍດີ", decode(s.createQRCode("ສະບາຍດີ", "QR")!!))
    }

    /** Error paths: Create on empty text opens nothing; no speech recognizer toasts. */
    @Test
    fun errorPaths() {
        // With the field empty Create is disabled, so the click starts nothing.
        v(R.id.btnCreateQR).performClick()
        assertFalse(v(R.id.btnCreateQR).isEnabled)
        assertNull(TestSupport.nextStarted(s))
        // checkActivities(true) makes starting an activity that nothing handles throw, as on a
        // device, so the mic click finds no recognizer and toasts.
        shadowOf(TestSupport.app).checkActivities(true)
        v(R.id.imgMikeFrom).performClick()
        assertEquals("Google Speech Engine not supported by your device!", ShadowToast.getTextOfLatestToast())
    }
}
