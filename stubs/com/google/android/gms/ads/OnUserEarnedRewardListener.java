// A stand-in for the Mobile Ads SDK's OnUserEarnedRewardListener, because that SDK is not served
// here.
package com.google.android.gms.ads;

import com.google.android.gms.ads.rewarded.RewardItem;

public interface OnUserEarnedRewardListener {
  void onUserEarnedReward(RewardItem rewardItem);
}
