/*
 * Shared top-level helpers for the keyboard app's screens: view visibility, main-thread delays,
 * click debouncing, toasts, gating of interstitial and banner ads, barcode bitmap rendering, and
 * dialogs or intents for quitting, rating, sharing, feedback, privacy and premium. Several
 * top-level mutable variables hold process-wide state. One is the last accepted click time read by
 * every debounced listener. Another is the loading dialog that dialogInitFunAd opens and
 * dismissAdDialogAd closes, so the two must be called in that order. Each ad helper checks the
 * SharedPrefs paid and already-shown flags and the "on" switch, and calls the caller's
 * continuation directly whenever ads are skipped.
 */
package com.selrirel.laokeyboard.utils

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Point
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.RatingBar
import android.widget.Toast

import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter
import com.google.zxing.common.BitMatrix
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import com.selrirel.laokeyboard.R
import com.selrirel.laokeyboard.databinding.LayoutLoadingAdBinding
import com.selrirel.laokeyboard.databinding.LayoutRateUsBinding
import com.selrirel.laokeyboard.ui.screens.PremiumActivity
import com.selrirel.laokeyboard.ui.screens.SplashActivity

import java.nio.charset.Charset
import java.util.EnumMap

/**
 * Elapsed-realtime timestamp in milliseconds of the last accepted click; one value for all views,
 * so a click on one view also blocks clicks on any other debounced view inside the window.
 */
var mLastClickTime: Long = 0
/**
 * Kept so the next showToast call can cancel the toast still on screen before showing its own.
 */
var mToast: Toast? = null
/**
 * Assigned by createQRCodeText on success; the local of the same name inside createQRCode shadows
 * it.
 */
var qrBitmap: Bitmap? = null
/**
 * Written by the rating bar listener and read on submit; it persists between rateUsFun dialogs, so
 * an untouched bar reuses the previous rating or the starting 1.0.
 */
var ratingsValue = 1.0f
/**
 * Each dialogInitFunAd call replaces this reference; dismissAdDialogAd only ever closes the
 * current one.
 */
var adDialog: Dialog? = null
fun View.beVisible() {
    visibility = View.VISIBLE
}

fun View.beInVisible() {
    visibility = View.INVISIBLE
}

fun View.beGone() {
    visibility = View.GONE
}

/**
 * Posting to the main looper runs the action on the UI thread whatever thread calls this; no token
 * is kept, so the post cannot be cancelled.
 */
fun afterDelay(delayMillis: Long, action: () -> Unit) {
    Handler(Looper.getMainLooper()).postDelayed(action, delayMillis)
}

/**
 * Its default window of 1000 ms replaces the 600 ms default of shouldAllowClick.
 */
fun View.setSafeOnClickListener(
    delay: Long = 1000L,
    func: (View) -> Unit,
) {
    setOnClickListener {
        if (!shouldAllowClick(delay)) {
            return@setOnClickListener
        }
        func(this)
    }
}

/**
 * Example with delay 600: last accepted click at 5000; a click at 5400 gives 400 < 600 and is
 * rejected without touching the stamp; a click at 5700 is accepted and the stamp becomes 5700. The
 * very first click compares against 0 and passes.
 */
fun shouldAllowClick(delay: Long = 600L): Boolean {
    if (SystemClock.elapsedRealtime() - mLastClickTime < delay) {
        return false
    }
    mLastClickTime = SystemClock.elapsedRealtime()
    return true
}

/**
 * Opens the non-cancelable loading dialog, then loads the splash interstitial; its callback runs
 * the listener first and then dismisses the dialog through context rather than this.
 */
fun Activity.loadInterSplash(
    context: Context,
    adValue: String,
    adId: String,
    showListener: () -> Unit,
) {
    // Ads are considered only when the user has not paid and the already-shown flag is unset.
    if (!SharedPrefs(this).isBillPayed && !SharedPrefs(this).isAdShowed) {
        if (adValue == "on") {
            dialogInitFunAd(this)
            InterAdsClass.loadSplashInter(
                this,
                adId
            ) {
                showListener()
                dismissAdDialogAd(context)
            }
        } else {
            showListener()
        }
    } else {
        showListener()
    }
}

