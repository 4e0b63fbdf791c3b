/*
 * Implements an Android input method that types into the focused field through an on-screen
 * keyboard, an emoji panel and a strip of word suggestions. The system calls onCreate,
 * onInitializeInterface, onCreateInputView, onStartInput and onStartInputView in that order;
 * together they build every keyboard layout once, inflate the view and pick a layout from the
 * field's input type and the stored language choice. Key presses from the view and translated
 * hardware keys all go through onKey, which builds the current word in mComposing and commits it
 * when a word separator is typed. While a word is being composed, a background task reads matching
 * words from the database and setSuggestions shows them as tappable text views. When the view is
 * shown, an unpaid install may also show a premium panel and open an ad screen.
 */
package com.selrirel.laokeyboard.android

import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.inputmethodservice.InputMethodService
import android.inputmethodservice.Keyboard
import android.inputmethodservice.KeyboardView
import android.media.AudioManager
import android.os.AsyncTask
import android.os.Handler
import android.os.Looper
import android.os.Vibrator
import android.preference.PreferenceManager
import android.text.InputType
import android.text.method.MetaKeyKeyListener
import android.util.Log
import android.view.Gravity
import android.view.KeyCharacterMap
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.CompletionInfo
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.selrirel.laokeyboard.R
import com.selrirel.laokeyboard.database.DatabaseManager
import com.selrirel.laokeyboard.emojicon.EmojiconsKeyboard
import com.selrirel.laokeyboard.ui.base.MyApp
import com.selrirel.laokeyboard.ui.screens.KeyboardState
import com.selrirel.laokeyboard.ui.screens.RewardedAdActivity
import com.selrirel.laokeyboard.ui.screens.SessionManager
import com.selrirel.laokeyboard.ui.screens.SplashActivity
import com.selrirel.laokeyboard.ui.screens.ThemesActivity
import com.selrirel.laokeyboard.utils.beGone
import com.selrirel.laokeyboard.utils.beVisible
import com.selrirel.laokeyboard.utils.setSafeOnClickListener
import com.selrirel.laokeyboard.utils.SharedPrefs

/**
 * Acts as the input method service, as the listener for key actions from the keyboard view, and as
 * the listener for the preference changes it registers for in onCreate.
 */
