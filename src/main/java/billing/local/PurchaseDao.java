package billing.local;

import com.android.billingclient.api.Purchase;

import java.util.ArrayList;

import androidx.lifecycle.LiveData;
import kotlin.jvm.internal.Intrinsics;

public interface PurchaseDao {
    void insert(LocalPurchase receipt);

    void insertAll(Purchase[] purchases);

    void upsert(Purchase purchase);

    void delete(LocalPurchase purchase);

    LiveData observeAll();

    LocalPurchase getBySku(String sku);

    public static final class PurchaseDaoKt {
        /**
         * For each sku in the purchase that already has a stored row, rewrites it with both flags
         * set true. A sku with no stored row is skipped, not created.
         */
        public static void acknowledgeAll(PurchaseDao instance, Purchase purchase) {
            Intrinsics.checkNotNullParameter(purchase, "purchase");

            for (String sku : (ArrayList<String>) purchase.a()) {
                Intrinsics.checkNotNullExpressionValue(sku, "product");
                LocalPurchase ogProduct = instance.getBySku(sku);
                if (ogProduct != null) {
                    String type = ogProduct.type;
                    String price = ogProduct.price;
                    String title = ogProduct.title;
                    String description = ogProduct.description;
                    String orderId = ogProduct.orderId;
                    long purchaseTime = ogProduct.purchaseTime;
                    int purchaseState = ogProduct.purchaseState;
                    String token = ogProduct.purchaseToken;
                    String storedSku = ogProduct.sku;
                    Intrinsics.checkNotNullParameter(storedSku, "sku");
                    String json = ogProduct.json;
                    Intrinsics.checkNotNullParameter(json, "json");
                    // The other stored fields are carried over unchanged, so only the two flags
                    // differ. The insert's OR REPLACE overwrites the row with the same key.
                    instance.insert(new LocalPurchase(storedSku, json, type, price, title, description, orderId, purchaseTime, purchaseState, token, true, true));
                }
            }

        }
    }
}
