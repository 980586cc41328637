package com.android.billingclient.api;

// Stand-in for Play Billing's ProductDetailsResponseListener callback.
public interface ProductDetailsResponseListener {
    void onProductDetailsResponse(BillingResult billingResult, java.util.List<ProductDetails> productDetailsList);
}
