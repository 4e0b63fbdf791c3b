// A stand-in for the Mobile Ads SDK's AdManagerInterstitialAdLoadCallback, because that SDK is not
// served here.
package com.google.android.gms.ads.admanager;

import com.google.android.gms.ads.LoadAdError;

public abstract class AdManagerInterstitialAdLoadCallback {
  public void onAdLoaded(AdManagerInterstitialAd interstitialAd) {
  }

  public void onAdFailedToLoad(LoadAdError adError) {
  }
}
