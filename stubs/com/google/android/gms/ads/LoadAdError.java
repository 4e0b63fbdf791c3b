// A stand-in for the Mobile Ads SDK's LoadAdError, because that SDK is not served here.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
  public LoadAdError(int code, String message, String domain) {
    super(code, message, domain);
  }
}
