/*
 * Coroutine body that marks one purchase as disbursed through the local billing database's
 * purchase DAO. invoke turns a scope and continuation into a new instance via create, then runs
 * invokeSuspend with Unit. invokeSuspend has no suspension point, so it finishes in that single
 * call.
 */
package app.billing;

import app.functional.BinaryFunction;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;

import com.android.billingclient.api.Purchase;
import com.solvivex.toolkitx.core.billing.database.BillingDatabase;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.internal.Intrinsics;

@DebugMetadata(c = "com.solvivex.toolkitx.core.billing.BillingRepository$disbursePurchases$1", f = "BillingRepository.kt", l = {}, m = "invokeSuspend")
public final class DisbursePurchasesAction extends SuspendLambda implements BinaryFunction<Object, Object, Object> {
    public final BillingRepository repository;
    public final Purchase purchase;

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((DisbursePurchasesAction) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // throwOnFailure rethrows when the coroutine resumes with a failed Result, so no write
        // happens in that case.
        ResultKt.throwOnFailure(result);
        BillingDatabase billingDatabase = this.repository.localBillingClient;
        // localBillingClient is assigned in BillingViewModel's constructor; while it is still
        // null, UninitializedPropertyAccessException is thrown instead of writing.
        if (billingDatabase != null) {
            billingDatabase.purchaseDao().markDisbursed(this.purchase);
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("localBillingClient");
        throw null;
    }

    public DisbursePurchasesAction(BillingRepository billingRepository, Purchase purchase, Continuation<? super DisbursePurchasesAction> continuation) {
        // Arity 2 matches invoke's two arguments, the scope and the continuation.
        super(2, (Continuation) continuation);
        this.repository = billingRepository;
        this.purchase = purchase;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // The new instance carries over the same repository and purchase, so each run writes the
        // purchase captured at construction.
        return (Continuation<Unit>) (Continuation) new DisbursePurchasesAction(this.repository, this.purchase, (Continuation) continuation);
    }
}
