/*
 * Lets the user type, paste or dictate text, then makes a QR code from it and opens
 * QRCreatedActivity. A TextWatcher on the input field shows or hides the clear and create buttons
 * and recolours the create button whenever the text becomes empty or non-empty. Dictation sends a
 * RecognizerIntent through a result launcher that is registered when the activity is built, and
 * the first recognised phrase replaces the field. One TextToSpeech engine, made in onCreate, reads
 * the field aloud. It is stopped on pause and before dictation, and shut down in onDestroy.
 */
package com.selrirel.laokeyboard.ui.screens

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.speech.RecognizerIntent
import android.speech.tts.TextToSpeech
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.selrirel.laokeyboard.R
import com.selrirel.laokeyboard.databinding.TextQrScreenBinding
import com.selrirel.laokeyboard.utils.createQRCode
import com.selrirel.laokeyboard.utils.premiumFun
import com.selrirel.laokeyboard.utils.setSafeOnClickListener
import java.util.Locale

class TextQRScreen : AppCompatActivity() {
    lateinit var binding: TextQrScreenBinding

    /**
     * Null until setTextToSpeechLocale runs, and every use goes through a safe call, so a tap on
     * the speak button before the engine exists does nothing.
     */
    private var textToSpeechFrom: TextToSpeech? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = TextQrScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initFun()
        textChangeFun()
        setClicks()
        // Runs last, after the listeners are attached.
        setTextToSpeechLocale()
    }

    private fun initFun() {
        binding.toolbar.txtDashboard.text = "Text QR"

    }

    private fun setClicks() {
        binding.toolbar.imageView.setOnClickListener {
            finish()
        }
        binding.toolbar.btnPremium.setSafeOnClickListener {
            premiumFun()
        }
        binding.imgClear.setOnClickListener {
            binding.edtTextQR.setText("")
        }
        binding.btnCreateQR.setOnClickListener {
            createQRFun()
        }
        binding.imgSpeakFrom.setOnClickListener {
            // QUEUE_FLUSH drops anything still being spoken, so each tap starts over with the
            // field's current text.
            textToSpeechFrom?.speak(
                binding.edtTextQR.text.toString(),
                TextToSpeech.QUEUE_FLUSH, null, null
            )
        }
        binding.imgPasteFrom.setOnClickListener {
            pasteFun()

        }
        binding.imgMikeFrom.setOnClickListener {
            mikeSpeakFromFun()
        }
    }

    private fun createQRFun() {
        // For non-empty text the whole field is passed to createQRCode before QRCreatedActivity
        // starts. For empty text the create button is only disabled, and the watcher enables it
        // again once text returns.
        if (binding.edtTextQR.text.length > 0) {
            createQRCode(binding.edtTextQR.text.toString(), "QR")
            startActivity(Intent(this, QRCreatedActivity::class.java))
        } else {
            binding.btnCreateQR.isEnabled = false
        }

    }

    private fun textChangeFun() {
        binding.edtTextQR.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Example: deleting the last character gives length 0, so the clear and create
                // buttons become invisible and the create button is disabled and tinted
                // text_color. Typing one character shows both again and tints the create button
                // purple.
                if (s.toString().length == 0) {
                    binding.edtTextQR.setHint("Enter Text Here")
                    binding.imgClear.setVisibility(View.INVISIBLE)
                    binding.btnCreateQR.setVisibility(View.INVISIBLE)
                    binding.btnCreateQR.isEnabled = false
                    binding.btnCreateQR.setBackgroundTintList(
                        ColorStateList.valueOf(
                            ContextCompat.getColor(
                                this@TextQRScreen, R.color.text_color
                            )
                        )
                    )

                } else {
                    binding.imgClear.setVisibility(View.VISIBLE)
                    binding.btnCreateQR.isEnabled = true
                    binding.btnCreateQR.setVisibility(View.VISIBLE)
                    binding.btnCreateQR.setBackgroundTintList(
                        ColorStateList.valueOf(
                            ContextCompat.getColor(
                                this@TextQRScreen, R.color.purple
                            )
                        )
                    )
                }

            }
        })
    }

    /**
     * code goes into EXTRA_LANGUAGE, and mikeSpeakFromFun always passes "en". If no installed
     * activity handles the recognize intent, launch throws ActivityNotFoundException and a toast
     * is shown instead.
     */
    private fun displaySpeechRecognizer(code: String) {
        try {
            val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
            intent.putExtra(
                RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                RecognizerIntent.LANGUAGE_MODEL_WEB_SEARCH
            )
            intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, code)
            resultLauncher.launch(intent)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(
                this,
                "Google Speech Engine not supported by your device!", Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * This is a property initializer, so the launcher is registered while the activity is being
     * constructed, before it is started, as registerForActivityResult requires. On RESULT_OK the
     * first phrase replaces the field text, which also fires the TextWatcher. Any other result
     * code, cancel included, shows a retry toast.
     */
    private val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                val result = it.data?.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
                binding.edtTextQR.setText(result?.get(0))
            } else {
                Toast.makeText(this, "Try again!", Toast.LENGTH_LONG)
                    .show()
            }
        }

    private fun setTextToSpeechLocale() {
        // Stops any engine already held before a new one replaces the reference.
        textToSpeechFrom?.stop()
        // The listener runs when the engine reports its init status. It then sets the English
        // locale and a speech rate of 1.0, the normal rate.
        textToSpeechFrom = TextToSpeech(this) { status ->
            textToSpeechFrom?.language = Locale("en")
            textToSpeechFrom?.setSpeechRate(1.0f)
        }
    }

    override fun onPause() {
        super.onPause()
        // Only stops playback when the screen leaves the foreground; the engine stays alive until
        // onDestroy.
        textToSpeechFrom?.stop()
    }

    override fun onDestroy() {
        // The engine is made in onCreate, so it is released with the screen.
        textToSpeechFrom?.shutdown()
        super.onDestroy()
    }

    private fun mikeSpeakFromFun() {
        // Playback is stopped first, so reading aloud does not go on while dictation runs.
        textToSpeechFrom?.stop()
        displaySpeechRecognizer("en")
    }

    private fun pasteFun() {
        try {
            val clipboard = this.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // With nothing on the clipboard primaryClip is null, so !! throws the
            // NullPointerException caught below, and the toast reports that nothing was copied.
            val clipData = clipboard.primaryClip!!
            val item = clipData.getItemAt(0)
            // The first clip item's text is inserted at the cursor. An item with no text inserts
            // nothing.
            if (item.text != null) binding.edtTextQR.text
                .insert(binding.edtTextQR.selectionStart, item.text)
            // Puts the cursor after the last character: for 10 characters lastIndex is 9, so the
            // selection is set to 10.
            binding.edtTextQR.setSelection(binding.edtTextQR.text.lastIndex + 1)
        } catch (e: NullPointerException) {
            Toast.makeText(this, "No Copied Data...!!", Toast.LENGTH_SHORT).show()
        }
    }
}
