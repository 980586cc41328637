/*
 * Round-trips a purchase and a product through the billing database's two DAOs. Writes run inside
 * onWorker, and observable queries are read through await, both from DbTestSupport. The purchase
 * is built from Play Billing JSON plus a signature and stored as a LocalPurchase whose sku, order
 * id and token come from that JSON; markDisbursed then rewrites that row, and the product JSON is
 * kept verbatim beside its formatted price.
 */
package billing.local;

import static database.DbTestSupport.await;
import static database.DbTestSupport.onWorker;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import com.android.billingclient.api.Purchase;
import com.solvivex.toolkitx.core.billing.database.BillingDatabase;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import products.ProductDetail;

@RunWith(RobolectricTestRunner.class)
public class BillingDaoTest {
    @Test
    public void purchaseAndProductRowsRoundTripThroughTheBillingDaos() throws Exception {
        BillingDatabase db = BillingDatabase.instanceProvider.getDatabase(RuntimeEnvironment.getApplication());
        Purchase purchase = new Purchase("{\"orderId\":\"GPA.1\",\"productId\":\"features.noads\","
                + "\"purchaseTime\":1700000000000,\"purchaseState\":0,\"purchaseToken\":\"tok\",\"acknowledged\":false}", "sig");
        String productJson = "{\"productId\":\"features.noads\",\"type\":\"inapp\",\"title\":\"No ads\","
                + "\"description\":\"Removes ads\",\"oneTimePurchaseOfferDetails\":{\"formattedPrice\":\"1.99\"}}";
        // Room refuses queries on the main thread, so both writes run on a worker and the product
        // upsert's result is returned from it.
        onWorker(() -> {
            db.purchaseDao().insertAll(new Purchase[]{purchase});
            return db.localProductDao().upsertProduct(new ProductDetail(productJson));
        });

        // observeAll gives an observable query; await blocks until it yields its first list.
        List<LocalPurchase> purchases = (List<LocalPurchase>) await(db.purchaseDao().observeAll());
        assertEquals(1, purchases.size());
        LocalPurchase stored = purchases.get(0);
        assertEquals("features.noads", stored.sku);
        assertEquals("GPA.1", stored.orderId);
        assertEquals("tok", stored.purchaseToken);
        // The JSON has acknowledged false, and a fresh row is not yet disbursed, so neither flag
        // is set.
        assertFalse(stored.isAcknowledged || stored.isDisbursed);

        // Disbursing rewrites the stored row with both flags set.
        LocalPurchase disbursed = onWorker(() -> {
            db.purchaseDao().markDisbursed(purchase);
            return db.purchaseDao().getBySku("features.noads");
        });
        assertTrue(disbursed.isAcknowledged && disbursed.isDisbursed);
        // The purchase time from the JSON survives the rewrite unchanged.
        assertEquals(1700000000000L, disbursed.purchaseTime);

        List<LocalProduct> products = (List<LocalProduct>) await(db.localProductDao().observeInAppProducts());
        assertEquals(1, products.size());
        // The price comes from oneTimePurchaseOfferDetails.formattedPrice in the product JSON.
        assertEquals("1.99", products.get(0).price);
        assertEquals(productJson, products.get(0).json);
    }
}
