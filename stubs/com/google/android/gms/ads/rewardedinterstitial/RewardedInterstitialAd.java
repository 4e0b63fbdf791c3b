// A stand-in for the Mobile Ads SDK's RewardedInterstitialAd, because that SDK is not served here.
// A load with a blank ad unit id fails, any other loads; show reports the ad shown, its impression,
// the reward (1 "reward"), then dismissed. Every callback is posted to the main looper.
package com.google.android.gms.ads.rewardedinterstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

public final class RewardedInterstitialAd {
  private FullScreenContentCallback fullScreenContentCallback;

  private RewardedInterstitialAd() {
  }

  public static void load(Context context, String adUnitId, AdRequest adRequest,
      RewardedInterstitialAdLoadCallback loadCallback) {
    new Handler(Looper.getMainLooper()).post(() -> {
      if (adUnitId == null || adUnitId.isBlank()) {
        loadCallback.onAdFailedToLoad(
            new LoadAdError(1, "Ad unit id is blank", "com.google.android.gms.ads"));
      } else {
        loadCallback.onAdLoaded(new RewardedInterstitialAd());
      }
    });
  }

  public FullScreenContentCallback getFullScreenContentCallback() {
    return fullScreenContentCallback;
  }

  public void setFullScreenContentCallback(FullScreenContentCallback callback) {
    fullScreenContentCallback = callback;
  }

  public void show(Activity activity, OnUserEarnedRewardListener rewardListener) {
    new Handler(Looper.getMainLooper()).post(() -> {
      FullScreenContentCallback callback = fullScreenContentCallback;
      if (callback != null) {
        callback.onAdShowedFullScreenContent();
        callback.onAdImpression();
      }
      rewardListener.onUserEarnedReward(new RewardItem() {
        @Override
        public int getAmount() {
          return 1;
        }

        @Override
        public String getType() {
          return "reward";
        }
      });
      if (callback != null) {
        callback.onAdDismissedFullScreenContent();
      }
    });
  }
}
