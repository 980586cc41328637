package billing.local;

import android.database.Cursor;

import androidx.appcompat.widget.o_2;

import com.google.android.gms.internal.ads.e_2;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import quakes.adapter.DatabaseQuery;

/**
 * Reads every purchase_table row into a list of LocalPurchase each time call runs.
 */
public final class PurchaseQuery implements Callable {
    public final PurchaseDaoImpl dao;
    public final DatabaseQuery roomQuery;

    public PurchaseQuery(PurchaseDaoImpl dao, DatabaseQuery roomQuery) {
        this.dao = dao;
        this.roomQuery = roomQuery;
    }

    @Override
    public final Object call() {
        Cursor cursor = o_2.k(this.dao.database, this.roomQuery, false);
        try {
            int skuIndex = e_2.j(cursor, "sku");
            int jsonIndex = e_2.j(cursor, "json");
            int typeIndex = e_2.j(cursor, "type");
            int priceIndex = e_2.j(cursor, "price");
            int titleIndex = e_2.j(cursor, "title");
            int descriptionIndex = e_2.j(cursor, "description");
            int orderIdIndex = e_2.j(cursor, "orderId");
            int purchaseTimeIndex = e_2.j(cursor, "purchaseTime");
            int purchaseStateIndex = e_2.j(cursor, "purchaseState");
            int tokenIndex = e_2.j(cursor, "purchaseToken");
            int acknowledgedIndex = e_2.j(cursor, "isAcknowledged");
            int disbursedIndex = e_2.j(cursor, "isDisbursed");
            ArrayList<LocalPurchase> purchases = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                purchases.add(new LocalPurchase(cursor.getString(skuIndex), cursor.getString(jsonIndex),
                        cursor.getString(typeIndex), cursor.getString(priceIndex), cursor.getString(titleIndex),
                        cursor.getString(descriptionIndex), cursor.getString(orderIdIndex),
                        cursor.getLong(purchaseTimeIndex), cursor.getInt(purchaseStateIndex),
                        cursor.getString(tokenIndex), cursor.getInt(acknowledgedIndex) != 0,
                        cursor.getInt(disbursedIndex) != 0));
            }
            return purchases;
        } finally {
            cursor.close();
        }
    }

    @Override
    public final void finalize() {
        this.roomQuery.release();
    }
}
