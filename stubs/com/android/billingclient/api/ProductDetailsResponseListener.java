// A stand-in for the Play Billing library's ProductDetailsResponseListener, because that library is
// not served here.
package com.android.billingclient.api;

import java.util.List;

public interface ProductDetailsResponseListener {
  void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> productDetailsList);
}
