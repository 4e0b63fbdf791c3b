/*
 * Shows the QR image held in the shared qrBitmap value and lets the user share it as a PNG.
 * onCreate inflates the layout, fills the title and image in initFun, then wires the toolbar and
 * share button in setClicks. Sharing reads back whatever the image view currently draws, writes it
 * to app-specific storage and hands a content URI to the system chooser.
 */
package com.selrirel.laokeyboard.ui.screens

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import androidx.core.graphics.drawable.toBitmap
import com.selrirel.laokeyboard.databinding.CreatedQrScreenBinding
import com.selrirel.laokeyboard.utils.premiumFun
import com.selrirel.laokeyboard.utils.qrBitmap
import com.selrirel.laokeyboard.utils.setSafeOnClickListener
import java.io.File
import java.io.FileOutputStream

class QRCreatedActivity : AppCompatActivity() {
    private lateinit var binding: CreatedQrScreenBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CreatedQrScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initFun()
        setClicks()
    }

    private fun setClicks() {
        binding.toolbar.imageView.setOnClickListener {
            finish()
        }
        binding.toolbar.btnPremium.setSafeOnClickListener {
            premiumFun()

        }
        binding.btnshare.setOnClickListener {
            // The bitmap comes from the view's drawable, not from qrBitmap, so what gets shared is
            // exactly what the screen shows.
            val drawable = binding.imgQR.drawable.toBitmap()
            shareImage(drawable)
        }
    }

    private fun initFun() {
        binding.toolbar.txtDashboard.text = "Text QR"
        // When qrBitmap is null the view keeps whatever image the layout declares.
        if (qrBitmap != null) {
            binding.imgQR.setImageBitmap(qrBitmap)
        }
    }

    private fun shareImage(bitmap: Bitmap) {
        // The file name is fixed, so each share overwrites the previous PNG in the app's own
        // external files directory.
        val cachePath = File(getExternalFilesDir(null), "QRCode.png")
        val stream = FileOutputStream(cachePath)
        // PNG is lossless, so the quality value of 100 has no effect on the output.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
        stream.close()

        val uri = FileProvider.getUriForFile(this, "$packageName.fileprovider", cachePath)

        val shareIntent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_STREAM, uri)
            type = "image/png"
            // The read grant lets the receiving app open the content URI without holding any
            // storage permission of its own.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        startActivity(Intent.createChooser(shareIntent, "Share QR Code"))
    }
}
