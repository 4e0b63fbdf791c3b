// A stand-in for the Mobile Ads SDK's AdManagerAdRequest, because that SDK is not served here.
package com.google.android.gms.ads.admanager;

import com.google.android.gms.ads.AdRequest;

public final class AdManagerAdRequest extends AdRequest {
  private AdManagerAdRequest() {
  }

  public static final class Builder {
    public AdManagerAdRequest build() {
      return new AdManagerAdRequest();
    }
  }
}
