/*
 * Declares the Room database that holds billing products and purchases, and hands out one shared
 * instance of it. InstanceProvider.getDatabase builds that instance lazily with double-checked
 * locking on the volatile instance field, using the application context and the database name
 * "billing".
 */
package com.solvivex.toolkitx.core.billing.database;

import android.app.Application;
import android.content.Context;

import androidx.room.RoomDatabase;

import app.flatbuffer.AppUtils;

import billing.local.LocalProductDao;
import billing.local.PurchaseDao;

import kotlin.jvm.internal.Intrinsics;

public abstract class BillingDatabase extends RoomDatabase
{
    
    /**
     * Written only inside the synchronized block; volatile so a thread that skips the lock sees a
     * fully built database.
     */
    public static volatile BillingDatabase instance = null;

    public static final InstanceProvider instanceProvider = new InstanceProvider();


    public abstract LocalProductDao localProductDao();

    public abstract PurchaseDao purchaseDao();

    /**
     * Singleton wrapper for {@link BillingDatabase} class. <br>
     */
    public static final class InstanceProvider
    {
        public BillingDatabase getDatabase(Application context)
        {
            Intrinsics.checkNotNullParameter(context, "context");
            
            BillingDatabase result = instance;
            if (result == null) {
                // Locks on the provider object; the second read makes sure two racing threads
                // still build only one database.
                synchronized (this) {
                    result = BillingDatabase.instance;
                    if (result == null) {
                        Context appContext = context.getApplicationContext();
                        Intrinsics.checkNotNullExpressionValue(appContext, "context.applicationContext");

                        RoomDatabase.Builder builder = AppUtils.databaseBuilder(appContext, BillingDatabase.class, "billing");
                        // A schema version change without a migration drops and recreates the
                        // tables, losing the stored products and purchases.
                        builder.fallbackToDestructiveMigration();
                        instance = result = (BillingDatabase) builder.build();
                    }
                }
            }
            return result;
        }
    }
}
