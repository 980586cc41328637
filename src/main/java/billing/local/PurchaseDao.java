/*
 * Data-access contract for purchase rows looked up and deleted by sku. The static helper
 * acknowledgeAll reads each matching row through getBySku and writes a copy back through insert
 * with both flags set. PurchaseDaoImpl's insert uses INSERT OR REPLACE, which makes that write
 * replace the stored row.
 */
package billing.local;

import com.android.billingclient.api.Purchase;

import java.util.ArrayList;

import androidx.lifecycle.LiveData;
import kotlin.jvm.internal.Intrinsics;

public interface PurchaseDao {
    void insert(LocalPurchase purchase);

    void insertAll(Purchase[] purchases);

    void markDisbursed(Purchase purchase);

    void delete(LocalPurchase purchase);

    LiveData observeAll();

    LocalPurchase getBySku(String sku);

    public static final class PurchaseDaoKt {
        public static void acknowledgeAll(PurchaseDao dao, Purchase purchase) {
            Intrinsics.checkNotNullParameter(purchase, "purchase");

            // Each string in purchase.a() is looked up on its own. Strings with no stored row are
            // skipped, so no new rows are created.
            for (String sku : (ArrayList<String>) purchase.a()) {
                Intrinsics.checkNotNullExpressionValue(sku, "product");
                LocalPurchase stored = dao.getBySku(sku);
                if (stored != null) {
                    String type = stored.type;
                    String price = stored.price;
                    String title = stored.title;
                    String description = stored.description;
                    String orderId = stored.orderId;
                    long purchaseTime = stored.purchaseTime;
                    int purchaseState = stored.purchaseState;
                    String token = stored.purchaseToken;
                    String storedSku = stored.sku;
                    // Re-checks the copied sku and json against null, the same check the
                    // LocalPurchase constructor makes.
                    Intrinsics.checkNotNullParameter(storedSku, "sku");
                    String json = stored.json;
                    Intrinsics.checkNotNullParameter(json, "json");
                    // All other fields are copied unchanged, so only isAcknowledged and
                    // isDisbursed change, both to true. The Purchase argument supplies only the
                    // skus to look up.
                    dao.insert(new LocalPurchase(storedSku, json, type, price, title, description, orderId, purchaseTime, purchaseState, token, true, true));
                }
            }

        }
    }
}
