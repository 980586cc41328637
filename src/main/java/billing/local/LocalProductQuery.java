/*
 * Callable that the LiveData runs to read the in-app products. Each call executes the held
 * RoomSQLiteQuery against the DAO's database and maps every cursor row to a LocalProduct. The same
 * query object serves every invalidation, so call never releases it; finalize does.
 */
package billing.local;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;


import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class LocalProductQuery implements Callable {
    public final LocalProductDaoImpl dao;
    public final RoomSQLiteQuery roomQuery;

    public LocalProductQuery(LocalProductDaoImpl dao, RoomSQLiteQuery roomQuery) {
        this.dao = dao;
        this.roomQuery = roomQuery;
    }

    @Override
    public final Object call() {
        // Runs the query without a cancellation signal. The cursor is closed in finally even if a
        // column lookup or row mapping throws.
        Cursor cursor = DBUtil.query(this.dao.database, this.roomQuery, false, null);

        ArrayList products;
        try {
            // Column indices are looked up by name once, before the loop, and
            // getColumnIndexOrThrow throws if the result lacks a column.
            int skuIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sku");
            int jsonIndex = CursorUtil.getColumnIndexOrThrow(cursor, "json");
            int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            int priceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "price");
            int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            int descriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "description");
            // Presizes the list to the row count. An empty table yields an empty list, not null.
            products = new ArrayList<>(cursor.getCount());

            LocalProduct product;
            // The loop's update step appends the product built in the body, so each row adds
            // exactly one LocalProduct after all its fields are read.
            for (; cursor.moveToNext(); products.add(product)) {
                String sku;
                // A NULL sku or json read here reaches the LocalProduct constructor, which throws
                // and ends the whole read.
                if (cursor.isNull(skuIndex)) {
                    sku = null;
                } else {
                    sku = cursor.getString(skuIndex);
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

                product = new LocalProduct(sku, json, type, price, title, description);
            }
        } finally {
            cursor.close();
        }

        return products;
    }

    @Override
    public final void finalize() {
        // Returns the query to Room's pool only when this callable is garbage collected, because
        // the LiveData may call it many times.
        this.roomQuery.release();
    }
}
