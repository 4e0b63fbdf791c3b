// A stand-in for the Play Billing library's Purchase, because that library is not served here.
// Built from its JSON: purchaseToken, purchaseState (0 purchased, 4 pending) and acknowledged.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public final class Purchase {

  public static final class PurchaseState {
    public static final int UNSPECIFIED_STATE = 0;
    public static final int PURCHASED = 1;
    public static final int PENDING = 2;
  }

  private final String purchaseToken;
  private final int purchaseState;
  boolean acknowledged;

  public Purchase(String originalJson, String signature) throws JSONException {
    JSONObject json = new JSONObject(originalJson);
    purchaseToken = json.optString("purchaseToken");
    switch (json.optInt("purchaseState", 0)) {
      case 0:
        purchaseState = PurchaseState.PURCHASED;
        break;
      case 4:
        purchaseState = PurchaseState.PENDING;
        break;
      default:
        purchaseState = PurchaseState.UNSPECIFIED_STATE;
    }
    acknowledged = json.optBoolean("acknowledged", false);
  }

  public String getPurchaseToken() {
    return purchaseToken;
  }

  public int getPurchaseState() {
    return purchaseState;
  }

  public boolean isAcknowledged() {
    return acknowledged;
  }
}
