package com.android.billingclient.api;

// Stand-in for Play Billing's ProductDetails, parsed from the product's JSON (the fields of
// products.ProductDetail plus those the purchase flow reads).
import org.json.JSONException;

import products.ProductDetail;

public final class ProductDetails extends ProductDetail {
    public final String skuDetailsToken;
    public final String serializedDocId;

    public ProductDetails(String json) throws JSONException {
        super(json);
        skuDetailsToken = parsed.optString("skuDetailsToken");
        serializedDocId = parsed.optString("serializedDocid");
    }

    public String packageName() {
        return parsed.optString("packageName");
    }
}
