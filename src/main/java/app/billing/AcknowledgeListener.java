/*
 * Handles the result of acknowledging one purchase with the billing service. It holds the
 * repository and the purchase it was built for. On an OK response it starts a
 * DisbursePurchasesAction that marks that purchase disbursed in the local database; on any other
 * response it only logs the purchase with the debug message.
 */
package app.billing;

import kotlinx.coroutines.SupervisorKt;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.BuildersKt;

import kotlinx.coroutines.Dispatchers;

import com.android.billingclient.api.Purchase;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient.BillingResponseCode;
import com.android.billingclient.api.BillingResult;


import kotlin.jvm.internal.Intrinsics;

import logging.Logger;

public final class AcknowledgeListener implements AcknowledgePurchaseResponseListener {
    public final BillingRepository repository;
    public final Purchase purchase;

    @Override
    public final void onAcknowledgePurchaseResponse(BillingResult billingResult) {
        BillingRepository repository = this.repository;
        // Each checkNotNullParameter throws on a null value before either branch runs; the string
        // is used only in the exception message.
        Intrinsics.checkNotNullParameter(repository, "this$0");
        Purchase purchase = this.purchase;
        Intrinsics.checkNotNullParameter(purchase, "$purchase");
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        // OK is success. Only then is the purchase marked disbursed locally, on IO under a
        // supervisor job. Any other code is only logged, and nothing here retries.
        if (billingResult.responseCode == BillingResponseCode.OK) {
            // Each OK response builds a new scope that is neither kept nor cancelled here, so the
            // database write is not tied to any caller's lifetime.
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getIO())), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new DisbursePurchasesAction(repository, purchase, null));
        } else {
            String debugMessage = billingResult.debugMessage;
            Logger.log("acknowledge " + purchase + " is " + debugMessage);
        }
    }

    public AcknowledgeListener(BillingRepository billingRepository, Purchase purchase) {
        this.repository = billingRepository;
        this.purchase = purchase;
    }
}
