package app.billing;

import support.ResultKt;

import androidx.activity.o_2;
import androidx.lifecycle.l0_2;

import app.util.Dispatchers;

import com.android.billingclient.api.Purchase;

import billingclient.BillingResult;

import coroutines.CoroutineContext;

import kotlin.jvm.internal.Intrinsics;

import logging.Logger2;

/**
 * Handles the acknowledgement outcome for one purchase of the repository that created it.
 */
public final class AcknowledgeListener {
    public final BillingRepository repository;
    public final Purchase purchase;

    public final void onAcknowledgeResult(BillingResult billingResult) {
        BillingRepository repository = this.repository;
        Intrinsics.checkNotNullParameter(repository, "this$0");
        Purchase purchase = this.purchase;
        Intrinsics.checkNotNullParameter(purchase, "$purchase");
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        // Code 0 is success. Only then is the purchase marked disbursed locally, on IO under a
        // supervisor job. Any other code is only logged, and nothing here retries.
        if (billingResult.responseCode == 0) {
            l0_2.e(o_2.d(CoroutineContext.Element.DefaultImpls.plus(ResultKt.supervisorJob(), Dispatchers.IO)), null, new DisbursePurchasesAction(repository, purchase, null), 3);
        } else {
            Logger2.Companion companion = Logger2.logger;
            String debugMessage = billingResult.debugMessage;
            companion.log("acknowledge " + purchase + " is " + debugMessage);
        }
    }

    public AcknowledgeListener(BillingRepository billingRepository, Purchase purchase) {
        this.repository = billingRepository;
        this.purchase = purchase;
    }
}
