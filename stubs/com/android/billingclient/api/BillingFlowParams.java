// A stand-in for the Play Billing library's BillingFlowParams, because that library is not served
// here.
package com.android.billingclient.api;

import java.util.List;

public final class BillingFlowParams {
  private final List<ProductDetailsParams> productDetailsParamsList;

  private BillingFlowParams(List<ProductDetailsParams> productDetailsParamsList) {
    this.productDetailsParamsList = productDetailsParamsList;
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  public List<ProductDetailsParams> getProductDetailsParamsList() {
    return productDetailsParamsList;
  }

  public static final class Builder {
    private List<ProductDetailsParams> productDetailsParamsList;

    private Builder() {
    }

    public Builder setProductDetailsParamsList(List<ProductDetailsParams> productDetailsParamsList) {
      this.productDetailsParamsList = productDetailsParamsList;
      return this;
    }

    public BillingFlowParams build() {
      return new BillingFlowParams(productDetailsParamsList);
    }
  }

  public static final class ProductDetailsParams {
    private final ProductDetails productDetails;

    private ProductDetailsParams(ProductDetails productDetails) {
      this.productDetails = productDetails;
    }

    public static Builder newBuilder() {
      return new Builder();
    }

    public ProductDetails getProductDetails() {
      return productDetails;
    }

    public static final class Builder {
      private ProductDetails productDetails;

      private Builder() {
      }

      public Builder setProductDetails(ProductDetails productDetails) {
        this.productDetails = productDetails;
        return this;
      }

      public ProductDetailsParams build() {
        return new ProductDetailsParams(productDetails);
      }
    }
  }
}
