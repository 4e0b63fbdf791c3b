/*
 * Shows the privacy policy text under a toolbar titled "Privacy Policy". The toolbar's back icon
 * closes the screen. The visit button and the toolbar's premium button hand off to the shared
 * helpers privacyFun and premiumFun.
 */
package com.selrirel.laokeyboard.ui.screens

import android.os.Build
import android.os.Bundle
import android.text.Layout.JUSTIFICATION_MODE_INTER_WORD
import androidx.appcompat.app.AppCompatActivity
import com.selrirel.laokeyboard.R
import com.selrirel.laokeyboard.databinding.ActivityPrivacyBinding
import com.selrirel.laokeyboard.utils.premiumFun
import com.selrirel.laokeyboard.utils.privacyFun
import com.selrirel.laokeyboard.utils.setSafeOnClickListener

class PrivacyActivity : AppCompatActivity() {
    lateinit var binding: ActivityPrivacyBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPrivacyBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initFun()
        setClicks()
    }

    private fun initFun() {
        binding.constToolbar.txtDashboard.setText("Privacy Policy")
        // The body text comes from a string resource instead of being built in code.
        binding.textPrivacy.setText(R.string.privacy_detail)

        // On versions below Android 10 the text keeps the default, unjustified layout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            binding.textPrivacy.justificationMode =
                JUSTIFICATION_MODE_INTER_WORD
        }
    }

    private fun setClicks() {
        binding.constToolbar.imageView.setSafeOnClickListener {
            finish()
        }

        binding.buttonVisit.setSafeOnClickListener {
            privacyFun()
        }

        binding.constToolbar.btnPremium.setSafeOnClickListener {
            premiumFun()
        }
    }


}
