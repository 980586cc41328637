/*
 * Maps the rows of a prepared Room query, run against the DAO's database, into LocalPurchase
 * objects. call may run more than once on the same query, and finalize releases that query when
 * this object is collected. Columns are found by name before any row is read, so the mapping does
 * not depend on the order of columns in the result.
 */
package billing.local;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;


import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Reads every purchase_table row into a list of LocalPurchase each time call runs.
 */
public final class PurchaseQuery implements Callable {
    public final PurchaseDaoImpl dao;
    public final RoomSQLiteQuery roomQuery;

    public PurchaseQuery(PurchaseDaoImpl dao, RoomSQLiteQuery roomQuery) {
        this.dao = dao;
        this.roomQuery = roomQuery;
    }

    @Override
    public final Object call() {
        // false asks DBUtil for the live cursor rather than a copy, and null passes no
        // cancellation signal.
        Cursor cursor = DBUtil.query(this.dao.database, this.roomQuery, false, null);
        try {
            // Each lookup throws IllegalArgumentException when the result lacks the column, which
            // ends call before any row is read.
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
            // Sized to the row count, so an empty result gives an empty list, not null.
            ArrayList<LocalPurchase> purchases = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // SQLite has no boolean type, so the two flags are read as integers where any
                // non-zero value, such as 1 or 2, counts as true.
                purchases.add(new LocalPurchase(cursor.getString(skuIndex), cursor.getString(jsonIndex),
                        cursor.getString(typeIndex), cursor.getString(priceIndex), cursor.getString(titleIndex),
                        cursor.getString(descriptionIndex), cursor.getString(orderIdIndex),
                        cursor.getLong(purchaseTimeIndex), cursor.getInt(purchaseStateIndex),
                        cursor.getString(tokenIndex), cursor.getInt(acknowledgedIndex) != 0,
                        cursor.getInt(disbursedIndex) != 0));
            }
            return purchases;
        } finally {
            // Closing in finally releases the cursor even when a lookup or read throws.
            cursor.close();
        }
    }

    @Override
    public final void finalize() {
        // Releasing hands the RoomSQLiteQuery back to Room's shared pool, so it must not run again
        // after this.
        this.roomQuery.release();
    }
}
