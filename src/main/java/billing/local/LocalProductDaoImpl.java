/*
 * Room-backed LocalProductDao that shares one RoomDatabase between the insert adapter and the
 * query callable. insert writes one row through LocalProductInsertAdapter inside a transaction.
 * observeInAppProducts wraps LocalProductQuery in LiveData that the invalidation tracker
 * refreshes. upsertProduct runs insertProduct, and so its nested insert, inside an outer
 * transaction.
 */
package billing.local;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.lifecycle.LiveData;

import products.ProductDetail;

public final class LocalProductDaoImpl implements LocalProductDao {
    public final RoomDatabase database;
    public final LocalProductInsertAdapter insertAdapter;

    public LocalProductDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new LocalProductInsertAdapter(database);
    }

    @Override
    public final void insert(LocalProduct product) {
        // Throws when called on the main thread. The write commits only if
        // setTransactionSuccessful is reached; if the adapter throws, endTransaction in finally
        // rolls it back.
        this.database.assertNotMainThread();
        this.database.beginTransaction();
        try {
            this.insertAdapter.insert(product);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public final LiveData observeInAppProducts() {
        // The LiveData re-runs the callable each time the LocalProduct table is invalidated. The
        // false argument means the callable is not run inside a transaction.
        final RoomSQLiteQuery roomQuery = RoomSQLiteQuery.acquire("SELECT * FROM LocalProduct WHERE type = 'inapp'", 0);
        return this.database.getInvalidationTracker().createLiveData(new String[]{"LocalProduct"}, false, new LocalProductQuery(LocalProductDaoImpl.this, roomQuery));
    }

    @Override
    public final ProductDetail upsertProduct(ProductDetail record) {
        // Wraps insertProduct so its nested insert runs inside this outer transaction. Returns the
        // same object it received.
        this.database.beginTransaction();
        try {
            // If insertProduct throws, setTransactionSuccessful is skipped and the outer
            // endTransaction rolls back the nested insert too.
            LocalProductDao.LocalProductDaoKt.insertProduct(LocalProductDaoImpl.this, record);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
        return record;
    }
}