/**
 * Moves the single shared banner view into the given container, or hides the container when ads
 * are off or no banner is held.
 */
fun showSmartBanner(bannerAdView: FrameLayout, adValue: String) {

    if (adValue == "on") {
        if (SmartBannerAd.bannerAdView != null) {
            // Full-size params anchored to the bottom are set before the view is added to the new
            // FrameLayout.
            SmartBannerAd.bannerAdView?.layoutParams =
                FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    Gravity.BOTTOM
                )
            bannerAdView.setBackgroundColor(Color.WHITE)
            // The shared banner view may still be attached to a previous container
            if (SmartBannerAd.bannerAdView?.parent != null) {
                (SmartBannerAd.bannerAdView?.parent as ViewGroup).removeView(SmartBannerAd.bannerAdView)
            }
            bannerAdView.addView(SmartBannerAd.bannerAdView!!)
        } else {
            bannerAdView.beGone()
        }
    } else {
        bannerAdView.beGone()
    }
}

/**
 * Cancelling first means rapid calls replace the visible toast instead of queueing behind it.
 */
fun Context.showToast(toastString: String) {
    mToast?.cancel()
    mToast = Toast.makeText(this, toastString, Toast.LENGTH_SHORT)
    mToast?.setGravity(Gravity.CENTER, 0, 0)
    mToast?.show()
}

/**
 * Cancel and outside-touch are disabled, so the dialog stays until dismissAdDialogAd closes it.
 */
fun dialogInitFunAd(context: Context) {
    adDialog = Dialog(context)
    adDialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
    adDialog?.setCancelable(false)
    adDialog?.setCanceledOnTouchOutside(false)
    val binding = LayoutLoadingAdBinding.inflate(LayoutInflater.from(context))
    adDialog?.setContentView(binding.root)
    adDialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    adDialog?.window?.setLayout(
        ViewGroup.LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.WRAP_CONTENT
    )
    adDialog?.show()
}

fun dismissAdDialogAd(context: Context) {
    // The dismiss is skipped when context is not an Activity or the activity is finishing; in that
    // case the dialog remains open.
    if (adDialog != null && context is Activity && !context.isFinishing) {
        adDialog?.dismiss()
    }
}

/**
 * The square code is sized by the smaller display side, e.g. 1080x2340 gives a 1080x1080 request.
 * Blank text returns null without encoding, and any exception is logged and also yields null.
 */
fun Activity.createQRCode(qrText: String, type: String): Bitmap? {
    var qrBitmap: Bitmap? = null
    try {
        val manager = this.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = manager.defaultDisplay
        val point = Point()
        @Suppress("DEPRECATION")
        display.getSize(point)
        val width = point.x
        val height = point.y
        val smallestDimension = if (width < height) width else height
        val hintMap: MutableMap<EncodeHintType, ErrorCorrectionLevel> =
            EnumMap(EncodeHintType::class.java)
        // Level L, the lowest ZXing correction level, gives the least dense modules for a given
        // text.
        hintMap[EncodeHintType.ERROR_CORRECTION] = ErrorCorrectionLevel.L
        if (qrText.isNotBlank()) {
            qrBitmap = createQRCodeText(qrText, "UTF-8", hintMap, smallestDimension, smallestDimension, type)
        }
    } catch (e: Exception) {
        e.message?.let { Log.e("QrGenerate", it) }
    }
    return qrBitmap
}

