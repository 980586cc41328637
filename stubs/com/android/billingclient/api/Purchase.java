package com.android.billingclient.api;

// Stand-in for the billing library's Purchase (a host): the members the billing DAO code reads (a = original
// JSON, c = parsed JSON, a() = products, b() = purchase state); the billing stand-in (issue 8) extends it.
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Purchase {
    public final String a;
    public final JSONObject c;

    public Purchase(String originalJson, String signature) throws JSONException {
        a = originalJson;
        c = new JSONObject(originalJson);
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
