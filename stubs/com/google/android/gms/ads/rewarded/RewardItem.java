// A stand-in for the Mobile Ads SDK's RewardItem, because that SDK is not served here.
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
  int getAmount();

  String getType();
}
