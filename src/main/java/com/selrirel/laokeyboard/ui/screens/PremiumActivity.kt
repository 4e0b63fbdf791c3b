/*
 * Sells one in-app product, "premium_upgrade", through Google Play Billing. onCreate builds a
 * BillingClient with this activity as its purchase listener and connects it. After a successful
 * setup, the product is queried, stored in productDetails, and the purchase sheet opens straight
 * away. The upgrade button can reopen it later from the stored details. Purchase results arrive in
 * onPurchasesUpdated and go to handlePurchase, which acknowledges new purchases, saves the
 * purchase flag in SharedPrefs and opens the dashboard. Until the query callback has run,
 * productDetails is null.
 */
package com.selrirel.laokeyboard.ui.screens

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.selrirel.laokeyboard.R
import com.selrirel.laokeyboard.databinding.ActivityPremiumBinding
import com.selrirel.laokeyboard.utils.SharedPrefs
import com.selrirel.laokeyboard.utils.setSafeOnClickListener

class PremiumActivity : AppCompatActivity(), PurchasesUpdatedListener {

    /**
     * This stays null until initBillingClientFun runs, so every later use goes through a safe
     * call.
     */
    private var billingClient: BillingClient? = null
    private lateinit var purchasesUpdatedListener: PurchasesUpdatedListener
    /**
     * Only the product query callback sets this, and premiumFun reads it.
     */
    private var productDetails: ProductDetails? = null


    lateinit var binding: ActivityPremiumBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityPremiumBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Pads the root view by the system bar insets so content is not drawn under the status or
        // navigation bars once edge-to-edge is on; the insets are returned unconsumed.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        initBillingClientFun()
        setClicks()
    }

    private fun setClicks() {
        binding.btnUpgrade.setSafeOnClickListener {

            premiumFun()
        }
        binding.btnContinue.setSafeOnClickListener {
            finish()
        }
        binding.imgClose.setSafeOnClickListener {
            finish()
        }
    }

    /**
     * Reopens the purchase sheet for the stored product. If it is tapped before the query has
     * finished, the user only sees a toast.
     */
    private fun premiumFun() {
        if (productDetails != null) {
            val productDetailsParams = BillingFlowParams.ProductDetailsParams.newBuilder()
                .setProductDetails(productDetails!!)
                .build()


            val billingFlowParams = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(listOf(productDetailsParams))
                .build()

            billingClient?.launchBillingFlow(this, billingFlowParams)
        } else {
            Toast.makeText(this, "Product not loaded yet", Toast.LENGTH_SHORT).show()
            Log.e("Billing", "ProductDetails is null")
        }
    }


    private fun initBillingClientFun() {
        purchasesUpdatedListener = this
        billingClient =
            BillingClient.newBuilder(this).setListener(purchasesUpdatedListener)
                .enablePendingPurchases().build()
        billingClient!!.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {

                // Only an OK result goes on to the product query. Any other code leaves
                // productDetails null, so the upgrade button shows "Product not loaded yet".
                if (billingResult.responseCode == BillingResponseCode.OK) {
                    Log.e("Billing", "Billing setup finished: " + billingResult.responseCode)
                    if (billingResult.responseCode == BillingResponseCode.OK) {
                        Log.e("Billing", "Billing client connected successfully.")
                        queryProductDetails()
                    } else {
                        Log.e("Billing", "Failed to setup billing client: " + billingResult.debugMessage)
                    }
                }
            }

            override fun onBillingServiceDisconnected() {
                // The disconnect is only logged; billingClient is kept as it is, with no new
                // connection attempt.
                Log.e("Billing", "onBillingServiceDisconnected")
            }
        })

    }

    private fun queryProductDetails() {

        // The request names a single product of type INAPP, so at most one entry is expected back.
        val queryProductDetailsParams = QueryProductDetailsParams.newBuilder()
            .setProductList(
                listOf(
                    QueryProductDetailsParams.Product.newBuilder()
                        .setProductId("premium_upgrade")
                        .setProductType(BillingClient.ProductType.INAPP)
                        .build()
                )
            )
            .build()

        billingClient?.queryProductDetailsAsync(queryProductDetailsParams) { billingResult, productDetailsList ->

            if (billingResult.responseCode == BillingResponseCode.OK && productDetailsList.isNotEmpty()) {
                productDetails = productDetailsList[0]
                // The purchase sheet opens as soon as the product loads, without waiting for a
                // tap.
                launchPurchaseFlow(productDetails!!)
                Log.e("Billing", "Response Code: " + billingResult.responseCode)
                Log.e("Billing", "Product Details List: " + productDetailsList.toString())
                Log.e("Billing", "Product Details List Size: " + productDetailsList.size)
                if (productDetailsList.isEmpty()) {
                    Toast.makeText(this, "Product not available", Toast.LENGTH_SHORT).show()
                }
                Log.e("Billing", "Product loaded successfully")
            } else {
                // This covers both error codes and an OK result with an empty list.
                Toast.makeText(this, "Product not available", Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun launchPurchaseFlow(productDetails: ProductDetails) {

        val productDetailsParamsList = listOf(
            BillingFlowParams.ProductDetailsParams.newBuilder()
                .setProductDetails(productDetails)
                .build()
        )

        val billingFlowParams =
            BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(productDetailsParamsList)
                .build()

        billingClient?.launchBillingFlow(this, billingFlowParams)
    }

    /**
     * An OK result with a null list does not reach the loop; it falls through to the final branch
     * and shows "Premium Purchase Failed".
     */
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        if (billingResult.responseCode == BillingResponseCode.OK && purchases != null) {
            for (purchase in purchases) {
                handlePurchase(purchase)
            }
        } else if (billingResult.responseCode == BillingResponseCode.USER_CANCELED) {

            Toast.makeText(this, "Premium Purchase Cancelled", Toast.LENGTH_SHORT).show()
        } else {
            Toast.makeText(this, "Premium Purchase Failed", Toast.LENGTH_SHORT).show()
        }
    }

    private fun handlePurchase(purchase: Purchase) {

        // Purchases in any state other than PURCHASED, such as PENDING, are left untouched.
        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
            if (!purchase.isAcknowledged) {
                // Acknowledge the purchase if it hasn't been acknowledged yet.
                val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                    .setPurchaseToken(purchase.purchaseToken)
                    .build()
                // Acknowledgement runs asynchronously. Only an OK result saves the flag and opens
                // the dashboard; for any other code nothing visible happens.
                billingClient?.acknowledgePurchase(acknowledgePurchaseParams) { billingResult ->
                    if (billingResult.responseCode == BillingResponseCode.OK) {
                        SharedPrefs(this).setPurchase(true)
                        startActivity(Intent(this, DashboardActivity::class.java))
                        // Finishing removes the premium screen, so Back from the dashboard does
                        // not return here.
                        finish()
                        Toast.makeText(this, "Ads Free Version Purchased", Toast.LENGTH_SHORT).show()
                    }
                }
            } else {
                Toast.makeText(this, "You already own this item", Toast.LENGTH_SHORT).show()
                // Item is already owned and acknowledged.
            }
        }
    }
}
