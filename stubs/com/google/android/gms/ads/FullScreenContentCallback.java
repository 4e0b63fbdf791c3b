// A stand-in for the Mobile Ads SDK's FullScreenContentCallback, because that SDK is not served
// here.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
  public void onAdDismissedFullScreenContent() {
  }

  public void onAdFailedToShowFullScreenContent(AdError adError) {
  }

  public void onAdShowedFullScreenContent() {
  }

  public void onAdImpression() {
  }
}
