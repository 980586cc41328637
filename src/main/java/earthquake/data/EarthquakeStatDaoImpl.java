/*
 * Room-backed EarthquakeStatDao over the earthquakes_stat table. Both writes run inside a
 * transaction off the main thread, while findByMagnitude returns LiveData that Room fills by
 * running EarthquakeStatQuery.
 */
package earthquake.data;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.lifecycle.LiveData;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class EarthquakeStatDaoImpl implements EarthquakeStatDao {

    public final RoomDatabase database;

    /**
     * Built once per DAO and reused by every insert.
     */
    public final InsertAdapter insertAdapter;

    public final DeleteAllStatsQuery deleteAllQuery;

    public EarthquakeStatDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new InsertAdapter(database);
        this.deleteAllQuery = new DeleteAllStatsQuery(database);
    }

    @Override // earthquake.data.EarthquakeStatDao
    public final void deleteAll() {
        RoomDatabase db = this.database;
        // Fails on the main thread unless the database allows main-thread queries, before any
        // statement is acquired.
        db.assertNotMainThread();
        SharedSQLiteStatement query = this.deleteAllQuery;
        // The statement comes from the query and is handed back through query.release in
        // finally, even when execution throws.
        SupportSQLiteStatement statement = query.acquire();
        db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            // Reached only when the delete did not throw; db.endTransaction() runs on every path.
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            query.release(statement);
        }
    }

    @Override // earthquake.data.EarthquakeStatDao
    public final void insert(EarthquakeStat earthquakeStat) {
        RoomDatabase db = this.database;
        db.assertNotMainThread();
        db.beginTransaction();
        try {
            // The statement is INSERT OR REPLACE; the commit is marked only if insert returns
            // normally.
            this.insertAdapter.insert(earthquakeStat);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override // earthquake.data.EarthquakeStatDao
    public final LiveData findByMagnitude(int magnitude) {
        // One placeholder bound at index 1; for example, magnitude 5 selects rows whose magnitude
        // equals 5.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM earthquakes_stat WHERE magnitude = ?", 1);
        query.bindLong(1, magnitude);
        // The LiveData re-runs the callable whenever earthquakes_stat is invalidated; false means
        // no enclosing transaction.
        return this.database.getInvalidationTracker().createLiveData(new String[]{"earthquakes_stat"}, false, new EarthquakeStatQuery(this, query));
    }
}
