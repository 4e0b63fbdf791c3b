// A stand-in for the Play Billing library's BillingClient, because that library is not served here.
// It answers unpaid: the connection succeeds, every product asked for is described, and a purchase
// flow is answered with ERROR and no purchase, unless a test queued one with queuePurchaseForTest.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BillingClient {

  public static final class BillingResponseCode {
    public static final int OK = 0;
    public static final int USER_CANCELED = 1;
    public static final int ITEM_UNAVAILABLE = 4;
    public static final int ERROR = 6;
    public static final int ITEM_ALREADY_OWNED = 7;
  }

  public static final class ProductType {
    public static final String INAPP = "inapp";
  }

  private static final ArrayDeque<Purchase> testPurchases = new ArrayDeque<>();

  private final PurchasesUpdatedListener listener;
  private final Map<String, Purchase> handedOut = new HashMap<>();

  private BillingClient(PurchasesUpdatedListener listener) {
    this.listener = listener;
  }

  /** Test hook only: the next launchBillingFlow answers OK with this purchase. */
  public static void queuePurchaseForTest(Purchase purchase) {
    testPurchases.add(purchase);
  }

  public static Builder newBuilder(Context context) {
    return new Builder();
  }

  private static void post(Runnable r) {
    new Handler(Looper.getMainLooper()).post(r);
  }

  public void startConnection(BillingClientStateListener stateListener) {
    post(() -> stateListener.onBillingSetupFinished(
        new BillingResult(BillingResponseCode.OK, "")));
  }

  public void queryProductDetailsAsync(QueryProductDetailsParams params,
      ProductDetailsResponseListener responseListener) {
    List<ProductDetails> list = new ArrayList<>();
    for (QueryProductDetailsParams.Product p : params.getProductList()) {
      list.add(new ProductDetails(p.getProductId(), p.getProductType()));
    }
    post(() -> responseListener.onProductDetailsResponse(
        new BillingResult(BillingResponseCode.OK, ""), list));
  }

  public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
    Purchase purchase = testPurchases.poll();
    if (purchase == null) {
      post(() -> listener.onPurchasesUpdated(
          new BillingResult(BillingResponseCode.ERROR, "No purchase made"), null));
    } else {
      handedOut.put(purchase.getPurchaseToken(), purchase);
      List<Purchase> purchases = new ArrayList<>();
      purchases.add(purchase);
      post(() -> listener.onPurchasesUpdated(
          new BillingResult(BillingResponseCode.OK, ""), purchases));
    }
    return new BillingResult(BillingResponseCode.OK, "");
  }

  public void acknowledgePurchase(AcknowledgePurchaseParams params,
      AcknowledgePurchaseResponseListener responseListener) {
    Purchase purchase = handedOut.get(params.getPurchaseToken());
    if (purchase != null) {
      purchase.acknowledged = true;
    }
    post(() -> responseListener.onAcknowledgePurchaseResponse(
        new BillingResult(BillingResponseCode.OK, "")));
  }

  public static final class Builder {
    private PurchasesUpdatedListener listener;

    private Builder() {
    }

    public Builder setListener(PurchasesUpdatedListener listener) {
      this.listener = listener;
      return this;
    }

    public Builder enablePendingPurchases() {
      return this;
    }

    public BillingClient build() {
      return new BillingClient(listener);
    }
  }
}
