/*
 * Every listener is answered later on the main looper through handler.post, with
 * SERVICE_DISCONNECTED unless connected; startConnection sets each feature flag but
 * alternativeBillingEnabled.
 */
package billingclient;

// Stand-in for Play Billing's client (billing is a host, not rebuilt): it connects at once to a
// stand-in service that lists the products a run or test gives it (products), owns no purchase,
// answers the purchase flow with a buy intent for a listed product and acknowledges purchases.
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class BillingClientImpl extends BillingClient {
    /** The products the stand-in service lists, as a run or test gives them. */
    public static final List<ProductDetails> products = new CopyOnWriteArrayList<>();

    public final Context context;
    public final PurchasesUpdatedListener listener;
    public final boolean pendingPurchasesEnabled;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final String playBillingLibraryVersion = "5.0.0";
    public final EventManager eventManager = new EventManager();
    public BillingServiceConnection serviceConnection;
    public Object service;
    public ExecutorService executorService;
    /** 0 disconnected, 2 connected, 3 closed. */
    public int connectionState;
    public boolean subscriptionsSupported;
    public boolean subscriptionUpdateSupported;
    public boolean multiItemSupported;
    public boolean inAppCheckoutSupported;
    public boolean pendingPurchasesSupported;
    public boolean offerIdSupported;
    public boolean skuPackageNameSupported;
    public boolean alternativeBillingEnabled;

    public BillingClientImpl(boolean pendingPurchasesEnabled, Context context, PurchasesUpdatedListener listener) {
        this.pendingPurchasesEnabled = pendingPurchasesEnabled;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public boolean isReady() {
        return connectionState == 2;
    }

    @Override
    public void startConnection(BillingClientStateListener stateListener) {
        if (connectionState == 3) {
            handler.post(() -> stateListener.onBillingSetupFinished(BillingResults.SERVICE_DISCONNECTED));
            return;
        }
        serviceConnection = new BillingServiceConnection(stateListener);
        connectionState = 2;
        subscriptionsSupported = subscriptionUpdateSupported = multiItemSupported = true;
        inAppCheckoutSupported = pendingPurchasesSupported = offerIdSupported = skuPackageNameSupported = true;
        handler.post(() -> stateListener.onBillingSetupFinished(BillingResults.OK));
    }

    @Override
    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener responseListener) {
        List<ProductDetails> found = new ArrayList<>();
        if (isReady()) {
            for (QueryProductDetailsParams.Product asked : params.productList)
                for (ProductDetails product : products)
                    if (product.productId.equals(asked.productId) && product.productType.equals(asked.productType))
                        found.add(product);
        }
        handler.post(() -> responseListener.onProductDetailsResponse(isReady() ? BillingResults.OK : BillingResults.SERVICE_DISCONNECTED, found));
    }

    @Override
    public void queryPurchasesAsync(String productType, PurchasesResponseListener responseListener) {
        // Always an empty list here; the library returns the purchases the Play Store holds for
        // the account.
        List<Purchase> owned = new ArrayList<>();
        handler.post(() -> responseListener.onQueryPurchasesResponse(isReady() ? BillingResults.OK : BillingResults.SERVICE_DISCONNECTED, owned));
    }

    @Override
    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener responseListener) {
        // Acknowledges any params when connected; the library answers DEVELOPER_ERROR for an empty
        // purchase token and otherwise asks the service.
        handler.post(() -> responseListener.onAcknowledgePurchaseResponse(isReady() ? BillingResults.OK : BillingResults.SERVICE_DISCONNECTED));
    }

    /** Runs a call to the stand-in service off the calling thread. */
    public Future submit(Callable callable, long timeoutMillis, Runnable onTimeout, Handler callbackHandler) {
        // timeoutMillis, onTimeout and callbackHandler are ignored; the library's client cancels
        // an overrunning call and runs onTimeout.
        if (executorService == null)
            executorService = Executors.newSingleThreadExecutor();
        return executorService.submit(callable);
    }

    /** The client's purchase-screen event channel; the stand-in's screen reports nothing. */
    public static final class EventManager {
        public boolean destroyed;

        public void destroy() {
            destroyed = true;
        }
    }
}
