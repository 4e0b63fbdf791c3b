// A stand-in for the Play Billing library's AcknowledgePurchaseResponseListener, because that
// library is not served here.
package com.android.billingclient.api;

public interface AcknowledgePurchaseResponseListener {
  void onAcknowledgePurchaseResponse(BillingResult billingResult);
}
