/*
 * Hosts a preference screen built from R.xml.trsx inside frameSettings, under a toolbar titled
 * Settings with back and premium buttons. onCreate commits the fragment first, then sets the title
 * and the toolbar clicks.
 */
package com.selrirel.laokeyboard.ui.screens

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.preference.PreferenceFragmentCompat
import com.selrirel.laokeyboard.R
import com.selrirel.laokeyboard.databinding.SettingsScreenBinding
import com.selrirel.laokeyboard.utils.premiumFun
import com.selrirel.laokeyboard.utils.setSafeOnClickListener

class SettingsScreen : AppCompatActivity() {
    private lateinit var binding: SettingsScreenBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SettingsScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // This runs on every onCreate, so after a recreation the fragment the manager restored is
        // replaced by a new one. It is not added to the back stack.
        supportFragmentManager.beginTransaction()
            .replace(R.id.frameSettings, PrefsFragment()).commit()

        initFun()
        setClicks()
    }

    private fun initFun() {
        binding.constToolbar.txtDashboard.text = "Settings"
    }

    private fun setClicks() {
        binding.constToolbar.imageView.setSafeOnClickListener {
            // Because the fragment was not put on the back stack, default back handling simply
            // finishes this activity.
            onBackPressed()
        }

        binding.constToolbar.btnPremium.setSafeOnClickListener {
            premiumFun()
        }
    }

    /**
     * The class is nested rather than inner, so the framework can rebuild it through its
     * no-argument constructor without an activity reference.
     */
    class PrefsFragment : PreferenceFragmentCompat() {
        override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
            // A non-null rootKey roots the screen at that nested preference screen instead of the
            // file's top level.
            setPreferencesFromResource(R.xml.trsx, rootKey)
        }
    }
}
