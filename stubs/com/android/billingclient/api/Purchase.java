package com.android.billingclient.api;

// Stand-in for the billing library's Purchase (billing is a host), only the members the billing
// DAO code reads under their short names: a = original JSON, c = parsed JSON, a() = products,
// b() = purchase state; the getters BillingRepository reads.
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Purchase {
    public final String a;
    public final JSONObject c;
    private final String signature;

    public Purchase(String originalJson, String signature) throws JSONException {
        a = originalJson;
        c = new JSONObject(originalJson);
        this.signature = signature;
    }

    public static final class PurchaseState {
        public static final int UNSPECIFIED_STATE = 0;
        public static final int PURCHASED = 1;
        public static final int PENDING = 2;
    }

    public String getOriginalJson() {
        return a;
    }

    public String getSignature() {
        return signature;
    }

    public int getPurchaseState() {
        return b();
    }

    public ArrayList<String> getSkus() {
        return a();
    }

    public String getPurchaseToken() {
        return c.optString("token", c.optString("purchaseToken"));
    }

    @Override
    public String toString() {
        return "Purchase. Json: " + a;
    }

    /** The purchased product ids: "productIds", or the single "productId". */
    public ArrayList<String> a() {
        ArrayList<String> products = new ArrayList<>();
        JSONArray ids = c.optJSONArray("productIds");
        if (ids != null) {
            for (int i = 0; i < ids.length(); i++)
                products.add(ids.optString(i));
        } else if (c.has("productId")) {
            products.add(c.optString("productId"));
        }
        return products;
    }

    /** 1 purchased, 2 pending (stored purchaseState 4). */
    public int b() {
        return c.optInt("purchaseState", 0) == 4 ? 2 : 1;
    }
}
