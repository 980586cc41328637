/*
 * Checks the remove-ads purchase path: a product listed by the billing client is stored, offered
 * in the main screen's drawer and handed to a purchase flow that starts the billing proxy
 * activity, while a purchase whose signature fails verification is logged and not stored. Each
 * test resets the repository and database singletons, registers the product with the billing
 * client and plants a Timber tree that collects log messages, which the second test reads.
 * Tear-down lets the device settle, then uproots the tree and clears the products so nothing
 * carries into the next test.
 */
package app.billing;

import static database.DbTestSupport.await;
import static database.DbTestSupport.onWorker;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.lifecycle.LiveData;

import billing.local.LocalProduct;
import billingclient.BillingClientImpl;
import billingclient.BillingResults;

import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.Purchase;
import com.kb.apps.earthquakes.MainActivity;
import com.kb.apps.earthquakes.R;
import com.solvivex.toolkitx.core.billing.database.BillingDatabase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import host.Device;
import server.EarthquakeServer;
import timber.log.Timber;

/** Remove-ads purchase (J20) through BillingViewModel and BillingRepository on the billing stand-in. */
@RunWith(RobolectricTestRunner.class)
public class BillingViewModelTest {
    /**
     * Log calls can come from background threads while the test thread reads the list, hence the
     * synchronized list.
     */
    private final List<String> log = Collections.synchronizedList(new ArrayList<>());
    private final Timber.Tree tree = new Timber.Tree() {
        @Override
        protected void log(int priority, String tag, String message, Throwable t) {
            log.add(message);
        }
    };
    private BillingViewModel vm;

    @Before
    public void setUp() throws Exception {
        Device.start(RuntimeEnvironment.getApplication());
        // Clearing both singletons makes the view model below build a new repository and database
        // instead of reusing an earlier test's.
        BillingRepository.instance = null;
        BillingDatabase.instance = null;
        // The product has id features.noads, a one-time price of 1.99 and an offer token.
        BillingClientImpl.products.add(new ProductDetails("{\"productId\":\"features.noads\",\"type\":\"inapp\","
                + "\"title\":\"No ads\",\"oneTimePurchaseOfferDetails\":{\"formattedPrice\":\"1.99\",\"offerIdToken\":\"offer\"}}"));
        Timber.plant(tree);
        vm = new BillingViewModel(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() throws Exception {
        Device.settle(RuntimeEnvironment.getApplication(), 20000); // what the screen started ends in this test
        Timber.uproot(tree);
        BillingClientImpl.products.clear();
    }

    /** Waits until the remove-ads product can be offered: stored product row, no owned purchase. */
    private void awaitOffer() throws InterruptedException {
        // Each LiveData gets an empty permanent observer so it stays active and keeps its value
        // current while the loop polls.
        LiveData<?>[] data = {vm.products, vm.purchases};
        for (LiveData<?> d : data) d.observeForever(value -> { });
        // Up to 500 rounds of 10 ms with no assertion here, so a timeout shows up in the caller's
        // checks.
        for (int i = 0; i < 500 && !vm.hasProductsWithoutPurchases(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void listedProductIsStoredAndOfferedThenItsPurchaseFlowStarts() throws Exception {
        // Only this test starts the main screen, whose syncs need the earthquake server.
        EarthquakeServer server = EarthquakeServer.start(0, EarthquakeServer.DATA).useFromThisProcess();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The screen's own view model replaces the one from setUp, so the offer and the drawer
        // item come from the same state.
        vm = activity.getProductViewModel();
        awaitOffer();
        assertTrue(activity.getNavigationView().getMenu().findItem(R.id.app_menu_ads_inapp).isVisible());
        LocalProduct product = vm.findNoAdsProduct();
        assertEquals("1.99", product.price);

        vm.launchBillingFlow(activity, product);
        server.stop();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProxyBillingActivity.class.getName(), started.getComponent().getClassName());
        assertNotNull(started.getParcelableExtra("BUY_INTENT"));
    }

    @Test
    public void purchaseWithBadSignatureIsNotStored() throws Exception {
        awaitOffer();
        Purchase purchase = new Purchase("{\"orderId\":\"GPA.1\",\"productId\":\"features.noads\",\"purchaseState\":0,"
                + "\"purchaseToken\":\"tok\"}", "c2lnbmF0dXJl");
        // The purchase is fed straight into the repository's update callback with an OK result, as
        // if the billing client had reported it.
        vm.repository.onPurchasesUpdated(BillingResults.OK, Collections.singletonList(purchase));
        // Waits up to about five seconds for the verification failure message to reach the planted
        // tree.
        for (int i = 0; i < 500 && !log.contains("Signature verification failed..."); i++)
            Thread.sleep(10);
        assertTrue(log.contains("Signature verification failed..."));
        // A short extra pause so that any store following the failed check would already have
        // happened before the database is read.
        Thread.sleep(200);
        // Checked in the purchase table itself, through onWorker: there is no row for
        // features.noads.
        assertNull(onWorker(() -> vm.repository.localBillingClient.purchaseDao().getBySku("features.noads")));
        assertFalse(((List<?>) await(vm.purchases)).size() > 0);
    }
}
