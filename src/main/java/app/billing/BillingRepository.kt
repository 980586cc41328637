/*
 * Keeps in-app purchase state in step between the Play Billing client and a local BillingDatabase.
 * connect() starts the billing connection, and a successful setup queries product details and then
 * owned purchases. Purchases from that query or from onPurchasesUpdated go through
 * processPurchases on an IO coroutine, which keeps PURCHASED entries with valid signatures,
 * deletes local rows for unspecified ones, inserts the valid ones and acknowledges each.
 * remoteBillingClient must be assigned before any connect or query call, and the database opens on
 * first access to localProducts or localPurchases.
 */
package app.billing

import android.app.Application
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Base64
import androidx.lifecycle.MutableLiveData
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.queryPurchasesAsync
import com.solvivex.toolkitx.core.billing.database.BillingDatabase
import app.data.InitTask
import billing.local.LocalPurchase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import logging.Logger
import java.io.IOException
import java.security.InvalidKeyException
import java.security.KeyFactory
import java.security.NoSuchAlgorithmException
import java.security.PublicKey
import java.security.Signature
import java.security.SignatureException
import java.security.spec.InvalidKeySpecException
import java.security.spec.X509EncodedKeySpec
import java.util.ArrayList

class BillingRepository(@JvmField val application: Application)
    : PurchasesUpdatedListener, BillingClientStateListener {

    /**
     * Never assigned in this class, so it must be set from outside before connect() or any query;
     * otherwise Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var remoteBillingClient: BillingClient

    /**
     * Filled lazily by localProducts or localPurchases, but processPurchases uses it directly, so
     * one of those or an outside assignment must come first.
     */
    lateinit var localBillingClient: BillingDatabase

    companion object {

        /**
         * Volatile so a value assigned on one thread is seen by readers on others.
         */
        @JvmField @Volatile var instance: BillingRepository? = null
        /**
         * Main-looper handler used only to delay reconnect attempts.
         */
        private val mainHandler = Handler(Looper.getMainLooper())

    }

    /**
     * Each id here is requested as an INAPP product in queryProductDetailsAsync.
     */
    private val skus = listOf("features.noads")
    /**
     * The first access opens the database if needed; later accesses return the same cached
     * observable.
     */
    val localProducts by lazy {
        if (!::localBillingClient.isInitialized)
            localBillingClient = BillingDatabase.instanceProvider.getDatabase(application)
        localBillingClient.localProductDao().observeInAppProducts()
    }

    @JvmField val productDetailsLiveData = MutableLiveData<List<ProductDetails>>()

    val localPurchases by lazy {
        if (!::localBillingClient.isInitialized)
            localBillingClient = BillingDatabase.instanceProvider.getDatabase(application)
        localBillingClient.purchaseDao().observeAll()
    }

    /**
     * This method is called by BillingClient when new purchases are detected.
     * The purchase list in this call can contain new purchases as well as past purchases.
     */
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        // Only OK with a non-null list reaches processPurchases; a null list with OK does nothing.
        when (billingResult.responseCode) {
            BillingResponseCode.OK -> purchases?.let { processPurchases(purchases.toSet()) }
            BillingResponseCode.USER_CANCELED -> Logger.error(billingResult.debugMessage)
            BillingResponseCode.ITEM_ALREADY_OWNED -> {
                Logger.debug(billingResult.debugMessage)
                // Re-reads owned purchases so an item the store already holds is stored and
                // acknowledged locally.
                queryPurchasesAsync()
            }
            // Only reconnects; the purchase flow that failed is not retried here.
            BillingResponseCode.SERVICE_DISCONNECTED -> connect()
            else -> Logger.error(billingResult.debugMessage)
        }
    }

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        when (billingResult.responseCode) {
            BillingResponseCode.OK -> {
                Logger.debug("onBillingSetupFinished successfully")
                // Product details are queried only after a successful setup, and that query then
                // triggers the purchases query.
                queryProductDetailsAsync()
            }
            BillingResponseCode.BILLING_UNAVAILABLE -> {
                Logger.debug(billingResult.debugMessage)
            }
            else -> Logger.debug(billingResult.debugMessage)
        }
    }

    override fun onBillingServiceDisconnected() {
        Logger.debug("onBillingServiceDisconnected")
        // Retries after 2500 ms; connect() does nothing if the client is ready again by then.
        mainHandler.postDelayed({ connect() }, 2500)
    }

    fun connect() {
        Logger.debug("connect to Billing Service")
        remoteBillingClient.run {
            // The isReady check stops a second startConnection while a connection is already up.
            if (!isReady) startConnection(this@BillingRepository)
        }
    }

    /**
     * Each call launches its own IO job and returns it; callers in this class do not wait for it.
     */
    private fun processPurchases(purchasesResult: Set<Purchase>) = CoroutineScope(Job() + Dispatchers.IO).launch {
        Logger.debug("processPurchases called")
        Logger.debug("processPurchases newBatch content $purchasesResult")

        // Example: PURCHASED with a good signature, PURCHASED with a bad one, and PENDING; only
        // the first is inserted and acknowledged, and the PENDING one is only logged.
        val validPurchases = purchasesResult.filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }

        val validPurchasesNew = validPurchases.filter {
            verifyValidSignature(it.originalJson, it.signature) }.toSet()

        purchasesResult.forEach {
            if (it.purchaseState == Purchase.PurchaseState.PENDING)
                Logger.debug("Received a pending purchase of SKU: ${it.skus}")
        }

        purchasesResult.forEach {
            if (it.purchaseState == Purchase.PurchaseState.UNSPECIFIED_STATE) {
                Logger.debug("Received a unspecified state for purchase of SKU: ${it.skus}")
                // Deletes every local row the mapper builds for this purchase.
                LocalPurchase.LocalPurchaseMapper.toLocalPurchases(it).forEach { deletePurchase ->
                    Logger.debug("Delete local purchase: $deletePurchase")
                    localBillingClient.purchaseDao().delete(deletePurchase)
                }
            }
        }

        Logger.debug("processPurchases purchases in the local database")

        // Rows are inserted before acknowledgement is requested, so the local record does not
        // depend on that later call.
        localBillingClient.purchaseDao().insertAll(validPurchasesNew.toTypedArray())
        validPurchasesNew.forEach { acknowledgePurchase(it) }
    }

    /**
     * Checks the purchase data against its RSA (SHA1withRSA) signature using the app's public key.
     */
    private fun verifyValidSignature(signedData: String, signature: String): Boolean {
        val base64PublicKey = Security.BASE64_PUBLIC_KEY
        // Any empty input counts as unverified, so the purchase is dropped.
        if (TextUtils.isEmpty(signedData) || TextUtils.isEmpty(base64PublicKey) || TextUtils.isEmpty(signature)) {
            Logger.warn("Purchase verification failed: missing data.")
            return false
        }

        // Key-decoding failures throw instead of returning false, which ends the processPurchases
        // coroutine before any insert or delete.
        val key: PublicKey = try {
            val decodedKey = Base64.decode(base64PublicKey, Base64.DEFAULT)
            val keyFactory = KeyFactory.getInstance("RSA")
            keyFactory.generatePublic(X509EncodedKeySpec(decodedKey))
        } catch (e: NoSuchAlgorithmException) {
            throw RuntimeException(e)
        } catch (e: InvalidKeySpecException) {
            val msg = "Invalid key specification: $e"
            Logger.warn(msg)
            throw IOException(msg)
        }

        // A malformed signature string drops only this purchase.
        val signatureBytes: ByteArray = try {
            Base64.decode(signature, Base64.DEFAULT)
        } catch (e: IllegalArgumentException) {
            Logger.warn("Base64 decoding failed.")
            return false
        }

        try {
            // The signature must be SHA1withRSA over the exact bytes of the purchase JSON.
            val signatureAlgorithm = Signature.getInstance("SHA1withRSA")
            signatureAlgorithm.initVerify(key)
            // Kotlin encodes the string as UTF-8 here.
            signatureAlgorithm.update(signedData.toByteArray())
            if (signatureAlgorithm.verify(signatureBytes)) {
                return true
            }
            Logger.warn("Signature verification failed...")
        } catch (e: NoSuchAlgorithmException) {
            throw RuntimeException(e)
        } catch (e: InvalidKeyException) {
            Logger.warn("Invalid key specification.")
        } catch (e: SignatureException) {
            Logger.warn("Signature exception.")
        }
        // Reached on a failed verify, an invalid key or a signature exception.
        return false
    }

    /**
     * The purchase is identified only by its token, and AcknowledgeListener receives the result
     * along with this repository and the purchase.
     */
    private fun acknowledgePurchase(purchase: Purchase) {
        remoteBillingClient.acknowledgePurchase(
            AcknowledgePurchaseParams.newBuilder()
                .setPurchaseToken(purchase.purchaseToken)
                .build(),
            AcknowledgeListener(this, purchase)
        )
    }

    private fun queryProductDetailsAsync() {
        val params = QueryProductDetailsParams.newBuilder()
        // Sized to the number of ids, with one Product entry built per id.
        val products = ArrayList<QueryProductDetailsParams.Product>(skus.size)
        skus.forEach { products.add(
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId(it)
                .setProductType(BillingClient.ProductType.INAPP)
                .build()
        ) }
        params.setProductList(products)

        Logger.debug("queryProductDetailsAsync for $skus")
        remoteBillingClient.queryProductDetailsAsync(params.build()) { billingResult, productDetailsList ->
            val responseCode = billingResult.responseCode
            // A non-OK response is only logged, and no retry is made.
            if (responseCode == BillingResponseCode.OK) {
                // An empty result posts nothing, so observers keep the previous value. InitTask
                // posts the list and stores each product as a LocalProduct row on IO.
                if (productDetailsList.isNotEmpty()) {
                    Logger.debug("processProductDetails")
                    InitTask(this).onPurchasesUpdated(billingResult, ArrayList(productDetailsList))
                } else {
                    Logger.debug("Found null or empty ProductDetails. " +
                            "Check to see if the Products you requested are correctly " +
                            "published in the Google Play Console.")
                }
            } else
                Logger.debug("Do nothing")
        }
        // Starts immediately rather than from the details callback, so both requests run at the
        // same time.
        queryPurchasesAsync()
    }

    fun queryPurchasesAsync() {
        Logger.debug("queryPurchasesAsync called")

        CoroutineScope(Job() + Dispatchers.IO).launch {
            // This suspend extension waits for the result without blocking the IO thread.
            val purchaseResult = remoteBillingClient.queryPurchasesAsync(BillingClient.ProductType.INAPP)
            Logger.debug("queryPurchasesAsync INAPP results: $purchaseResult")

            // Hands off to another job, so this coroutine ends without waiting for processing.
            processPurchases(purchaseResult.purchasesList.toSet())
        }
    }
}
