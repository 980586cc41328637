/*
 * Room-backed PurchaseDao over purchase_table. Single-row writes run in their own transactions
 * through PurchaseInsertAdapter and PurchaseDeleteAdapter. getBySku maps the first matching cursor
 * row by hand, and observeAll wraps PurchaseQuery in LiveData refreshed on table changes.
 * insertAll and markDisbursed open an outer transaction and call the single-row paths inside it,
 * so an exception part-way rolls back every row that call wrote.
 */
package billing.local;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.android.billingclient.api.Purchase;

import java.util.ArrayList;

import androidx.lifecycle.LiveData;

import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.jvm.internal.Intrinsics;

public final class PurchaseDaoImpl implements PurchaseDao {
    public final RoomDatabase database;
    public final PurchaseInsertAdapter insertAdapter;
    public final PurchaseDeleteAdapter deleteAdapter;

    public PurchaseDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new PurchaseInsertAdapter(database);
        this.deleteAdapter = new PurchaseDeleteAdapter(database);
    }

    @Override
    public final void insert(LocalPurchase purchase) {
        // Throws when called on the main thread. Every insert in this class, including those from
        // insertAll and acknowledgeAll, passes through this method.
        this.database.assertNotMainThread();
        this.database.beginTransaction();
        try {
            this.insertAdapter.insert(purchase);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public final void insertAll(Purchase[] purchases) {
        // insertAll makes no main-thread check of its own, but each nested insert call still makes
        // one.
        this.database.beginTransaction();
        try {
            // The null check sits inside try, so a null array still reaches endTransaction, with
            // nothing committed.
            Intrinsics.checkNotNullParameter(purchases, "purchases");
            for (Purchase purchase : purchases) {
                // One Purchase can expand into several rows, one per string in its list. Each is
                // written by insert in its own nested transaction.
                for (LocalPurchase localPurchase : (ArrayList<LocalPurchase>) LocalPurchase.LocalPurchaseMapper.toLocalPurchases(purchase)) {
                    insert(localPurchase);
                }
            }
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public final void delete(LocalPurchase purchase) {
        this.database.assertNotMainThread();
        this.database.beginTransaction();
        try {
            PurchaseDeleteAdapter deleteAdapter = this.deleteAdapter;
            // The adapter lends out a compiled statement, and the inner finally returns it even if
            // the delete throws.
            SupportSQLiteStatement statement = deleteAdapter.acquire();
            try {
                deleteAdapter.bind(statement, purchase);
                // Removes all rows matching the bound sku. If none match, zero rows are affected
                // and no error is raised.
                statement.executeUpdateDelete();
            } finally {
                deleteAdapter.release(statement);
            }
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public final LiveData observeAll() {
        final RoomSQLiteQuery roomQuery = RoomSQLiteQuery.acquire("SELECT * FROM purchase_table", 0);
        return this.database.getInvalidationTracker().createLiveData(new String[]{"purchase_table"}, false, new PurchaseQuery(PurchaseDaoImpl.this, roomQuery));
    }

    @Override
    public final LocalPurchase getBySku(String sku) {
        // Used for one lookup only, so the query is released in finally along with the cursor,
        // unlike the LiveData path.
        final RoomSQLiteQuery roomQuery = RoomSQLiteQuery.acquire("SELECT * FROM purchase_table WHERE sku = ?", 1);
        roomQuery.bindString(1, sku);
        this.database.assertNotMainThread();
        Cursor cursor = DBUtil.query(this.database, roomQuery, false, null);

        LocalPurchase purchase;
        try {
            int skuIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sku");
            int jsonIndex = CursorUtil.getColumnIndexOrThrow(cursor, "json");
            int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            int priceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "price");
            int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            int descriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "description");
            int orderIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "orderId");
            int purchaseTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "purchaseTime");
            int purchaseStateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "purchaseState");
            int tokenIndex = CursorUtil.getColumnIndexOrThrow(cursor, "purchaseToken");
            int acknowledgedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isAcknowledged");
            int disbursedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isDisbursed");
            // Only the first row is read. When no row matches, moveToFirst returns false and the
            // method returns null.
            boolean hasRow = cursor.moveToFirst();
            purchase = null;

            if (hasRow) {
                String storedSku;
                if (cursor.isNull(skuIndex)) {
                    storedSku = null;
                } else {
                    storedSku = cursor.getString(skuIndex);
                }

                String json;
                if (cursor.isNull(jsonIndex)) {
                    json = null;
                } else {
                    json = cursor.getString(jsonIndex);
                }

                String type;
                if (cursor.isNull(typeIndex)) {
                    type = null;
                } else {
                    type = cursor.getString(typeIndex);
                }

                String price;
                if (cursor.isNull(priceIndex)) {
                    price = null;
                } else {
                    price = cursor.getString(priceIndex);
                }

                String title;
                if (cursor.isNull(titleIndex)) {
                    title = null;
                } else {
                    title = cursor.getString(titleIndex);
                }

                String description;
                if (cursor.isNull(descriptionIndex)) {
                    description = null;
                } else {
                    description = cursor.getString(descriptionIndex);
                }

                String orderId;
                if (cursor.isNull(orderIdIndex)) {
                    orderId = null;
                } else {
                    orderId = cursor.getString(orderIdIndex);
                }

                // Read without a null check, matching the primitive long and int fields of
                // LocalPurchase.
                long purchaseTime = cursor.getLong(purchaseTimeIndex);
                int purchaseState = cursor.getInt(purchaseStateIndex);
                String token;
                if (cursor.isNull(tokenIndex)) {
                    token = null;
                } else {
                    token = cursor.getString(tokenIndex);
                }

                // Flags are stored as integers, written as 1 or 0 by PurchaseInsertAdapter. Any
                // non-zero value reads as true.
                boolean isAcknowledged = cursor.getInt(acknowledgedIndex) != 0;
                boolean isDisbursed = cursor.getInt(disbursedIndex) != 0;

                purchase = new LocalPurchase(storedSku, json, type, price, title, description, orderId, purchaseTime, purchaseState, token, isAcknowledged, isDisbursed);
            }
        } finally {
            cursor.close();
            roomQuery.release();
        }

        return purchase;
    }

    @Override
    public final void markDisbursed(Purchase purchase) {
        // The outer transaction makes all rows rewritten by acknowledgeAll commit together or not
        // at all. The main-thread check happens inside, in getBySku and insert.
        this.database.beginTransaction();

        try {
            // acknowledgeAll sets both isAcknowledged and isDisbursed to true on each stored row
            // it finds.
            PurchaseDao.PurchaseDaoKt.acknowledgeAll(this, purchase);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }
}