class SoftKeyboard : InputMethodService(),
    KeyboardView.OnKeyboardActionListener,
    SharedPreferences.OnSharedPreferenceChangeListener {
    /**
     * Set only in onCreateInputView. The system can call onFinishInput, onKeyDown and shift
     * handling before the view exists, which is why those paths check isInitialized before using
     * it.
     */
    private lateinit var mInputView: LatinKeyboardView

    /**
     * The container of the emoji panel. It is kept in step with mInputView so that only one of the
     * two is visible at a time.
     */
    private lateinit var mRelativeLayout: RelativeLayout

    /**
     * Turned on or off by two shift presses less than 600 ms apart (see checkToggleCapsLock). When
     * it is on, the qwerty view stays shifted after each character.
     */
    private var mCapsLock = false
    /**
     * Time in milliseconds of the last single shift press. It is reset to 0 after a toggle, so a
     * third quick press starts a new pair instead of toggling again.
     */
    private var mLastShiftTime: Long = 0
    /**
     * Packed modifier state that MetaKeyKeyListener keeps for hardware keys. It is cleared in
     * onStartInput only when the editor is not restarting.
     */
    private var mMetaState: Long = 0

    /**
     * The English symbol page and its shifted page. handleShift swaps between them, and the
     * mode-change key moves between them and qwerty.
     */
    private lateinit var mSymbolsKeyboard: LatinKeyboard
    private lateinit var mSymbolsShiftedKeyboard: LatinKeyboard
    private lateinit var emojis_tab_keyboard: ImageButton
    /**
     * The numeric layout, used for date, number and phone fields. The qwerty and email objects
     * share one XML file and differ only in the mode id passed to LatinKeyboard.
     */
    private lateinit var mNumericKeyboard: LatinKeyboard
    private lateinit var mQwertyKeyboard: LatinKeyboard
    private lateinit var mQwertyEmailKeyboard: LatinKeyboard


    /**
     * The symbol pages and letter pages used when sessionManager.selectedKeyboard is "URDU". Shift
     * moves between a page and its shifted twin instead of shifting the view.
     */
    private lateinit var mOtherSymbolsKeyboard: LatinKeyboard
    private lateinit var mOtherSymbolsShiftedKeyboard: LatinKeyboard
    private lateinit var mOtherKeyboard: LatinKeyboard
    private lateinit var mOtherShiftedKeyboard: LatinKeyboard


    /**
     * The layout picked for the current field. It can differ from the one mInputView shows after a
     * shift or mode change. Every comparison is by identity (===), which works because each layout
     * is a single object built in onInitializeInterface.
     */
    private var mCurKeyboard: LatinKeyboard? = null

    /**
     * Read from a string resource. isWordSeparator treats any character in it as the end of a
     * word.
     */
    private lateinit var wordSeparators: String
    /**
     * Created again on every onStartInput. It stays null until the first field starts, and the
     * suggestion task and word counting use it with !!.
     */
    private var db: DatabaseManager? = null
    private lateinit var sessionManager: SessionManager
    /**
     * True only when the field asks for auto-complete and the IME is fullscreen. In that case a
     * tapped suggestion commits the editor's CompletionInfo instead of the typed word.
     */
    private var mCompletionOn = false
    /**
     * Read from "prefPrediction" on each onStartInput, then set back to false for password, URI,
     * email, web-edit and auto-complete fields. Every call to updateCandidates depends on it.
     */
    private var mPredictionOn = false
    private var mAutoCompletionOn = false
    private var mVibrate = false
    private var mSound = false
    private var mPreview = false
    /**
     * The latest suggestion list. updateCandidates and the background task both write it.
     */
    private var list: ArrayList<String>? = null
    /**
     * The completions the editor supplied last. A suggestion view at index i commits entry i.
     */
    private var mCompletions: Array<CompletionInfo>? = null
    /**
     * The word being composed. It is sent with setComposingText after each change, so its contents
     * always match the editor's composing region until commitTyped or finishComposingText ends it.
     */
    private var mComposing = StringBuilder()
    /**
     * The display width the layouts were last built for, so that onInitializeInterface skips
     * rebuilding them when the width is unchanged.
     */
    private var mLastDisplayWidth = 0
    private var mSharedPreferences: SharedPreferences? = null
    /**
     * The number of delete presses in a row. onKey resets it on any other key, and it is compared
     * with DELETE_ACCELERATE_AT to speed up deleting.
     */
    private var mDeleteCount = 0
    private lateinit var emojiconsKeyboard: EmojiconsKeyboard

    /**
     * True while the emoji panel is shown. showEmoticons uses it to decide whether to open or
     * close the panel, and setLatinKeyboard and the emoji tab button clear it.
     */
    private var isEmojiKeyboardOpen: Boolean = false

    /**
     * Sends a key-down followed by a key-up for one key code, giving the editor a full key press.
     * It needs a live currentInputConnection.
     */
    private fun keyDownUp(keyEventCode: Int) {
        currentInputConnection.sendKeyEvent(
            KeyEvent(KeyEvent.ACTION_DOWN, keyEventCode)
        )
        currentInputConnection.sendKeyEvent(
            KeyEvent(KeyEvent.ACTION_UP, keyEventCode)
        )
    }

    /**
     * Registers this service for preference changes here. The other preference loaders use
     * mSharedPreferences with !!, so they depend on onCreate having run first.
     */
    override fun onCreate() {
        super.onCreate()
        wordSeparators = resources.getString(R.string.word_separators)
        sessionManager = SessionManager(applicationContext)
        mSharedPreferences = PreferenceManager.getDefaultSharedPreferences(this)
        mSharedPreferences!!.registerOnSharedPreferenceChangeListener(this)
    }


    /**
     * Builds every layout the first time it runs. On later calls it returns early when maxWidth
     * equals the width recorded last time. The width is only recorded from the second call on,
     * because the first call skips the check.
     */
    override fun onInitializeInterface() {
        // mOtherKeyboard is the last layout assigned below, so once it is initialized all the
        // others are too.
        if (::mOtherKeyboard.isInitialized) {
            val displayWidth = maxWidth
            if (displayWidth == mLastDisplayWidth) return
            mLastDisplayWidth = displayWidth
        }
        mNumericKeyboard = LatinKeyboard(this, R.xml.numeric)
        mQwertyKeyboard = LatinKeyboard(this, R.xml.qwerty, R.integer.keyboard_normal)
        mQwertyEmailKeyboard = LatinKeyboard(this, R.xml.qwerty, R.integer.keyboard_email)
        mSymbolsKeyboard = LatinKeyboard(this, R.xml.symbols)
        mOtherSymbolsKeyboard = LatinKeyboard(this, R.xml.other_symbols)
        mSymbolsShiftedKeyboard = LatinKeyboard(this, R.xml.symbols_shift)
        mOtherSymbolsShiftedKeyboard = LatinKeyboard(this, R.xml.other_symbols_shift)
        mOtherKeyboard = LatinKeyboard(this, R.xml.other)
        mOtherShiftedKeyboard = LatinKeyboard(this, R.xml.other_shift)

    }

    lateinit var ll_keyboard: LinearLayout
    lateinit var rl_keyboard1: RelativeLayout
    lateinit var iv_background: ImageView
    lateinit var linearLayout: LinearLayout
    lateinit var sv_suggessions: ConstraintLayout
    lateinit var constPremium: ConstraintLayout
    lateinit var imgThemes: Button


    /**
     * Builds the input view from scratch each time the system asks. It binds the view fields,
     * wires the emoji, theme and key listeners and shows mOtherKeyboard until onStartInputView
     * swaps in the layout chosen for the field.
     */
    override fun onCreateInputView(): View {
        // inputLayout lives in the companion object, so it outlives a single service instance.
        // The previous view's children are cleared before a fresh layout is inflated.
        if (inputLayout != null) {
            inputLayout!!.removeAllViews()
        }
        inputLayout =
            layoutInflater.inflate(R.layout.input, null) as LinearLayout
        ll_keyboard = inputLayout!!.findViewById(R.id.ll_keyboard)
        rl_keyboard1 = inputLayout!!.findViewById(R.id.rl_keyboard1)
        iv_background = inputLayout!!.findViewById(R.id.iv_background)
        emojis_tab_keyboard = inputLayout!!.findViewById(R.id.emojis_tab_keyboard)
        linearLayout = inputLayout!!.findViewById(R.id.ll_suggessions)
        sv_suggessions = inputLayout!!.findViewById(R.id.sv_suggessions)
        constPremium = inputLayout!!.findViewById(R.id.constPremium)
        imgThemes = inputLayout!!.findViewById(R.id.imgThemes)
        // Vibration, sound, preview and auto-completion settings are loaded before the view is
        // shown. Prediction is left for onStartInput, which reads it for each field.
        loadPreferences(mSharedPreferences!!)

        loadPreviewPreferences()
        loadAutocompletionPreferences()
        linearLayout.removeAllViews()

        // This must be found before setLatinKeyboard is called below, because setLatinKeyboard
        // hides this container.
        mRelativeLayout = inputLayout!!.findViewById(R.id.emoji_keyboard_layout)
        // The emoji tab button inside the panel goes back to the letter keyboard without changing
        // the layout.
        emojis_tab_keyboard.setOnClickListener {
            mRelativeLayout.visibility = View.GONE
            mInputView.visibility = View.VISIBLE
            isEmojiKeyboardOpen = false
        }
        // Opens the themes screen if MyApp reports the app is in the foreground, and the splash
        // screen otherwise. FLAG_ACTIVITY_NEW_TASK is required because the start comes from a
        // service context.
        imgThemes.setSafeOnClickListener {
            if (MyApp.isInForeground) {
                val intent = Intent(this, ThemesActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent)
            } else {
                val intent = Intent(this, SplashActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent)
            }
        }
        mInputView = inputLayout!!.findViewById(R.id.keyboard)
        // This service receives every key action from the view, so presses arrive in onPress,
        // onKey and onRelease, and swipes arrive in the swipe callbacks.
        mInputView.setOnKeyboardActionListener(this)
        // setLatinKeyboard reads currentInputEditorInfo.imeOptions, so it relies on the system
        // having started an input before the view is created.
        setLatinKeyboard(mOtherKeyboard)

        linearLayout.removeAllViews()
        isEmojiKeyboardOpen=false




        return inputLayout!!
    }


    override fun onStartInput(attribute: EditorInfo, restarting: Boolean) {
        super.onStartInput(attribute, restarting)
        // Reset our state.  We want to do this even if restarting, because
        // the underlying state of the text editor could have changed in any way.

        mComposing.setLength(0)
        mCompletionOn = false
        // Prediction is read again for each field before the rules below turn it off for
        // particular field types.
        loadPredictionPreferences()
        if (mPredictionOn) {
            // The composing text was just cleared, so this call fetches no words; on qwerty it
            // only calls setSuggestions with null.
            if (mCurKeyboard === mQwertyKeyboard || mCurKeyboard === mOtherKeyboard || mCurKeyboard === mOtherShiftedKeyboard) {
                updateCandidates()
            }
        }

        if (!restarting) {
            // Clear shift states.
            mMetaState = 0
        }

        // We are now going to initialize our state based on the type of
        // text being edited.

        when (attribute.inputType and InputType.TYPE_MASK_CLASS) {
            // The numeric layout is also stored as KeyboardState.phoneKeyboard, and onPress checks
            // that to turn off key previews on it.
            InputType.TYPE_CLASS_DATETIME, InputType.TYPE_CLASS_NUMBER, InputType.TYPE_CLASS_PHONE -> {
                mCurKeyboard = mNumericKeyboard
                KeyboardState.phoneKeyboard = mNumericKeyboard
            }

            // Text fields use the base layout for the stored language. For example, inputType
            // TYPE_CLASS_TEXT | TYPE_TEXT_VARIATION_PASSWORD has class TEXT and variation
            // PASSWORD, so the same layout is kept but prediction is switched off.
            InputType.TYPE_CLASS_TEXT -> {
                if (sessionManager.selectedKeyboard == "URDU") {
                    mCurKeyboard = mOtherKeyboard
                } else {
                    mCurKeyboard = mQwertyKeyboard
                }
                val variation = attribute.inputType and InputType.TYPE_MASK_VARIATION

                if (variation == InputType.TYPE_TEXT_VARIATION_PASSWORD || variation == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD) {
                    if (sessionManager.selectedKeyboard == "URDU") {
                        mCurKeyboard = mOtherKeyboard
                    } else {
                        mCurKeyboard = mQwertyKeyboard
                    }
                    mPredictionOn = false
                }
                if (variation == InputType.TYPE_TEXT_VARIATION_URI || variation == InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS || variation == InputType.TYPE_TEXT_VARIATION_WEB_EDIT_TEXT) {
                    if (sessionManager.selectedKeyboard == "URDU") {
                        mCurKeyboard = mOtherKeyboard
                    } else {
                        mCurKeyboard = mQwertyKeyboard
                    }
                    mPredictionOn = false
                }

                // For an auto-complete field, the suggestions come from the editor through
                // onDisplayCompletions, not from prediction, and only when the IME is fullscreen.
                if (attribute.inputType and InputType.TYPE_TEXT_FLAG_AUTO_COMPLETE != 0) {
                    mPredictionOn = false
                    mCompletionOn =
                        isFullscreenMode
                }
                updateShiftKeyState(attribute)
            }

            else -> {
                // Any other input class falls back to the base layout for the stored language, and
                // prediction stays as read from the preferences.
                mCurKeyboard =
                    if (sessionManager.selectedKeyboard == "URDU") mOtherKeyboard else mQwertyKeyboard
                updateShiftKeyState(attribute)
            }
        }

        // A new DatabaseManager is made for each field, replacing the one from the previous field.
        db = DatabaseManager(this)
        // onStartInputView reads this value back, so the layout chosen here is the one shown once
        // the view appears.
        KeyboardState.keyboard = mCurKeyboard
        mCurKeyboard!!.setImeOptions(resources, attribute.imeOptions)
        // This only has an effect when mInputView is showing mQwertyKeyboard; on other layouts the
        // shift state is left unchanged.
        updateShiftKeyState(attribute)
    }

    /**
     * Drops any unfinished word, hides the candidates area and resets mCurKeyboard to the base
     * layout for the stored language, ready for the next field.
     */
    override fun onFinishInput() {
        super.onFinishInput()
        // Clear current composing text and candidates.
        mComposing.setLength(0)
        if (mPredictionOn) {
            if (mCurKeyboard === mQwertyKeyboard || mCurKeyboard === mOtherKeyboard || mCurKeyboard === mOtherShiftedKeyboard) {
                updateCandidates()
            }
        }
        setCandidatesViewShown(false)
        mCurKeyboard =
            if (sessionManager.selectedKeyboard == "URDU") mOtherKeyboard else mQwertyKeyboard
        // The view may not exist yet if no input view has been created.
        if (::mInputView.isInitialized) {
            mInputView.closing()
        }
    }

    /**
     * Runs each time the keyboard appears. It resets delete counting, applies the theme background
     * and preview setting, shows the chosen layout and decides whether to show the premium panel.
     */
    override fun onStartInputView(attribute: EditorInfo, restarting: Boolean) {
        super.onStartInputView(attribute, restarting)
        mDeleteCount = 0
        updateShiftKeyState(attribute)
        setBackgrounds()
        linearLayout.removeAllViews()

        // Apply the selected keyboard to the input view.
        mInputView.setPreviewEnabled(mPreview)
        // Prefers the layout saved in KeyboardState and falls back to mCurKeyboard. The !! below
        // requires at least one of them to be non-null, which onStartInput makes sure of.
        val keyboard = KeyboardState.keyboard ?: mCurKeyboard
        mCurKeyboard = keyboard
        setLatinKeyboard(keyboard!!)
        // closing() is called after switching layouts so that no popup from the previous session
        // stays open.
        mInputView.closing()

        // The result is ignored here; the call is made only for its effect on the premium panel.
        shouldShowPremium()
    }

    override fun onUpdateSelection(
        oldSelStart: Int,
        oldSelEnd: Int,
        newSelStart: Int,
        newSelEnd: Int,
        candidatesStart: Int,
        candidatesEnd: Int
    ) {
        // This is really important!  If someone clicks using a hard key,
        // the cursor may be moved to some place without us noticing.  We
        // must handle this position change the same as if we locally
        // changed the results.
        super.onUpdateSelection(
            oldSelStart,
            oldSelEnd,
            newSelStart,
            newSelEnd,
            candidatesStart,
            candidatesEnd
        )
        // For example, with composing "abc" ending at candidatesEnd 10, a tap that moves the
        // cursor to 4 gives newSelStart 4, which is not 10. The word is dropped from mComposing
        // and finishComposingText leaves it in the field as plain text.
        if (mComposing.length > 0 && (newSelStart != candidatesEnd || newSelEnd != candidatesEnd)) {
            mComposing.setLength(0)
            if (mPredictionOn) {
                if (mCurKeyboard === mQwertyKeyboard || mCurKeyboard === mOtherKeyboard || mCurKeyboard === mOtherShiftedKeyboard) {
                    updateCandidates()
                }
            }
            val ic = currentInputConnection
            ic?.finishComposingText()
        }
    }

    /**
     * Turns a hardware key into a character and sends it through onKey, as if it had been pressed
     * on screen. It returns false when there is no character or no connection, so the default
     * handling runs instead.
     */
    private fun translateKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // The modifier state is updated before the character is read, so shift or alt pressed
        // before this key apply to it; adjustMetaAfterKeypress then releases one-shot modifiers.
        mMetaState = MetaKeyKeyListener.handleKeyDown(mMetaState, keyCode, event)
        var unicodeChar = event.getUnicodeChar(MetaKeyKeyListener.getMetaState(mMetaState))
        mMetaState = MetaKeyKeyListener.adjustMetaAfterKeypress(mMetaState)
        val ic = currentInputConnection
        if (unicodeChar == 0 || ic == null) {
            return false
        }

        //  The characters whose integer addresses are higher than the following indicates the dead key character.
        if (unicodeChar and KeyCharacterMap.COMBINING_ACCENT != 0) {
            // A dead key sets the COMBINING_ACCENT bit. Masking it off leaves the accent
            // character, which is stored in the composing text like any other.
            unicodeChar = unicodeChar and KeyCharacterMap.COMBINING_ACCENT_MASK
        }

        // Remove recent deadkey if we can compose our character
        if (mComposing.isNotEmpty()) {
            val accent = mComposing[mComposing.length - 1]
            // If the previous composing character is an accent that can combine with the new key,
            // the combined character replaces both, so the accent is removed from mComposing
            // first.
            val composed = KeyEvent.getDeadChar(accent.code, unicodeChar)
            if (composed != 0) {
                unicodeChar = composed
                mComposing.setLength(mComposing.length - 1)
            }
        }

        // Handle the character depends on the language
        onKey(unicodeChar, null)
        return true
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        when (keyCode) {
            // Only the first back press, not auto-repeats, is offered to the view, which uses it
            // to close an open popup. Otherwise the default back handling runs.
            KeyEvent.KEYCODE_BACK -> if (event.repeatCount == 0) {
                if (::mInputView.isInitialized) {
                    if (mInputView.handleBack()) {
                        return true
                    }
                }
            }

            KeyEvent.KEYCODE_DEL ->                 // Special handling of the delete key: if we currently are
                // composing text for the user, we want to modify that instead
                // of let the application to the delete itself.
                if (mComposing.isNotEmpty()) {
                    onKey(Keyboard.KEYCODE_DELETE, null)
                    return true
                }

            else -> {
                // The ALT state is cleared on the connection before the letters are sent, so they
                // arrive unmodified.
                if (keyCode == KeyEvent.KEYCODE_SPACE && event.metaState and KeyEvent.META_ALT_ON != 0) {
                    // A silly example: in our input method, Alt+Space
                    // is a shortcut for 'android' in lower case.
                    val ic = currentInputConnection
                    if (ic != null) {
                        ic.clearMetaKeyStates(KeyEvent.META_ALT_ON)
                        sendDownUpKeyEvents(KeyEvent.KEYCODE_A)
                        sendDownUpKeyEvents(KeyEvent.KEYCODE_N)
                        sendDownUpKeyEvents(KeyEvent.KEYCODE_D)
                        sendDownUpKeyEvents(KeyEvent.KEYCODE_R)
                        sendDownUpKeyEvents(KeyEvent.KEYCODE_O)
                        sendDownUpKeyEvents(KeyEvent.KEYCODE_I)
                        sendDownUpKeyEvents(KeyEvent.KEYCODE_D)
                        return true
                    }
                }
                // Hardware keys are turned into composing text only while prediction is on.
                // Otherwise the editor handles them directly.
                if (mPredictionOn && translateKeyDown(keyCode, event)) {
                    return true
                }
            }
        }

        return super.onKeyDown(keyCode, event)
    }

    /**
     * Keeps mMetaState in step with key releases, and only while prediction is on, matching the
     * case in which onKeyDown translates keys.
     */
    override fun onKeyUp(keyCode: Int, event: KeyEvent): Boolean {
        if (mPredictionOn) {
            // Update keyboard keypressing state
            mMetaState = MetaKeyKeyListener.handleKeyUp(mMetaState, keyCode, event)
        }
        return super.onKeyUp(keyCode, event)
    }

    /**
     * Helper function to commit any text being composed in to the editor.
     */
    private fun commitTyped(inputConnection: InputConnection) {
        if (mComposing.isNotEmpty()) {
            inputConnection.commitText(mComposing, 1)
            mComposing.setLength(0)
            if (mPredictionOn) {
                if (mCurKeyboard === mQwertyKeyboard || mCurKeyboard === mOtherKeyboard || mCurKeyboard === mOtherShiftedKeyboard) {
                    updateCandidates()
                }
            }
        }
    }

    /**
     * Helper to update the shift state of our keyboard based on the initial
     * editor state.
     */
    private fun updateShiftKeyState(attr: EditorInfo?) {
        // Acts only while the qwerty layout is on screen. getCursorCapsMode returns non-zero where
        // the field wants a capital, for example at the start of a sentence, and the view is then
        // shifted.
        if (attr != null && ::mInputView.isInitialized && mQwertyKeyboard === mInputView.keyboard) {
            var caps = 0
            val ei = currentInputEditorInfo
            // Fields of TYPE_NULL, or without a connection, give caps 0, so only caps lock can
            // shift the view.
            if (ei != null && ei.inputType != InputType.TYPE_NULL && currentInputConnection != null) {
                caps = currentInputConnection.getCursorCapsMode(attr.inputType)
            }
            mInputView.setShifted(mCapsLock || caps != 0)
            updateShiftIcon()
        }

    }

    /**
     * Character.isLetter works on the whole code point, so letters of any script count, while
     * digits and punctuation do not.
     */
    private fun isAlphabet(code: Int): Boolean {
        return Character.isLetter(code)
    }

    /**
     * A newline becomes an ENTER key press. Digits become their key codes, for example '7' (55)
     * gives 55 − 48 + KEYCODE_0 = KEYCODE_7. Any other code is committed as a single character.
     */
    private fun sendKey(keyCode: Int) {
        when (keyCode) {
            '\n'.code -> sendDownUpKeyEvents(KeyEvent.KEYCODE_ENTER)
            in '0'.code..'9'.code -> sendDownUpKeyEvents(keyCode - '0'.code + KeyEvent.KEYCODE_0)
            else -> currentInputConnection.commitText(keyCode.toChar().toString(), 1)
        }
    }

    // Implementation of KeyboardViewListener
    override fun onKey(primaryCode: Int, keyCodes: IntArray?) {
        // Plays the click and vibration for every key before it is handled, including keys that
        // are then ignored.
        sound_vibrate()
        // Deletes are counted while they follow one another; any other key starts the count again.
        if (primaryCode != Keyboard.KEYCODE_DELETE) mDeleteCount = 0

                // A separator ends the word. The composing text is committed first, then the
                // separator itself is sent, so the order in the field is word then separator.
                if (isWordSeparator(primaryCode)) {
                    // Handle separator
                    if (mComposing.isNotEmpty()) {
                        val ic = currentInputConnection
                        commitTyped(ic)
                    }
                    sendKey(primaryCode)
                    updateShiftKeyState(currentInputEditorInfo)
                }

                else if (primaryCode == Keyboard.KEYCODE_DELETE) {
                    // handleBackspace runs before the count is increased, so on the nth delete in
                    // a row it sees n − 1.
                    handleBackspace()
                    mDeleteCount++
                } else if (primaryCode == Keyboard.KEYCODE_SHIFT) {
                    handleShift()
                } else if (primaryCode == Keyboard.KEYCODE_CANCEL) {
                    // The return skips the word counting that follows, which applies only to the
                    // space key.
                    handleClose()
                    return


         }
        else if (primaryCode == -100) {
            // this key code is ignored
        }
        else if (primaryCode == Keyboard.KEYCODE_MODE_CHANGE && ::mInputView.isInitialized) {
        // Mode change pairs each symbol page with its alphabet: English symbols return to qwerty,
        // the other layout's symbols return to it, other goes to its symbols, and everything else
        // goes to the English symbols.
        val current = mInputView.keyboard
        if ((current === mSymbolsKeyboard || current === mSymbolsShiftedKeyboard) && current !== mOtherSymbolsKeyboard) {
            setLatinKeyboard(mQwertyKeyboard)
        } else if ((current === mOtherSymbolsKeyboard || current === mOtherSymbolsShiftedKeyboard) && current !== mSymbolsKeyboard) {
            setLatinKeyboard(mOtherKeyboard)
        } else if (current === mOtherKeyboard || current === mOtherShiftedKeyboard) {
            setLatinKeyboard(mOtherSymbolsKeyboard)
            // The symbol page always opens unshifted, whatever state it was left in.
            mOtherSymbolsKeyboard.setShifted(false)
        } else {
            setLatinKeyboard(mSymbolsKeyboard)
            mSymbolsKeyboard.setShifted(false)
        }
        updateShiftIcon()


    } else if (
    primaryCode == 30000
    ) { // switch between the English and the other language layout
    // The switch works only from the two base layouts. From any other layout mCurKeyboard stays as
    // it was and is simply shown again. selectedKeyboard is what later onStartInput calls use to
    // choose a language.
    if (mCurKeyboard === mQwertyKeyboard) {
        mCurKeyboard = mOtherKeyboard
        sessionManager.selectedKeyboard = "URDU"
    } else if (mCurKeyboard === mOtherKeyboard) {
        sessionManager.selectedKeyboard = "ENGLISH"
        mCurKeyboard = mQwertyKeyboard
    }

    setLatinKeyboard(mCurKeyboard!!)
    updateShiftKeyState(currentInputEditorInfo)
} else if (
    primaryCode == -10000
    ) { // toggle the emoji keyboard
    showEmoticons()
} else if (
    primaryCode == -10001
    ) { // zero-width non-joiner
    // Added to the composing word rather than committed, so it is deleted and committed together
    // with the word.
    mComposing.append('\u200C')
    currentInputConnection.setComposingText(mComposing, 1)
} else if (
    primaryCode == -10002
    ) {
    // Added to the composing word like a typed letter, so a later separator commits it along with
    // the word.
    mComposing.append('\u1E8B')
    currentInputConnection.setComposingText(mComposing, 1)
} else if (
    primaryCode == -10003
    ) {
    mComposing.append('\u1E8A')
    currentInputConnection.setComposingText(mComposing, 1)
} else if (primaryCode == 1567) {
    // 1567 is the decimal value of the code point in the escape, so this key inserts that
    // character directly. It is added to the composing word and is not case-converted.
    mComposing.append('\u061F')
    currentInputConnection.setComposingText(mComposing, 1)
} else {
    handleCharacter(primaryCode, keyCodes)
}
        // After a space (code 32) has been committed, the word just before the cursor is counted
        // in the database. A database failure is only logged so that typing carries on, and then
        // the strip is cleared.
        if (primaryCode == 32) {
            try {
                addUpdateWord()
            } catch (ex: Exception) {
                Log.d("Error", ex.toString())
            }
            linearLayout.removeAllViews()
            if (mPredictionOn) {
                if (mCurKeyboard === mQwertyKeyboard || mCurKeyboard === mOtherKeyboard || mCurKeyboard === mOtherShiftedKeyboard) {
                    updateCandidates()
                }
            }
        }
    }

    /**
     * Opens or closes the emoji panel. A new EmojiconsKeyboard is built on every open, with
     * listeners that commit emoji and send deletes.
     */
    private fun showEmoticons() {
        if (!isEmojiKeyboardOpen) {
            // The height is read while the keyboard is still visible, so the emoji panel takes the
            // same height.
            val height: Int = mInputView.height
            mRelativeLayout.visibility = View.VISIBLE
            mInputView.visibility = View.GONE
            mRelativeLayout.layoutParams =
                RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, height
                )
            emojiconsKeyboard = EmojiconsKeyboard(
                inputLayout,
                applicationContext
            )
            emojiconsKeyboard.setOnEmojiconClickedListener { emojicon ->
                if (emojicon != null) {
                    // Any unfinished word is left in the field as plain text before the emoji is
                    // committed after it.
                    currentInputConnection.finishComposingText()
                    currentInputConnection.commitText(
                        emojicon.emoji,
                        1
                    )
                }
            }
            // The emoji backspace sends a DEL key-down event to the editor, flagged as coming from
            // a soft keyboard.
            emojiconsKeyboard.setOnEmojiconBackspaceClickedListener {
                currentInputConnection.sendKeyEvent(
                    KeyEvent(
                        0,
                        0,
                        KeyEvent.ACTION_DOWN,
                        KeyEvent.KEYCODE_DEL,
                        0,
                        0,
                        0,
                        0,
                        KeyEvent.FLAG_SOFT_KEYBOARD or KeyEvent.FLAG_KEEP_TOUCH_MODE
                    )
                )
            }
            isEmojiKeyboardOpen = true
        } else {
            mRelativeLayout.visibility = View.GONE
            mInputView.visibility = View.VISIBLE
            isEmojiKeyboardOpen = false
        }
    }
    /**
     * Showing any layout also closes the emoji panel. The field's imeOptions are applied to the
     * layout before it is shown, and this needs a non-null currentInputEditorInfo.
     */
    private fun setLatinKeyboard(nextKeyboard: LatinKeyboard) {
        mRelativeLayout.visibility = View.GONE
        mInputView.visibility = View.VISIBLE
        isEmojiKeyboardOpen = false
        nextKeyboard.setImeOptions(resources, currentInputEditorInfo.imeOptions)
        mInputView.keyboard = nextKeyboard

    }

    /**
     * No separate candidates view is created, because the suggestions live in the ll_suggessions
     * row inside the inflated input layout.
     */
    override fun onCreateCandidatesView(): View? {
        return null
    }

    /**
     * Inserts a multi-character key text. The batch edit makes committing the unfinished word and
     * inserting the new text one change for the editor. Per the InputConnection contract, a cursor
     * position of 0 leaves the cursor at the start of the inserted text.
     */
    override fun onText(text: CharSequence) {
        val ic = currentInputConnection ?: return
        ic.beginBatchEdit()
        if (mComposing.isNotEmpty()) {
            commitTyped(ic)
        }
        ic.commitText(text, 0)
        ic.endBatchEdit()
        updateShiftKeyState(currentInputEditorInfo)
    }

    /**
     * Update the list of available candidates from the current composing
     * text.
     */
    private fun updateCandidates() {

        // The typed word is put first in list, the database subtype is chosen from mCurKeyboard,
        // and the query runs off the main thread. The result reaches the strip later in
        // onPostExecute.
        if (mComposing.isNotEmpty()) {
            val task = SelectDataTask()
            list = ArrayList()
            list!!.add(mComposing.toString())

            task.getSubtype(mCurKeyboard)
            task.execute(mComposing.toString())

        } else if (mPredictionOn) {
            if (mCurKeyboard === mQwertyKeyboard) {
                setSuggestions(null, false, false)
            }
        }

    }

    /**
     * Ignored unless completion mode was turned on in onStartInput. The array is kept so that a
     * tapped suggestion can commit the matching CompletionInfo.
     */
    override fun onDisplayCompletions(completions: Array<CompletionInfo>?) {
        if (!mCompletionOn) {
            return
        }
        mCompletions = completions
        if (completions == null) {
            if (mPredictionOn && mCurKeyboard === mQwertyKeyboard) {
                setSuggestions(null, false, false)
            }
            return
        }
        val stringList = ArrayList<String>()
        for (ci in completions) {
            if (ci != null) { // null check
                stringList.add(ci.text.toString())
            }
        }
        // The completions are shown only while the qwerty layout is current and prediction is on.
        if (mPredictionOn && mCurKeyboard === mQwertyKeyboard) {
            setSuggestions(stringList, true, true)
        }
    }

    /**
     * Finds the first key on the shown layout whose main code matches. Modifier keys and the phone
     * keyboard get no preview. Any other matching key, or no match, ends with the preview set to
     * the mPreview preference.
     */
    override fun onPress(primaryCode: Int) {
        for (key in mInputView.keyboard.keys) {
            if (key.codes[0] == primaryCode) {
                if (key.modifier) {
                    mInputView.setPreviewEnabled(false)
                    return
                } else if (KeyboardState.phoneKeyboard === mInputView.keyboard) {
                    // no key previews on the phone keyboard
                    mInputView.setPreviewEnabled(false)
                    return
                } else {
                    mInputView.setPreviewEnabled(mPreview)
                }
            }
        }
        try {
            if (mPreview) {
                mInputView.setPreviewEnabled(true)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    /**
     * Turning the preview off on release means it shows only while a key is held down.
     */
    override fun onRelease(primaryCode: Int) {
        mInputView.setPreviewEnabled(false)
    }

    /**
     * A left swipe deletes like the delete key, but it does not go through onKey, so mDeleteCount
     * is not changed.
     */
    override fun swipeLeft() {
        handleBackspace()
    }

    override fun swipeRight() {}
    /**
     * A down swipe commits the unfinished word and hides the keyboard.
     */
    override fun swipeDown() {
        handleClose()
    }

    override fun swipeUp() {}
    /**
     * The code is cut down to one char and looked up in wordSeparators, so any code whose char
     * appears in that resource counts as a separator.
     */
    fun isWordSeparator(code: Int): Boolean {
        val sep = code.toChar().toString()
        return wordSeparators.contains(sep)
    }

    /**
     * For example, a press at t=1000 records 1000. A press at 1400 meets 1000+600 > 1400, so caps
     * lock flips and the time resets to 0. A press at 1700 fails 0+600 > 1700 and just records
     * 1700.
     */
    private fun checkToggleCapsLock() {
        val now = System.currentTimeMillis()
        if (mLastShiftTime + 600 > now) {
            mCapsLock = !mCapsLock
            mLastShiftTime = 0
        } else {
            mLastShiftTime = now
        }
    }

    /**
     * Always edits mQwertyKeyboard's shift key: normal, shifted or caps icon, depending on the
     * view's shift state and mCapsLock. The label is cleared so that the icon is drawn, and the
     * loop stops at the first shift key.
     */
    private fun updateShiftIcon() {
        val keys = mQwertyKeyboard.keys
        for (i in 0..< keys.size - 1) {
            val keyOnKeyboard = keys[i]
            mInputView.invalidateAllKeys()
            if (keyOnKeyboard.codes[0] == Keyboard.KEYCODE_SHIFT) {
                keyOnKeyboard.label = null
                if (mInputView.isShifted && !mCapsLock) {
                    keyOnKeyboard.icon =
                        resources.getDrawable(R.drawable.ic_shift_shifted)
                } else if (mInputView.isShifted && mCapsLock) {
                    keyOnKeyboard.icon =
                        resources.getDrawable(R.drawable.ic_shift_caps)
                } else {
                    keyOnKeyboard.icon =
                        resources.getDrawable(R.drawable.ic_shift_normal)
                }
                break
            }
        }
    }

    /**
     * Deletes from the composing word when there is one; otherwise it sends DEL to the editor. The
     * batch edit groups the change, and the strip is cleared at the end.
     */
    private fun handleBackspace() {
        val ic = currentInputConnection ?: return
        ic.beginBatchEdit()
        val length = mComposing.length
        if (length > 0) {
            // After more than DELETE_ACCELERATE_AT (20) deletes in a row, the whole composing word is
            // cleared at once instead of one character at a time.
            if (mDeleteCount > DELETE_ACCELERATE_AT) {
                mComposing.setLength(0)
                ic.setComposingText("", 1)
            } else {
                // For example, composing "cat" becomes "ca", and the shorter word is sent back and
                // searched again.
                mComposing.delete(length - 1, length)
                ic.setComposingText(mComposing, 1)
                if (mPredictionOn) {
                    if (mCurKeyboard === mQwertyKeyboard || mCurKeyboard === mOtherKeyboard || mCurKeyboard === mOtherShiftedKeyboard) {
                        updateCandidates()
                    }
                }
            }
        } else {
            if (mPredictionOn) {
                if (mCurKeyboard === mQwertyKeyboard || mCurKeyboard === mOtherKeyboard || mCurKeyboard === mOtherShiftedKeyboard) {
                    updateCandidates()
                }
            }
            sendDownUpKeyEvents(KeyEvent.KEYCODE_DEL)
            // Since the count excludes the current press, this second DEL starts on the 22nd
            // delete in a row, so from then on each press removes two characters.
            if (mDeleteCount > DELETE_ACCELERATE_AT) {
                sendDownUpKeyEvents(KeyEvent.KEYCODE_DEL)
            }
        }
        ic.endBatchEdit()
        updateShiftKeyState(currentInputEditorInfo)
        linearLayout.removeAllViews()
    }

    /**
     * On qwerty and email, shift sets the view's shift state, with double-tap caps lock. The other
     * pairs of layouts swap to their twin layout and set the shift flag on both pages, so shift
     * there changes the layout shown rather than the case.
     */
    private fun handleShift() {
        if (!::mInputView.isInitialized) {
            return
        }
        val currentKeyboard = mInputView.keyboard
        if (mQwertyKeyboard === currentKeyboard || mQwertyEmailKeyboard === currentKeyboard) {
            // Alphabet keyboard
            checkToggleCapsLock()
            // Caps lock keeps the view shifted; otherwise each press flips it, for example from
            // unshifted to shifted.
            mInputView.setShifted(mCapsLock || !mInputView.isShifted)
        } else if (currentKeyboard === mSymbolsKeyboard) {
            mSymbolsKeyboard.setShifted(true)
            setLatinKeyboard(mSymbolsShiftedKeyboard)
            mSymbolsShiftedKeyboard.setShifted(true)
        } else if (currentKeyboard === mSymbolsShiftedKeyboard) {
            mSymbolsShiftedKeyboard.setShifted(false)
            setLatinKeyboard(mSymbolsKeyboard)
            mSymbolsKeyboard.setShifted(false)
        } else if (currentKeyboard === mOtherSymbolsKeyboard) {
            mOtherSymbolsKeyboard.setShifted(true)
            setLatinKeyboard(mOtherSymbolsShiftedKeyboard)
            mOtherSymbolsShiftedKeyboard.setShifted(true)
        } else if (currentKeyboard === mOtherSymbolsShiftedKeyboard) {
            mOtherSymbolsShiftedKeyboard.setShifted(false)
            setLatinKeyboard(mOtherSymbolsKeyboard)
            mOtherSymbolsKeyboard.setShifted(false)
        } else if (currentKeyboard === mOtherKeyboard) {
            mOtherKeyboard.setShifted(true)
            setLatinKeyboard(mOtherShiftedKeyboard)
            mOtherShiftedKeyboard.setShifted(true)
        } else if (currentKeyboard === mOtherShiftedKeyboard) {
            mOtherShiftedKeyboard.setShifted(false)
            setLatinKeyboard(mOtherKeyboard)
            mOtherKeyboard.setShifted(false)
        }
        updateShiftIcon()
    }

    /**
     * Adds one key's character to the composing word, upper-cased while the view is shifted (for
     * example 'a' 97 becomes 'A' 65), sends the new composing text, and looks up suggestions when
     * prediction is on.
     */
    private fun handleCharacter(primaryCode: Int, keyCodes: IntArray?) {
        var code = primaryCode
        if (isInputViewShown) {
            if (mInputView.isShifted) {
                code = Character.toUpperCase(code.toChar()).code
            }
        }
        if (isAlphabet(code) && mPredictionOn) {


                mComposing.append(code.toChar())
                currentInputConnection.setComposingText(mComposing, 1)
                updateShiftKeyState(currentInputEditorInfo)

        } else {
            mComposing.append(code.toChar())

            currentInputConnection.setComposingText(mComposing, 1)
        }
        if (mPredictionOn) {
            updateCandidates()
        }
        updateShiftKeyState(currentInputEditorInfo)
    }

    /**
     * The unfinished word is committed before the window is hidden, so it stays in the field.
     */
    private fun handleClose() {
        commitTyped(currentInputConnection)
        requestHideSelf(0)
        mInputView.closing()
    }


    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences, key: String?) {
        // Any changed key reloads every preference but prediction, which onStartInput reads per field.
        loadPreferences(sharedPreferences)
        loadPreviewPreferences()
        loadAutocompletionPreferences()
    }

    private fun loadPredictionPreferences() {
        mPredictionOn = mSharedPreferences!!.getBoolean("prefPrediction", true)

    }

    private fun loadAutocompletionPreferences() {
        mAutoCompletionOn = mSharedPreferences!!.getBoolean("prefAutoComplate", false)
    }

    private fun loadPreviewPreferences() {
        mPreview = mSharedPreferences!!.getBoolean("prefKeyPreview", true)

    }

    /**
     * Vibration is read from the preferences object passed in, while sound is read from the stored
     * default preferences.
     */
    private fun loadPreferences(sharedPrefs: SharedPreferences) {
        mVibrate = sharedPrefs.getBoolean("prefVibrate", false)
        mSound = mSharedPreferences!!.getBoolean("prefSound", true)
    }

    /**
     * Fills the strip with one centred text view per suggestion, coloured from
     * sessionManager.foregroundColor. Color.parseColor throws if that value is not a valid colour
     * string.
     */
    fun setSuggestions(
        suggestions: List<String>?,
        completions: Boolean,
        typedWordValid: Boolean
    ) {
        if (suggestions != null && suggestions.size > 0) {
            setCandidatesViewShown(true)
            linearLayout.removeAllViews()
            for (i in suggestions.indices) {
                val txtView = TextView(this)
                val params =
                    LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                params.setMargins(40, 0, 40, 0)
                params.gravity = Gravity.CENTER
                txtView.layoutParams = params
                txtView.gravity = Gravity.CENTER
                txtView.setTextColor(Color.parseColor(sessionManager.foregroundColor))
                txtView.textSize = 16f
                txtView.text = suggestions[i]
                linearLayout.addView(txtView)
                // In completion mode, a tap commits the editor's completion at the same index.
                // Otherwise the composing word is replaced by the suggestion plus a space and
                // committed, for example "hel" becomes "hello ". The word's frequency is raised
                // only if it is already stored.
                txtView.setOnClickListener {
                    if (mCompletionOn && mCompletions != null && i >= 0 && i < mCompletions!!.size) {
                        val ci = mCompletions!![i]
                        currentInputConnection.commitCompletion(ci)
                        updateShiftKeyState(currentInputEditorInfo)
                        linearLayout.removeAllViews()
                    } else {
                        if (mComposing.length > 0) {
                            mComposing.setLength(i)
                            mComposing = StringBuilder(suggestions[i] + " ")
                            val ic = currentInputConnection
                            commitTyped(ic)
                            if (suggestions[i].isNotEmpty()) {
                                val wordFrequency =
                                    db!!.getWordFrequency(suggestions[i])
                                if (wordFrequency > 0) {
                                    db!!.updateRecord(suggestions[i], wordFrequency)
                                    Log.d("Updateee", suggestions[i])
                                }
                            }
                        }
                        linearLayout.removeAllViews()
                    }
                }
            }
        } else if (isExtractViewShown) {
            setCandidatesViewShown(true)
        }
    }

    /**
     * Looks up a drawable by the name stored in sessionManager.backgroundColor. If there is no
     * such drawable, getIdentifier returns 0, which setBackgroundResource treats as no background.
     */
    fun setBackgrounds() {
        iv_background.setBackgroundResource(
            resources.getIdentifier(
                sessionManager.backgroundColor,
                "drawable", packageName
            )
        )
    }

    /**
     * Stores the word before the cursor, adding 1 to a known word's count or inserting a new word.
     * getLastWord queries the input connection again on each call.
     */
    fun addUpdateWord() {
        if (getLastWord().isNotEmpty()) {
            val wordFrequency = db!!.getWordFrequency(getLastWord())
            if (wordFrequency > 0) {
                db!!.updateRecord(getLastWord(), wordFrequency)
                Log.d("Updateee", getLastWord())
            } else {
                db!!.insertNewRecord(getLastWord())
                Log.d("insertttt", getLastWord())
            }
        }
    }

    fun getLastWord(): String {
        val ic = currentInputConnection
        val textBeforeCursor = ic.getTextBeforeCursor(50, 0)
            .toString()
        val str = textBeforeCursor.split(" ".toRegex()).dropLastWhile { it.isEmpty() }
            .toTypedArray()

        // empty value at last index will be removed
        var lastWord = ""
        try {
            lastWord = str[str.size - 1]
        } catch (e: Exception) {
        }
        return lastWord
    }

    /**
     * Plays the standard key click at half volume if sound is on, and vibrates for 50 ms if
     * vibration is on.
     */
    fun sound_vibrate() {
        if (mSound) {
            val audioService = getSystemService(AUDIO_SERVICE) as AudioManager
            audioService.playSoundEffect(AudioManager.FX_KEYPRESS_STANDARD, 0.5f)
        }
        val vibrator = getSystemService(VIBRATOR_SERVICE) as Vibrator
        if (mVibrate) {
            vibrator.vibrate(50)
        }
    }

    /**
     * An inner class, so it reads and writes the service's db, list and composing state.
     * getSubtype must be called before execute so that the query knows which language to search.
     */
    private inner class SelectDataTask : AsyncTask<String, Void?, ArrayList<String>?>() {
        private var subType: String? = null

        /**
         * "english" is chosen only for the qwerty layout; every other layout, including symbol
         * pages, queries "urdu".
         */
        fun getSubtype(mCurKeyboard: LatinKeyboard?) {
            subType = if (mCurKeyboard === mQwertyKeyboard) {
                "english"
            } else {
                "urdu"
            }
        }

        /**
         * Runs on a background thread. For example, if the query for "he" returns hello and he,
         * the result is he followed by hello.
         */
        override fun doInBackground(vararg str: String): ArrayList<String>? {
            list =
                // The typed word stays first, ahead of the stored words that extend it.
                ArrayList(listOf(str[0]) + (db!!.getAllRow(str[0], subType) - str[0]))

            Log.d("sssssssssss", list.toString())
            return list
        }

        /**
         * Runs on the main thread, so it may build views.
         */
        override fun onPostExecute(result: ArrayList<String>?) {
            list = result
            // Results arrive later on the main thread. They are shown only if prediction is still
            // on, a word is still being composed and an alphabet layout is still current.
            if (mPredictionOn && mComposing.isNotEmpty()) {
                if (mCurKeyboard === mQwertyKeyboard || mCurKeyboard === mOtherKeyboard || mCurKeyboard === mOtherShiftedKeyboard) {
                    setSuggestions(result, true, true)
                }
            }
        }
    }

    /**
     * Applies only when SharedPrefs reports no payment. The first run records the time and hides
     * the panel. Once more than 6×60×60×1000 = 21,600,000 ms (six hours) have passed since the
     * recorded time, it records the new time, shows the panel and opens the ad screen. It returns
     * true only in that case.
     */
    private fun shouldShowPremium(): Boolean {
        val mSession = SharedPrefs(applicationContext)
        if (!mSession.isBillPayed) {
            val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this)
            val lastShownTime =
                sharedPreferences.getLong("last_activity_shown_time", 0)
            val currentTimeMillis = System.currentTimeMillis()
            if (lastShownTime != 0L && (currentTimeMillis - lastShownTime) > 6 * 60 * 60 * 1000) {
                val editor =
                    sharedPreferences.edit()
                editor.putLong("last_activity_shown_time", currentTimeMillis)
                editor.apply()
                Log.e("Time***", "Launching activity after 2 minutes")
                constPremium.beVisible()
                startPremiumScreen()
                return true
            } else if (lastShownTime == 0L) {
                val editor =
                    sharedPreferences.edit()
                editor.putLong("last_activity_shown_time", currentTimeMillis)
                editor.apply()
                Log.e("Time***", "First time launch, lastShown time set.")
                setAdShowFun()
            } else {
                setAdShowFun()
                Log.e(
                    "Time***",
                    "Only " + ((currentTimeMillis - lastShownTime) / 1000) + "s passed, not launching."
                )
            }
        }
        return false
    }

    /**
     * Hides the premium panel and sets the ad-shown flag to false.
     */
    private fun setAdShowFun() {
        constPremium.beGone()
        SharedPrefs(applicationContext).setAdShowed(false)
    }

    /**
     * After 2000 ms on the main thread, hides the panel and opens RewardedAdActivity in a new
     * task, as a service context requires.
     */
    private fun startPremiumScreen() {
        Handler(Looper.getMainLooper()).postDelayed(Runnable {
            constPremium.beGone()
            val intent = Intent(
                this,
                RewardedAdActivity::class.java
            )
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
        }, 2000)
    }

    companion object {
        const val DEBUG: Boolean = false

        /**
         * This boolean indicates the optional example code for performing
         * processing of hard keys in addition to regular text generation
         * from on-screen interaction.  It would be used for input methods that
         * perform language translations (such as converting text entered on
         * a QWERTY keyboard to Chinese), but may not be used for input methods
         * that are primarily intended to be used for on-screen text entry.
         */
        const val PROCESS_HARD_KEYS: Boolean = true
        private const val TAG = "SoftKeyboard"

        private const val QUICK_PRESS = 200

        /**
         * Kept in the companion so that it lives across service instances; onCreateInputView
         * empties the old layout before replacing it.
         */
        var inputLayout: LinearLayout? = null

        /**
         * Once more than this many deletes in a row have been counted, handleBackspace clears the
         * whole composing word at once or sends two DELs per press.
         */
        private const val DELETE_ACCELERATE_AT = 20
    }

}
