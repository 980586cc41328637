/*
 * Android view model that owns one billing session. Its constructor gets the shared repository,
 * connects a new remote billing client, opens the local database and then exposes the repository's
 * product, product-detail and purchase LiveData. launchBillingFlow matches a LocalProduct to a
 * loaded ProductDetails by sku, validates and assembles flow parameters, checks the client's
 * feature flags and builds a request Bundle. It then fetches a buy intent on the client's executor
 * and starts ProxyBillingActivity with it; failures become a BillingResult posted to the client's
 * handler. onCleared tears the client down and cancels the view model's coroutine scope.
 */
package app.billing;

import android.app.Application;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import kotlinx.coroutines.CoroutineScopeKt;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

import billing.local.LocalProduct;
import billing.local.LocalPurchase;

import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.SkuDetails;
import com.solvivex.toolkitx.core.billing.database.BillingDatabase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import billingclient.BillingClientImpl;
import billingclient.BillingFlowParams;
import billingclient.BillingFlowParams.ProductDetailsParams;
import billingclient.BillingFlowParams.SubscriptionUpdateParams;
import com.android.billingclient.api.BillingClient.BillingResponseCode;
import com.android.billingclient.api.BillingResult;
import billingclient.BillingResults;
import billingclient.BillingServiceConnection;
import billingclient.LaunchFlowCallable;
import com.android.billingclient.api.ProductDetails;
import billingclient.ResultRunnable;
import billingclient.SimpleLaunchFlowCallable;

import kotlinx.coroutines.JobKt;

import kotlin.jvm.internal.Intrinsics;

import logging.Logger;

import playbilling.BillingHelper;
import playbilling.ImmutableList;
import kotlin.collections.CollectionsKt;

/**
 * The repository is shared across view models, but each constructor stores a new remote client in
 * it, so the latest view model's client replaces any earlier one and onCleared tears down
 * whichever client the repository holds at that moment.
 */
public final class BillingViewModel extends AndroidViewModel {
    public final BillingRepository repository;
    public final LiveData<List<LocalProduct>> products;
    /**
     * Same MutableLiveData object as repository.productDetailsLiveData, so values set there show
     * up here without copying.
     */
    public final MutableLiveData productDetails;
    public final LiveData<List<LocalPurchase>> purchases;
    /**
     * Main-dispatcher scope owned by this view model and cancelled at the end of onCleared.
     */
    public final kotlinx.coroutines.CoroutineScope scope;

    public BillingViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");

        // Lazily creates the shared repository instance.
        BillingRepository.Companion companion = BillingRepository.Companion;
        BillingRepository instance = BillingRepository.instance;
        if (instance == null) {
            synchronized (companion) {
                // Read again under the lock so that two threads passing the first null check
                // together build only one repository.
                instance = BillingRepository.instance;
                if (instance == null) {
                    instance = new BillingRepository(application);
                    BillingRepository.instance = instance;
                }
            }
        }
        this.repository = instance;
        // A SupervisorJob keeps one failed child coroutine from cancelling the other coroutines in
        // this scope.
        Job supervisorJob = kotlinx.coroutines.SupervisorKt.SupervisorJob(null);
        this.scope = CoroutineScopeKt.CoroutineScope(supervisorJob.plus(Dispatchers.getMain()));

        Logger.log("startDataSourceConnections");
        Application repositoryApplication = this.repository.application;
        Context applicationContext = repositoryApplication.getApplicationContext();
        // A null application context stops construction here, before any client is created or
        // connected.
        if (applicationContext == null) {
            throw new IllegalArgumentException("Please provide a valid Context.");
        }
        // The repository is passed to the new client as its third argument.
        this.repository.remoteBillingClient = new BillingClientImpl(true, applicationContext, this.repository);
        this.repository.connect();
        this.repository.localBillingClient = BillingDatabase.instanceProvider.getDatabase(repositoryApplication);