// Encodes as a QR code when type is "QR", otherwise as a CODE_128 barcode
fun createQRCodeText(
    qrTextValue: String,
    charset: String,
    hintMap: MutableMap<EncodeHintType, ErrorCorrectionLevel>,
    qrCodeWidth: Int,
    qrCodeHeight: Int,
    type: String
): Bitmap? {
    // The charset name must be one Charset.forName accepts; otherwise the exception is caught,
    // logged and null is returned.
    return try {
        val bitMatrix: BitMatrix = if (type == "QR") {
            // Only the QR branch adds the CHARACTER_SET hint; the text is round-tripped through
            // the charset before encoding.
            MultiFormatWriter().encode(
                String(qrTextValue.toByteArray(Charset.forName(charset)), Charset.forName(charset)),
                BarcodeFormat.QR_CODE,
                qrCodeWidth,
                qrCodeHeight,
                hintMap + (EncodeHintType.CHARACTER_SET to charset)
            )
        } else {
            MultiFormatWriter().encode(
                String(qrTextValue.toByteArray(Charset.forName(charset)), Charset.forName(charset)),
                BarcodeFormat.CODE_128,
                qrCodeWidth,
                qrCodeHeight,
                hintMap
            )
        }
        val width = bitMatrix.width
        val height = bitMatrix.height
        // Pixels are row-major, index y*width+x; with width 300, module (5,2) lands at 605. Bitmap
        // size follows the matrix, not the requested size.
        val pixels = IntArray(width * height)
        for (y in 0 until height) {
            val offset = y * width
            for (x in 0 until width) {
                // Set modules are opaque black, the rest opaque white.
                pixels[offset + x] = if (bitMatrix.get(x, y)) Color.BLACK else Color.WHITE
            }
        }
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height)
        // Also published to the top-level qrBitmap so other code can read the last generated
        // image.
        qrBitmap = bitmap
        bitmap
    } catch (e: Exception) {
        e.message?.let { Log.e("QrGenerate", it) }
        null
    }
}

fun Activity.exitAppFun() {
    // finishAffinity closes this activity and the ones below it in the task that share its
    // affinity.
    AlertDialog.Builder(this).setTitle(R.string.ime_name).setMessage(R.string.quit).setPositiveButton(
        R.string.yes
    ) { _, _ ->
        this.finishAffinity()
    }
        .setNegativeButton(R.string.no, null).show()
}

fun Activity.rateUsFun() {
    val binding = LayoutRateUsBinding.inflate(LayoutInflater.from(this))
    val alertDialog = AlertDialog.Builder(
        this
    ).setView(binding.root).setCancelable(false).create()
    // The listener writes the top-level ratingsValue rather than a local, so the value outlives
    // this dialog.
    binding.ratingBar.onRatingBarChangeListener =
        RatingBar.OnRatingBarChangeListener { _: RatingBar?, rating: Float, _: Boolean ->
            ratingsValue = rating
        }
    // Debounced with the default 1000 ms so a double tap cannot open the store twice.
    binding.btnRateUsSubmit.setSafeOnClickListener {
        alertDialog.dismiss()
        // Only high ratings are sent on to the store page
        if (ratingsValue > 4) {
            alertDialog.dismiss()
            // Store listing for this app's own package name.
            val uri: Uri = Uri.parse("https://play.google.com/store/apps/details?id=${this.packageName}")
            val goToMarket = Intent(Intent.ACTION_VIEW, uri)
            // No-history plus new-document and multiple-task flags open the store in a separate
            // task that does not stay in the back stack.
            goToMarket.addFlags(
                Intent.FLAG_ACTIVITY_NO_HISTORY or
                        Intent.FLAG_ACTIVITY_NEW_DOCUMENT or
                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK
            )
            try {
                startActivity(goToMarket)
            } catch (e: ActivityNotFoundException) {
                // Retries the same URL without the flags; this second launch sits outside any try
                // block.
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=${this.packageName}")
                    )
                )
            }
        } else {
            alertDialog.dismiss()
            Toast.makeText(
                this, "Thank you For Your Feedback",
                Toast.LENGTH_SHORT
            ).show()
        }
    }
    // These override the builder's setCancelable(false), so back and outside taps do close the
    // dialog.
    alertDialog.setCanceledOnTouchOutside(true)
    alertDialog.setCancelable(true)
    val layoutParams = WindowManager.LayoutParams()
    // Copying the current attributes keeps everything except the width, set to full screen, and
    // the height, which wraps content.
    layoutParams.copyFrom(alertDialog.window?.attributes)
    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
    alertDialog.window?.attributes = layoutParams
    alertDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    alertDialog.show()

}

