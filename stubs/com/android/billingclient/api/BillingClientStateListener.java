// A stand-in for the Play Billing library's BillingClientStateListener, because that library is not
// served here.
package com.android.billingclient.api;

public interface BillingClientStateListener {
  void onBillingSetupFinished(BillingResult billingResult);

  void onBillingServiceDisconnected();
}