        // These fields hold the repository's own LiveData objects, so observers see the
        // repository's updates directly.
        this.products = (LiveData) this.repository.getLocalProducts();
        this.productDetails = this.repository.productDetailsLiveData;
        this.purchases = (LiveData) this.repository.getLocalPurchases();
    }

    /**
     * Returns the first loaded product whose sku equals "features.noads". It returns null when the
     * products have not loaded yet or when none matches; it reads only the current value and does
     * not wait for loading.
     */
    public final LocalProduct findNoAdsProduct() {
        List<LocalProduct> list = this.products.getValue();
        if (list != null) {
            for (LocalProduct product : list) {
                if (Intrinsics.areEqual(product.sku, "features.noads")) {
                    return product;
                }
            }
        }
        return null;
    }

    /**
     * Throws UninitializedPropertyAccessException if the repository has no remote client;
     * otherwise it tears that client down and then cancels this scope.
     */
    @Override
    public final void onCleared() {
        super.onCleared();
        BillingClientImpl billingClientImpl = (BillingClientImpl) this.repository.remoteBillingClient;
        if (billingClientImpl == null) {
            Intrinsics.throwUninitializedPropertyAccessException("remoteBillingClient");
            throw null;
        }
        try {
            billingClientImpl.eventManager.destroy();
            if (billingClientImpl.serviceConnection != null) {
                BillingServiceConnection serviceConnection = billingClientImpl.serviceConnection;
                // The listener is cleared and the disconnected flag is set while holding the
                // connection's lock, so code that reads them under the same lock sees both changes
                // together.
                synchronized (serviceConnection.lock) {
                    serviceConnection.listener = null;
                    serviceConnection.disconnected = true;
                }
            }
            // Unbinding happens only when both a connection and a bound service exist, and only
            // then is the connection reference dropped; service is set to null either way.
            if (billingClientImpl.serviceConnection != null && billingClientImpl.service != null) {
                BillingHelper.logVerbose("BillingClient", "Unbinding from service.");
                billingClientImpl.context.unbindService(billingClientImpl.serviceConnection);
                billingClientImpl.serviceConnection = null;
            }
            billingClientImpl.service = null;
            ExecutorService executorService = billingClientImpl.executorService;
            if (executorService != null) {
                // shutdownNow attempts to stop running tasks and drops queued ones; nulling the
                // field keeps a later teardown from reaching the same executor.
                executorService.shutdownNow();
                billingClientImpl.executorService = null;
            }
        } catch (Exception e) {
            int logLevel = BillingHelper.logLevel;
            Log.isLoggable("BillingClient", Log.WARN);
        } finally {
            // The finally block sets connectionState to 3 whether teardown finished or threw.
            billingClientImpl.connectionState = 3;
        }
        Logger.log("endDataSourceConnections");
        // Cancels every coroutine started in this view model's scope.
        JobKt.cancel(this.scope.getCoroutineContext(), null);
    }

    /**
     * True only when the purchases list is loaded and empty and the products list is loaded and
     * non-empty. An unloaded (null) list counts as false.
     */
    public final boolean hasProductsWithoutPurchases() {
        List<LocalPurchase> list = this.purchases.getValue();
        if (list != null ? list.isEmpty() : false) {
            List<LocalProduct> list2 = this.products.getValue();
            if (list2 != null ? !list2.isEmpty() : false) {
                return true;
            }
        }
        return false;
    }

    /**
     * Starts a one-product purchase for product. If product details have not loaded (null list),
     * nothing happens and no result is posted; if none has a productId equal to product.sku, a
     * NoSuchElementException escapes. After parameter validation, failures are reported by posting
     * a BillingResult through the client's handler rather than by throwing.
     */
    public final void launchBillingFlow(FragmentActivity activity, LocalProduct product) {
        BillingRepository repository = this.repository;
        List<ProductDetails> productDetailsList = repository.productDetailsLiveData.getValue();
        if (productDetailsList != null) {
            Iterator iterator = productDetailsList.iterator();
            ProductDetails productDetails;
            // Linear search that stops at the first ProductDetails whose productId equals the sku;
            // the do-while throws once the iterator runs out.
            do {
                if (!iterator.hasNext()) {
                    throw new NoSuchElementException("Collection contains no element matching the predicate.");
                }
                productDetails = (ProductDetails) iterator.next();
            } while (!Intrinsics.areEqual(productDetails.productId, product.sku));

            ProductDetailsParams.Builder builder = new ProductDetailsParams.Builder();
            builder.productDetails = productDetails;
            // The offer token of an in-app product comes from its one-time purchase offer. If the
            // builder still has none, the check below throws.
            if (productDetails.getOfferDetails() != null) {
                builder.offerToken = productDetails.getOfferDetails().offerToken;
            }
            if (builder.productDetails == null) {
                throw new NullPointerException("ProductDetails is required for constructing ProductDetailsParams.");
            }
            if (builder.offerToken == null) {
                throw new NullPointerException("offerToken is required for constructing ProductDetailsParams.");
            }
            // listOf with one element, copied into a mutable ArrayList, so paramsList holds
            // exactly one entry in this method.
            List singletonList = CollectionsKt.listOf(new ProductDetailsParams(builder));
            ArrayList paramsList = new ArrayList<>(singletonList);
            // hasProducts is true here and is used again when setting isPackageNameSet below.
            boolean hasProducts = !paramsList.isEmpty();
            if (!hasProducts) {
                throw new IllegalArgumentException("Details of the products must be provided.");
            }
            ProductDetailsParams firstParams = (ProductDetailsParams) paramsList.get(0);
            // Every entry after the first must be non-null and must share the first entry's
            // product type unless it is play_pass_subs; with a single entry only the null check
            // applies.
            for (int i = 0; i < paramsList.size(); i++) {
                ProductDetailsParams productDetailsParams = (ProductDetailsParams) paramsList.get(i);
                if (productDetailsParams == null) {
                    throw new IllegalArgumentException("ProductDetailsParams cannot be null.");
                }
                if (i != 0) {
                    ProductDetails details = productDetailsParams.productDetails;
                    if (!details.productType.equals(firstParams.productDetails.productType) && !details.productType.equals("play_pass_subs")) {
                        throw new IllegalArgumentException("All products should have same ProductType.");
                    }
                }
            }
            // Package names must match the first product's, except when the first or the current
            // product is play_pass_subs; the first entry is compared with itself and so passes.
            String packageName = firstParams.productDetails.packageName();
            for (ProductDetailsParams next : (ArrayList<ProductDetailsParams>) paramsList) {
                if (!firstParams.productDetails.productType.equals("play_pass_subs") && !next.productDetails.productType.equals("play_pass_subs") && !packageName.equals(next.productDetails.packageName())) {
                    throw new IllegalArgumentException("All products must have the same package name.");
                }
            }
            BillingFlowParams billingFlowParams = new BillingFlowParams();
            // True when the first product has a non-empty package name: packageName "x" gives true
            // and "" gives false. It later decides whether the subscription-update feature is
            // required.
            billingFlowParams.isPackageNameSet = hasProducts && !((ProductDetailsParams) paramsList.get(0)).productDetails.packageName().isEmpty();
            billingFlowParams.accountId = null;
            billingFlowParams.obfuscatedProfileId = null;
            int hasOldSku = TextUtils.isEmpty(null) && TextUtils.isEmpty(null) ? 0 : 1;
            boolean hasOriginalTransactionId = !TextUtils.isEmpty(null);
            if (hasOldSku != 0 && hasOriginalTransactionId) {
                throw new IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
            }
            // No old purchase token and proration mode 0, so no prorationMode or
            // oldSkuPurchaseToken key is written to the bundle.
            SubscriptionUpdateParams subscriptionUpdateParams = new SubscriptionUpdateParams();
            subscriptionUpdateParams.oldSkuPurchaseToken = null;
            subscriptionUpdateParams.replaceProrationMode = 0;
            billingFlowParams.subscriptionUpdateParams = subscriptionUpdateParams;
            // skuDetailsList stays empty, so the request is built from productDetailsParamsList in
            // the else branch further down.
            billingFlowParams.skuDetailsList = new ArrayList<>();
            billingFlowParams.isOfferPersonalized = false;
            billingFlowParams.productDetailsParamsList = ImmutableList.copyOf(paramsList);

            BillingClientImpl billingClient = (BillingClientImpl) repository.remoteBillingClient;
            if (billingClient == null) {
                Intrinsics.throwUninitializedPropertyAccessException("remoteBillingClient");
                throw null;
            }
            // isReady is read once; a client that is not ready ends with SERVICE_DISCONNECTED.
            boolean isReady = billingClient.isReady();
            Handler handler = billingClient.handler;
            BillingResult result;
            // Results that do not come from the purchase flow itself are posted to the client's listener below.
            done: {
                // break done keeps the result already chosen. break serviceDisconnected, or
                // leaving this block when the client is not ready, sets SERVICE_DISCONNECTED.
                // Either way the result is then posted unless the thread was interrupted.
                serviceDisconnected: {
                    if (isReady) {
                        ArrayList skuDetailsList = new ArrayList<>();
                        skuDetailsList.addAll(billingFlowParams.skuDetailsList);
                        ImmutableList productDetailsParamsList = billingFlowParams.productDetailsParamsList;
                        Iterator skuDetailsIterator = skuDetailsList.iterator();
                        SkuDetails skuDetails = (SkuDetails) (skuDetailsIterator.hasNext() ? skuDetailsIterator.next() : null);
                        Iterator paramsIterator = productDetailsParamsList.iterator();
                        // Only the first params entry is taken; its productId and productType go
                        // to the launch callable.
                        ProductDetailsParams productParams = (ProductDetailsParams) (paramsIterator.hasNext() ? paramsIterator.next() : null);
                        if (skuDetails != null) {
                            throw null;
                        }
                        ProductDetails firstProductDetails = productParams.productDetails;
                        String productId = firstProductDetails.productId;
                        String productType = firstProductDetails.productType;
                        // Checks run in order and the first one that fails picks the result:
                        // subscriptions support, then the subscription-update feature, then
                        // multi-item support, then in-app checkout.
                        if (productType.equals("subs") && !billingClient.subscriptionsSupported) {
                            int logLevel = BillingHelper.logLevel;
                            Log.isLoggable("BillingClient", Log.WARN);
                            result = BillingResults.SUBSCRIPTIONS_NOT_SUPPORTED;
                        } else if ((billingFlowParams.accountId == null && billingFlowParams.obfuscatedProfileId == null && billingFlowParams.subscriptionUpdateParams.replaceProrationMode == 0 && !billingFlowParams.isPackageNameSet && !billingFlowParams.isOfferPersonalized ? 0 : 1) != 0 && !billingClient.subscriptionUpdateSupported) {
                            int logLevel = BillingHelper.logLevel;
                            Log.isLoggable("BillingClient", Log.WARN);
                            result = BillingResults.FEATURE_NOT_SUPPORTED;
                        } else if (skuDetailsList.size() > 1 && !billingClient.multiItemSupported) {
                            int logLevel = BillingHelper.logLevel;
                            Log.isLoggable("BillingClient", Log.WARN);
                            result = BillingResults.MULTI_ITEM_NOT_SUPPORTED;
                        } else {
                            // An empty product list passes on its own. With one product, as here,
                            // inAppCheckoutSupported must be true; otherwise ITEM_UNAVAILABLE is
                            // chosen below.
                            if (productDetailsParamsList.isEmpty() || billingClient.inAppCheckoutSupported) {
                                Callable launchFlowCallable;
                                // A client with subscriptionUpdateSupported gets the full
                                // Bundle-based request; otherwise SimpleLaunchFlowCallable sends
                                // only the product id and type.
                                if (billingClient.subscriptionUpdateSupported) {
                                    boolean pendingPurchasesSupported = billingClient.pendingPurchasesSupported;
                                    boolean pendingPurchasesEnabled = billingClient.pendingPurchasesEnabled;
                                    boolean alternativeBillingEnabled = billingClient.alternativeBillingEnabled;
                                    int logLevel = BillingHelper.logLevel;
                                    Bundle bundle = new Bundle();
                                    // Every full request names the library version; the other keys
                                    // are added only when their value is set.
                                    bundle.putString("playBillingLibraryVersion", billingClient.playBillingLibraryVersion);
                                    int prorationMode = billingFlowParams.subscriptionUpdateParams.replaceProrationMode;
                                    if (prorationMode != 0) {
                                        bundle.putInt("prorationMode", prorationMode);
                                    }
                                    if (!TextUtils.isEmpty(billingFlowParams.accountId)) {
                                        bundle.putString("accountId", billingFlowParams.accountId);
                                    }
                                    if (!TextUtils.isEmpty(billingFlowParams.obfuscatedProfileId)) {
                                        bundle.putString("obfuscatedProfileId", billingFlowParams.obfuscatedProfileId);
                                    }
                                    if (billingFlowParams.isOfferPersonalized) {
                                        bundle.putBoolean("isOfferPersonalizedByDeveloper", true);
                                    }
                                    if (!TextUtils.isEmpty(null)) {
                                        bundle.putStringArrayList("skusToReplace",
                                                new ArrayList<>(Arrays.asList(new String[]{null})));
                                    }
                                    if (!TextUtils.isEmpty(billingFlowParams.subscriptionUpdateParams.oldSkuPurchaseToken)) {
                                        bundle.putString("oldSkuPurchaseToken", billingFlowParams.subscriptionUpdateParams.oldSkuPurchaseToken);
                                    }
                                    if (!TextUtils.isEmpty(null)) {
                                        bundle.putString("oldSkuPurchaseId", null);
                                    }
                                    if (!TextUtils.isEmpty(null)) {
                                        bundle.putString("originalExternalTransactionId", null);
                                    }
                                    if (!TextUtils.isEmpty(null)) {
                                        bundle.putString("paymentsPurchaseParams", null);
                                    }
                                    // Pending purchases are requested only when the client both
                                    // supports and enables them.
                                    if (pendingPurchasesSupported && pendingPurchasesEnabled) {
                                        bundle.putBoolean("enablePendingPurchases", true);
                                    }
                                    if (alternativeBillingEnabled) {
                                        bundle.putBoolean("enableAlternativeBilling", true);
                                    }
                                    if (!skuDetailsList.isEmpty()) {
                                        ArrayList<String> skuDetailsTokens = new ArrayList<>();
                                        new ArrayList<>();
                                        new ArrayList<>();
                                        new ArrayList<>();
                                        new ArrayList<>();
                                        Iterator skuIterator = skuDetailsList.iterator();
                                        if (skuIterator.hasNext()) {
                                            ((SkuDetails) skuIterator.next()).getClass();
                                            throw null;
                                        }
                                        if (!skuDetailsTokens.isEmpty()) {
                                            bundle.putStringArrayList("skuDetailsTokens", skuDetailsTokens);
                                        }
                                        if (skuDetailsList.size() > 1) {
                                            ArrayList<String> additionalSkus = new ArrayList<>(skuDetailsList.size() - 1);
                                            ArrayList<String> additionalSkuTypes = new ArrayList<>(skuDetailsList.size() - 1);
                                            if (1 < skuDetailsList.size()) {
                                                ((SkuDetails) skuDetailsList.get(1)).getClass();
                                                throw null;
                                            }
                                            bundle.putStringArrayList("additionalSkus", additionalSkus);
                                            bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                                        }
                                    } else {
                                        // Capacity is one less than the product count, because the
                                        // first product is sent as the main item and not as an
                                        // additional one.
                                        ArrayList<String> additionalSkus = new ArrayList<>(productDetailsParamsList.size() - 1);
                                        ArrayList<String> additionalSkuTypes = new ArrayList<>(productDetailsParamsList.size() - 1);
                                        ArrayList<String> skuDetailsTokens = new ArrayList<>();
                                        ArrayList<String> offerTokens = new ArrayList<>();
                                        ArrayList<String> serializedDocIds = new ArrayList<>();
                                        // With products A, B and C, offerTokens gets their three
                                        // tokens in that order, additionalSkus gets B and C with
                                        // their types, and A goes separately as productId.
                                        for (int i = 0; i < productDetailsParamsList.size(); i++) {
                                            ProductDetailsParams itemParams = (ProductDetailsParams) productDetailsParamsList.get(i);
                                            ProductDetails itemDetails = itemParams.productDetails;
                                            // Empty skuDetailsToken strings are left out, so
                                            // skuDetailsTokens can be shorter than offerTokens.
                                            if (!itemDetails.skuDetailsToken.isEmpty()) {
                                                skuDetailsTokens.add(itemDetails.skuDetailsToken);
                                            }
                                            // One offer token per product, in product order, so
                                            // the list lines up index for index with
                                            // productDetailsParamsList.
                                            offerTokens.add(itemParams.offerToken);
                                            String serializedDocId = itemDetails.serializedDocId;
                                            // Only non-empty serialized doc ids are kept, and the
                                            // key is written only if at least one remains.
                                            if (!TextUtils.isEmpty(serializedDocId)) {
                                                serializedDocIds.add(serializedDocId);
                                            }
                                            if (i > 0) {
                                                additionalSkus.add(((ProductDetailsParams) productDetailsParamsList.get(i)).productDetails.productId);
                                                additionalSkuTypes.add(((ProductDetailsParams) productDetailsParamsList.get(i)).productDetails.productType);
                                            }
                                        }
                                        // This key is written on every pass through this branch,
                                        // even with one product, so the offer-id check below
                                        // applies to every product-details launch.
                                        bundle.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerTokens);
                                        if (!skuDetailsTokens.isEmpty()) {
                                            bundle.putStringArrayList("skuDetailsTokens", skuDetailsTokens);
                                        }
                                        if (!serializedDocIds.isEmpty()) {
                                            bundle.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", serializedDocIds);
                                        }
                                        // With one product additionalSkus is empty, and neither
                                        // additional key is written.
                                        if (!additionalSkus.isEmpty()) {
                                            bundle.putStringArrayList("additionalSkus", additionalSkus);
                                            bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                                        }
                                    }
                                    // A client without offer-id support stops here with
                                    // OFFER_ID_NOT_SUPPORTED, which is posted after the labelled
                                    // blocks.
                                    if (bundle.containsKey("SKU_OFFER_ID_TOKEN_LIST") && !billingClient.offerIdSupported) {
                                        result = BillingResults.OFFER_ID_NOT_SUPPORTED;
                                        break done;
                                    }
                                    if (skuDetails != null) {
                                        throw null;
                                    }
                                    ProductDetails primaryProductDetails = productParams.productDetails;
                                    int hasPackageName;
                                    // hasPackageName records whether skuPackageName was sent; it
                                    // decides between API version 15 and the lower versions below.
                                    if (!TextUtils.isEmpty(primaryProductDetails.packageName())) {
                                        bundle.putString("skuPackageName", primaryProductDetails.packageName());
                                        hasPackageName = 1;
                                    } else {
                                        hasPackageName = 0;
                                    }
                                    if (!TextUtils.isEmpty(null)) {
                                        bundle.putString("accountName", null);
                                    }
                                    // When the activity was started with a PROXY_PACKAGE extra,
                                    // that package name and its installed versionName go into the
                                    // request. A package that PackageManager cannot find is
                                    // reported as "package not found".
                                    Intent intent = activity.getIntent();
                                    if (intent == null) {
                                        Log.isLoggable("BillingClient", Log.WARN);
                                    } else if (!TextUtils.isEmpty(intent.getStringExtra("PROXY_PACKAGE"))) {
                                        String proxyPackage = intent.getStringExtra("PROXY_PACKAGE");
                                        bundle.putString("proxyPackage", proxyPackage);
                                        try {
                                            bundle.putString("proxyPackageVersion",
                                                    billingClient.context.getPackageManager().getPackageInfo(proxyPackage, 0).versionName);
                                        } catch (PackageManager.NameNotFoundException e) {
                                            bundle.putString("proxyPackageVersion", "package not found");
                                        }
                                    }
                                    // The first matching rule picks the version: 17 with in-app
                                    // checkout and a non-empty product list, else 15 with sku
                                    // package name support and a package name sent, else 9 with
                                    // pending purchase support, else 6. For example, one product
                                    // on a client with inAppCheckoutSupported gives 17.
                                    int apiVersion = billingClient.inAppCheckoutSupported && !productDetailsParamsList.isEmpty() ? 17 : billingClient.skuPackageNameSupported && hasPackageName != 0 ? 15 : billingClient.pendingPurchasesSupported ? 9 : 6;
                                    launchFlowCallable = new LaunchFlowCallable(billingClient, apiVersion, productId, productType, billingFlowParams, bundle);
                                } else {
                                    launchFlowCallable = new SimpleLaunchFlowCallable(billingClient, productId, productType);
                                }
                                // get blocks this thread for at most 5000 ms. A TimeoutException
                                // or CancellationException gives SERVICE_TIMEOUT, and any other
                                // exception gives SERVICE_DISCONNECTED.
                                Future buyIntentFuture = billingClient.submit(launchFlowCallable, 5000L, null, handler);
                                try {
                                    Bundle buyIntentBundle = (Bundle) buyIntentFuture.get(5000L, TimeUnit.MILLISECONDS);
                                    // The response code and debug message are read from the
                                    // returned Bundle. Any code other than OK is posted as its own
                                    // BillingResult, and the method returns without starting an
                                    // activity.
                                    int responseCode = BillingHelper.getResponseCode(buyIntentBundle, "BillingClient");
                                    String debugMessage = BillingHelper.getDebugMessage(buyIntentBundle, "BillingClient");
                                    if (responseCode != BillingResponseCode.OK) {
                                        Log.isLoggable("BillingClient", Log.WARN);
                                        BillingResult errorResult = new BillingResult();
                                        errorResult.responseCode = responseCode;
                                        errorResult.debugMessage = debugMessage;
                                        // Thread.interrupted also clears the interrupt flag; an
                                        // interrupted thread returns without posting the error.
                                        if (Thread.interrupted()) {
                                            return;
                                        }
                                        handler.post(new ResultRunnable(0, billingClient, errorResult));
                                        return;
                                    }
                                    // On OK, the PendingIntent stored under BUY_INTENT is passed
                                    // to ProxyBillingActivity, which this activity starts; no
                                    // BillingResult is posted on this path.
                                    Intent proxyIntent = new Intent(activity, ProxyBillingActivity.class);
                                    proxyIntent.putExtra("BUY_INTENT", (PendingIntent) buyIntentBundle.getParcelable("BUY_INTENT"));
                                    activity.startActivity(proxyIntent);
                                } catch (TimeoutException | CancellationException e) {
                                    int logLevel = BillingHelper.logLevel;
                                    Log.isLoggable("BillingClient", Log.WARN);
                                    result = BillingResults.SERVICE_TIMEOUT;
                                    break done;
                                } catch (Exception e) {
                                    int logLevel = BillingHelper.logLevel;
                                    Log.isLoggable("BillingClient", Log.WARN);
                                    break serviceDisconnected;
                                }
                                BillingResult okResult = BillingResults.OK;
                                return;
                            }
                            int logLevel = BillingHelper.logLevel;
                            Log.isLoggable("BillingClient", Log.WARN);
                            result = BillingResults.ITEM_UNAVAILABLE;
                        }
                        break done;
                    }
                }
                result = BillingResults.SERVICE_DISCONNECTED;
            }
            // Thread.interrupted clears the flag as it tests it; when the flag was set, the chosen
            // result is dropped instead of posted.
            if (!Thread.interrupted()) {
                handler.post(new ResultRunnable(0, billingClient, result));
            }
        }
    }

}
