/*
 * Shows a screen titled with the test string and offers two exits. The back image only closes it.
 * The apply button opens ThemesActivity and closes this screen. ThemesActivity also finishes
 * itself after opening this one, so the two screens never stack on each other.
 */
package com.selrirel.laokeyboard.ui.screens

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.selrirel.laokeyboard.R
import com.selrirel.laokeyboard.databinding.ActivityTestKeyboardBinding
import com.selrirel.laokeyboard.utils.setSafeOnClickListener

class TestKeyboardActivity : AppCompatActivity() {
    private lateinit var binding: ActivityTestKeyboardBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTestKeyboardBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initFun()
        setClicks()
    }

    private fun initFun() {
        binding.txtDashboard.text=getString(R.string.test)
    }

    private fun setClicks() {
        binding.imageView.setSafeOnClickListener {
            finish()
        }

        binding.btnApplyNew.setSafeOnClickListener {
            startActivity(Intent(this, ThemesActivity::class.java))
            finish()
        }
    }


}
