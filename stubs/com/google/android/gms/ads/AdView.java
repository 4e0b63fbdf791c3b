// A stand-in for the Mobile Ads SDK's AdView, because that SDK is not served here. It shows a plain
// "Ad" placeholder; a load with a blank ad unit id fails, any other loads, reported on the main
// looper to the listener set at that time; destroy drops the listener, so a pending load reports nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class AdView extends FrameLayout {
  private final TextView placeholder;
  private String adUnitId;
  private AdListener adListener;

  public AdView(Context context) {
    super(context);
    placeholder = new TextView(context);
    placeholder.setText("Ad");
    placeholder.setGravity(Gravity.CENTER);
    placeholder.setTextColor(Color.BLACK);
    placeholder.setBackgroundColor(0xFFFFD54F);
    addView(placeholder, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
  }

  public void setAdSize(AdSize adSize) {
    placeholder.getLayoutParams().height = adSize.getHeightInPixels(getContext());
    placeholder.requestLayout();
  }

  public String getAdUnitId() {
    return adUnitId;
  }

  public void setAdUnitId(String adUnitId) {
    this.adUnitId = adUnitId;
  }

  public AdListener getAdListener() {
    return adListener;
  }

  public void setAdListener(AdListener adListener) {
    this.adListener = adListener;
  }

  public void destroy() {
    adListener = null;
  }

  public void loadAd(AdRequest adRequest) {
    boolean blank = adUnitId == null || adUnitId.isBlank();
    new Handler(Looper.getMainLooper()).post(() -> {
      if (adListener == null) {
        return;
      }
      if (blank) {
        adListener.onAdFailedToLoad(new LoadAdError(1, "Ad unit id is blank", "com.google.android.gms.ads"));
      } else {
        adListener.onAdLoaded();
      }
    });
  }
}
