/*
 * One untyped target serves four callbacks, and each method casts it to the type it needs. produce
 * opens a writable database. handle wires an analytics bridge into an AnalyticsProxy. onSuccess
 * starts topic sync for a FirebaseMessaging. onPurchasesUpdated publishes product details for a
 * BillingRepository. Only the method matching the target's real type runs without a cast failure.
 */
package app.data;

import android.util.Log;

import kotlinx.coroutines.BuildersKt;

import app.billing.BillingRepository;
import app.billing.UpdateProductDetailsAction;
import logging.Logger;

import topics.TopicSyncer;

import com.google.android.gms.internal.ads.ma_2;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import receivers.EventReceiver;
import kotlinx.coroutines.JobKt;
import analytics.AnalyticsListener;
import analytics.AnalyticsProxy;
import logging.TimedEventLogger;
import handlers.EventHandler;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import com.google.android.gms.tasks.OnSuccessListener;
import connector.AnalyticsBridge;
import connector.Registration;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import kotlin.jvm.internal.Intrinsics;

public final class InitTask implements DatabaseHelper.DatabaseAction, Deferred.DeferredHandler, OnSuccessListener {

    public final Object target;

    public InitTask(Object target) {
        this.target = target;
    }

    @Override
    public final Object produce() {
        // The target must be a DatabaseOpenHelper; its writable database is returned as is.
        return ((DatabaseOpenHelper) target).getWritableDatabase();
    }


    @Override
    public final void handle(Provider provider) {
        AnalyticsProxy proxy = (AnalyticsProxy)target;
        proxy.getClass();
        Log.isLoggable("FirebaseCrashlytics", Log.DEBUG);
        AnalyticsBridge bridge = (AnalyticsBridge)provider.get();
        ma_2 originLogger = new ma_2(5, bridge);
        AnalyticsListener listener = new AnalyticsListener();
        // Registers under "clx" first and falls back to "crash" only when the bridge returns null.
        // If both return null, nothing further is wired and the proxy keeps its current receiver
        // and logger.
        Registration registration = bridge.register("clx", listener);
        if (registration == null) {
            Log.isLoggable("FirebaseCrashlytics", Log.DEBUG);
            registration = bridge.register("crash", listener);
        }
        if (registration != null) {
            Log.isLoggable("FirebaseCrashlytics", Log.DEBUG);
            EventReceiver receiver = new EventReceiver();
            // The logger measures time in milliseconds.
            TimedEventLogger logger = new TimedEventLogger(originLogger, TimeUnit.MILLISECONDS);
            // Under the proxy lock, handlers already collected on the proxy are moved onto the new
            // receiver. The listener and the proxy then get the same receiver and logger in one
            // step.
            synchronized (proxy) {
                for (EventHandler handler : (ArrayList<EventHandler>) proxy.handlers) {
                    receiver.register(handler);
                }
                listener.receiver = receiver;
                listener.logger = logger;
                proxy.receiver = receiver;
                proxy.logger = logger;
            }
        }
    }

    @Override
    public final void onSuccess(Object obj) {

        FirebaseMessaging firebaseMessaging = (FirebaseMessaging)this.target;
        TopicSyncer syncer = (TopicSyncer)obj;

        boolean autoInitEnabled;
        // An explicit auto-init setting wins; otherwise the app's data-collection default decides.
        autoInitEnabled = firebaseMessaging.isAutoInitEnabled();

        // When auto-init is off, nothing starts the sync here.
        if (autoInitEnabled) {
            syncer.startSyncIfNecessary();
        }


    }

    /**
     * The target must be a BillingRepository; the list is read as ProductDetails items.
     */
    public final void onPurchasesUpdated(BillingResult result, ArrayList purchases) {

        BillingRepository repo = (BillingRepository)this.target;
        BillingRepository.Companion companion = BillingRepository.Companion;

        Intrinsics.checkNotNullParameter(repo, "this$0");
        Intrinsics.checkNotNullParameter(result, "billingResult");
        // Only code 0 publishes the list and refreshes details. Any other code reports the message
        // and leaves productDetailsLiveData unchanged.
        if(result.responseCode == 0) {
            // postValue can be called off the main thread; observers receive the list later on the
            // main thread.
            repo.productDetailsLiveData.postValue(purchases);

            Iterator iterator = purchases.iterator();

            while (iterator.hasNext()) {
                ProductDetails purchase = (ProductDetails) iterator.next();
                // Each product gets its own scope with a fresh Job on the IO dispatcher. The
                // launches are therefore independent, and a failure in one does not cancel the
                // others.
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(JobKt.Job(null).plus(Dispatchers.getIO())), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new UpdateProductDetailsAction(purchase, repo, null));
            }
        } else {
            Logger.report(result.debugMessage);
        }

    }


}
