// A stand-in for the Mobile Ads SDK's AdRequest, because that SDK is not served here.
package com.google.android.gms.ads;

public class AdRequest {
  protected AdRequest() {
  }

  public static class Builder {
    public AdRequest build() {
      return new AdRequest();
    }
  }
}