/**
 * Shares the store link through a system chooser; any exception, including no matching app, shows
 * the no_share toast.
 */
fun Context.shareApp() {
    try {
        val shareMessage = "https://play.google.com/store/apps/details?id=${this.packageName}"
        val shareIntent = Intent()
        shareIntent.action = Intent.ACTION_SEND
        shareIntent.type = "text/plain"
        shareIntent.putExtra(
            Intent.EXTRA_SUBJECT,
            this.getString(R.string.share_content)
        )
        shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage)
        startActivity(
            Intent.createChooser(
                shareIntent,
                "Choose an app"
            )
        )
    } catch (e: Exception) {
        Toast.makeText(
            this,
            this.getString(R.string.no_share), Toast.LENGTH_SHORT
        ).show()
    }
}

fun Activity.feedbackFun() {
    try {
        // SENDTO with a bare mailto URI limits the targets to email apps; the recipient and
        // subject come from string resources.
        val intent = Intent(Intent.ACTION_SENDTO)
        intent.data = Uri.parse("mailto:")
        intent.putExtra(
            Intent.EXTRA_EMAIL,
            arrayOf(this.getString(R.string.email_link))
        )
        intent.putExtra(Intent.EXTRA_SUBJECT, this.getString(R.string.ime_name))
        startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        showToast("No Mail app Found")
    }
}

/**
 * When SplashActivity has not set firebaseAnalytics, the null-safe call means nothing is logged.
 */
fun sendEvents(key: String, value: String) {
    val bundle = Bundle()
    bundle.putString("value", value)
    SplashActivity.firebaseAnalytics?.logEvent(key, bundle)
}


/**
 * Same gating as loadInterSplash but without the loading dialog; the listener runs from
 * InterAdApp's callback when an ad is loaded.
 */
fun Activity.loadInterApp(
    adValue: String,
    adId: String,
    showListener: () -> Unit,
) {
    if (!SharedPrefs(this).isBillPayed && !SharedPrefs(this).isAdShowed) {
        if (adValue == "on") {
            InterAdApp.loadInterstitialAd(this, adId) {
                showListener()
            }
        } else {
            showListener()
        }
    } else {
        showListener()
    }
}

/**
 * Shows the interstitial loaded earlier through InterAdApp, running the listener from its
 * callback; skipped ads call the listener directly.
 */
fun Activity.showInterApp(
    adValue: String,
    showListener: () -> Unit,
) {
    if (!SharedPrefs(this).isBillPayed && !SharedPrefs(this).isAdShowed) {
        if (adValue == "on") {
            InterAdApp.showInterExt(this) {
                showListener()
            }
        } else {
            showListener()
        }
    } else {
        showListener()
    }
}

/**
 * The BROWSABLE category limits handlers to ones that can open web links; with none installed, a
 * toast asks for a browser.
 */
fun Activity.privacyFun() {
    try {
        val uri = Uri.parse(this.getString(R.string.privacy_link))
        val intent = Intent(Intent.ACTION_VIEW, uri)
        intent.addCategory(Intent.CATEGORY_BROWSABLE)
        startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        Toast.makeText(
            this, "Install Browser to Continue",
            Toast.LENGTH_SHORT
        ).show()
    }
}
/**
 * Plain explicit intent with no flags, so PremiumActivity is stacked on the current task.
 */
fun Activity.premiumFun() {
    val intent = Intent(this, PremiumActivity::class.java)
    startActivity(intent)
}
