/*
 * Coroutine body that logs one ProductDetails and then writes it into the local product table
 * through LocalProductDao.upsertProduct. invoke builds a new instance from the captured details
 * and repository via create, then runs invokeSuspend, which completes without suspending.
 */
package app.billing;

import app.functional.BinaryFunction;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;

import billing.local.LocalProductDao;

import com.solvivex.toolkitx.core.billing.database.BillingDatabase;

import kotlin.Unit;

import com.android.billingclient.api.ProductDetails;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.internal.Intrinsics;

import logging.Logger;

@DebugMetadata(c = "com.solvivex.toolkitx.core.billing.BillingRepository$querySkuDetailsAsync$1$1$1", f = "BillingRepository.kt", l = {}, m = "invokeSuspend")
public final class UpdateProductDetailsAction extends SuspendLambda implements BinaryFunction<Object, Object, Object> {
    public final ProductDetails productDetails;
    public final BillingRepository repository;

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((UpdateProductDetailsAction) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // throwOnFailure rethrows when the coroutine resumes with a failed Result, so neither the
        // log line nor the upsert runs then.
        ResultKt.throwOnFailure(result);
        ProductDetails productDetails = this.productDetails;
        Logger.log("update product details - " + productDetails);
        BillingDatabase billingDatabase = this.repository.localBillingClient;
        // localBillingClient is assigned in BillingViewModel's constructor; while it is still
        // null, UninitializedPropertyAccessException is thrown instead of writing.
        if (billingDatabase != null) {
            LocalProductDao localProductDao = billingDatabase.localProductDao();
            // Throws if productDetails is null, so upsertProduct never receives a null.
            Intrinsics.checkNotNullExpressionValue(productDetails, "it");
            localProductDao.upsertProduct(productDetails);
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("localBillingClient");
        throw null;
    }

    public UpdateProductDetailsAction(ProductDetails productDetails, BillingRepository billingRepository, Continuation<? super UpdateProductDetailsAction> continuation) {
        // Arity 2 matches invoke's two arguments, the scope and the continuation.
        super(2, (Continuation) continuation);
        this.productDetails = productDetails;
        this.repository = billingRepository;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // The new instance keeps the same details and repository, so each run upserts the product
        // captured at construction.
        return (Continuation<Unit>) (Continuation) new UpdateProductDetailsAction(this.productDetails, this.repository, (Continuation) continuation);
    }
}
