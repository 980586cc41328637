/*
 * Value holder for one row of purchase_table: the six product columns plus order id, purchase
 * time, state, token and two flags. LocalPurchaseMapper expands one billing-library Purchase into
 * one LocalPurchase per string in the list from purchase.a(). It copies the same purchase-wide
 * values onto each. equals and hashCode cover all twelve fields, so two rows differing only in
 * isDisbursed are not equal.
 */
package billing.local;

import com.android.billingclient.api.Purchase;

import java.util.ArrayList;

import org.json.JSONObject;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class LocalPurchase {
    public final String sku;
    public final String json;
    public final String type;
    public final String price;
    public final String title;
    public final String description;
    public final String orderId;
    public final long purchaseTime;
    public final int purchaseState;
    public final String purchaseToken;
    public final boolean isAcknowledged;
    public final boolean isDisbursed;

    /**
     * Throws if sku or json is null. The parameter named token fills purchaseToken.
     */
    public LocalPurchase(String sku, String json, String type, String price, String title, String description, String orderId, long purchaseTime, int purchaseState, String token, boolean isAcknowledged, boolean isDisbursed) {
        super();
        Intrinsics.checkNotNullParameter(sku, "sku");
        Intrinsics.checkNotNullParameter(json, "json");
        this.sku = sku;
        this.json = json;
        this.type = type;
        this.price = price;
        this.title = title;
        this.description = description;
        this.orderId = orderId;
        this.purchaseTime = purchaseTime;
        this.purchaseState = purchaseState;
        this.purchaseToken = token;
        this.isAcknowledged = isAcknowledged;
        this.isDisbursed = isDisbursed;
    }

    public static final class LocalPurchaseMapper {
        public static ArrayList<LocalPurchase> toLocalPurchases(Purchase purchase) {
            Intrinsics.checkNotNullParameter(purchase, "purchase");
            // Each string in this list becomes the sku of one LocalPurchase, and the list order
            // sets the result order.
            ArrayList products = purchase.a();
            // Uses the list size as capacity when the argument is a Collection, otherwise 10.
            int capacity = CollectionsKt.collectionSizeOrDefault(products, 10);
            ArrayList<LocalPurchase> localPurchases = new ArrayList<>(capacity);

            for (String sku : (ArrayList<String>) products) {
                Intrinsics.checkNotNullExpressionValue(sku, "product");
                // The same purchase.a string becomes the json of every element, so a Purchase with
                // two strings yields two rows with equal json and different skus.
                String originalJson = purchase.a;
                Intrinsics.checkNotNullExpressionValue(originalJson, "purchase.originalJson");
                JSONObject jsonObject = purchase.c;
                // optString and optLong return defaults instead of throwing when a key is missing;
                // purchaseTime then becomes 0.
                String orderId = jsonObject.optString("orderId");
                long purchaseTime = jsonObject.optLong("purchaseTime");
                int purchaseState = purchase.b();
                // Reads the token key and falls back to purchaseToken only when token is absent.
                String purchaseToken = jsonObject.optString("token", jsonObject.optString("purchaseToken"));
                // A missing acknowledged key counts as true.
                boolean isAcknowledged = jsonObject.optBoolean("acknowledged", true);
                // This mapper leaves type, price, title and description null and always sets
                // isDisbursed to false.
                localPurchases.add(new LocalPurchase(sku, originalJson, null, null, null, null, orderId, purchaseTime, purchaseState, purchaseToken, isAcknowledged, false));
            }

            return localPurchases;
        }
    }

    @Override
    public final String toString() {
        return "LocalPurchase(sku=" + this.sku + ", json=" + this.json + ", type=" + this.type + ", price=" + this.price + ", title=" + this.title + ", description=" + this.description + ", orderId=" + this.orderId + ", purchaseTime=" + this.purchaseTime + ", purchaseState=" + this.purchaseState + ", purchaseToken=" + this.purchaseToken + ", isAcknowledged=" + this.isAcknowledged + ", isDisbursed=" + this.isDisbursed + ")";
    }

    @Override
    public final int hashCode() {
        // Folds with multiplier 31 in declaration order. sku skips the null check because the
        // constructor rejects null, and each nullable string adds 0 when null.
        int result = this.sku.hashCode() * 31;
        result = (result + (this.json == null ? 0 : this.json.hashCode())) * 31;
        result = (result + (this.type == null ? 0 : this.type.hashCode())) * 31;
        result = (result + (this.price == null ? 0 : this.price.hashCode())) * 31;
        result = (result + (this.title == null ? 0 : this.title.hashCode())) * 31;
        result = (result + (this.description == null ? 0 : this.description.hashCode())) * 31;
        result = (result + (this.orderId == null ? 0 : this.orderId.hashCode())) * 31;
        // The long is reduced to an int by xoring its high and low 32 bits, as Long.hashCode does.
        // For example, purchaseTime 0x100000002 gives 1 ^ 2 = 3. purchaseState is then added as
        // is.
        result = ((result + (int) (this.purchaseTime ^ this.purchaseTime >>> 32)) * 31 + this.purchaseState) * 31;
        result = (result + (this.purchaseToken != null ? this.purchaseToken.hashCode() : 0)) * 31;
        result = (result + (this.isAcknowledged ? 1 : 0)) * 31;
        return result + (this.isDisbursed ? 1 : 0);
    }

    @Override
    public final boolean equals(Object other) {
        // Checks identity first, then each field in declaration order, returning at the first
        // mismatch. Primitives and flags use ==; strings use null-aware areEqual.
        if (this == other) {
            return true;
        } else if (!(other instanceof LocalPurchase)) {
            return false;
        } else {
            LocalPurchase purchase = (LocalPurchase) other;
            if (!Intrinsics.areEqual(this.sku, purchase.sku)) {
                return false;
            } else if (!Intrinsics.areEqual(this.json, purchase.json)) {
                return false;
            } else if (!Intrinsics.areEqual(this.type, purchase.type)) {
                return false;
            } else if (!Intrinsics.areEqual(this.price, purchase.price)) {
                return false;
            } else if (!Intrinsics.areEqual(this.title, purchase.title)) {
                return false;
            } else if (!Intrinsics.areEqual(this.description, purchase.description)) {
                return false;
            } else if (!Intrinsics.areEqual(this.orderId, purchase.orderId)) {
                return false;
            } else if (this.purchaseTime != purchase.purchaseTime) {
                return false;
            } else if (this.purchaseState != purchase.purchaseState) {
                return false;
            } else if (!Intrinsics.areEqual(this.purchaseToken, purchase.purchaseToken)) {
                return false;
            } else if (this.isAcknowledged != purchase.isAcknowledged) {
                return false;
            } else {
                return this.isDisbursed == purchase.isDisbursed;
            }
        }
    }
}
