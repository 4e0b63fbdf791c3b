// A stand-in for the Mobile Ads SDK's AdManagerInterstitialAd, because that SDK is not served here.
// A load with a blank ad unit id fails, any other loads; show reports the ad shown, its impression,
// then dismissed. Every callback is posted to the main looper.
package com.google.android.gms.ads.admanager;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

public final class AdManagerInterstitialAd {
  private FullScreenContentCallback fullScreenContentCallback;

  private AdManagerInterstitialAd() {
  }

  public static void load(Context context, String adUnitId, AdManagerAdRequest adRequest,
      AdManagerInterstitialAdLoadCallback loadCallback) {
    new Handler(Looper.getMainLooper()).post(() -> {
      if (adUnitId == null || adUnitId.isBlank()) {
        loadCallback.onAdFailedToLoad(
            new LoadAdError(1, "Ad unit id is blank", "com.google.android.gms.ads"));
      } else {
        loadCallback.onAdLoaded(new AdManagerInterstitialAd());
      }
    });
  }

  public FullScreenContentCallback getFullScreenContentCallback() {
    return fullScreenContentCallback;
  }

  public void setFullScreenContentCallback(FullScreenContentCallback callback) {
    fullScreenContentCallback = callback;
  }

  public void show(Activity activity) {
    new Handler(Looper.getMainLooper()).post(() -> {
      FullScreenContentCallback callback = fullScreenContentCallback;
      if (callback != null) {
        callback.onAdShowedFullScreenContent();
        callback.onAdImpression();
        callback.onAdDismissedFullScreenContent();
      }
    });
  }
}
