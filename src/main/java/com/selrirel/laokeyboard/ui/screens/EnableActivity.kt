/*
 * Walks the user through turning the keyboard on in system settings and then picking it as the
 * current input method, and moves on to DashboardActivity once both are done. onCreate inflates
 * the layout, requests an interstitial ad using remote config values, and wires the two buttons.
 * manageButtonStates runs at the end of setClicks and again on every window focus change, so
 * coming back from the settings screen or the picker dialog re-checks the state. Both checks work
 * by matching substrings in system strings, not by comparing exact ids.
 */
package com.selrirel.laokeyboard.ui.screens

import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.provider.Settings
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import com.selrirel.laokeyboard.R
import com.selrirel.laokeyboard.databinding.MainBinding
import com.selrirel.laokeyboard.utils.RemoteDataConfig
import com.selrirel.laokeyboard.utils.exitAppFun
import com.selrirel.laokeyboard.utils.loadInterApp
import com.selrirel.laokeyboard.utils.setSafeOnClickListener

class EnableActivity : AppCompatActivity() {
    private lateinit var binding: MainBinding
    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        binding = MainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        loadInnerAd()
        setClicks()
        // setClicks has already run manageButtonStates, which may have disabled this button; this
        // line turns it back on, and it stays that way until the next focus change recomputes the
        // state.
        binding.setupInputLang.isEnabled = true

    }

    private fun loadInnerAd() {
        // Both values are read from RemoteDataConfig.remoteAdSettings at the moment the screen is
        // created.
        val interMain = RemoteDataConfig.remoteAdSettings.all_inter.value
        val interMainId = RemoteDataConfig.remoteAdSettings.app_inter_id.value
        loadInterApp(interMain, interMainId) {

        }
    }

    private fun setClicks() {
        binding.setupInputLang.setSafeOnClickListener {
            val imeManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            // The picker only lists keyboards that are already enabled, so this step matters once
            // checkIsEnabled is true.
            imeManager.showInputMethodPicker()
        }
        binding.configureImesSetupBtn.setSafeOnClickListener {
            // This opens the system list where the keyboard has to be switched on before it can be
            // chosen.
            startActivity(Intent(Settings.ACTION_INPUT_METHOD_SETTINGS))
        }
        manageButtonStates()
    }


    override fun onBackPressed() {
        exitAppFun()
    }


    /**
     * There are three outcomes: not enabled leaves only the configure button active; enabled but
     * not the default makes the picker button the active one; enabled and default opens the
     * dashboard.
     */
    private fun manageButtonStates() {

        if (this.checkIsEnabled()) {
            binding.configureImesSetupBtn.backgroundTintList =
                ColorStateList.valueOf(resources.getColor(R.color.text_color))
            binding.imgCheck.setImageResource(R.drawable.unchecked_ic)
            binding.configureImesSetupBtn.isEnabled = false
            binding.setupInputLang.isEnabled = true
            if (this.checkIsDefault()) {
                binding.imgCheck.setImageResource(R.drawable.checked_ic)
                binding.setupInputLang.backgroundTintList =
                    ColorStateList.valueOf(resources.getColor(R.color.purple))
                binding.setupInputLang.isEnabled = false
                startActivity(Intent(this, DashboardActivity::class.java))
                // Finishing here means pressing Back from the dashboard does not return to this
                // setup screen.
                finish()
            } else {
                binding.imgCheck2.setImageResource(R.drawable.checked_ic)
                binding.setupInputLang.backgroundTintList =
                    ColorStateList.valueOf(resources.getColor(R.color.purple))
            }
        } else {
            binding.setupInputLang.isEnabled = false
            binding.configureImesSetupBtn.isEnabled = true
            binding.configureImesSetupBtn.backgroundTintList =
                ColorStateList.valueOf(resources.getColor(R.color.purple))
            binding.imgCheck.setImageResource(R.drawable.checked_ic)
            binding.imgCheck2.setImageResource(R.drawable.unchecked_ic)
        }
    }

    /**
     * The setting holds the id of the current keyboard. It returns true only if that id contains
     * both substrings, so an id containing only one of them gives false.
     */
    fun checkIsDefault(): Boolean {
        val currentInputMethod: String = Settings.Secure.getString(
            contentResolver,
            Settings.Secure.DEFAULT_INPUT_METHOD
        )
        return currentInputMethod.contains("laokeyboard") && currentInputMethod.contains("toolapp")
    }

    fun checkIsEnabled(): Boolean {
        val enabledList: String =
            (getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager).enabledInputMethodList.toString()
        return enabledList.contains("toolapp") && enabledList.contains("laokeyboard")
    }

    /**
     * This runs both when the window gains focus and when it loses focus, for example on return
     * from the system settings screen.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        manageButtonStates()
    }

}
