/*
 * Executes the given query on the DAO's database and builds one Earthquake per cursor row, keeping
 * cursor order in the returned ArrayList.
 */
package earthquake.data;

import android.database.Cursor;

import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Runs a filter query and maps every row with EarthquakeDaoImpl.fromCursor.
 */
public final class FilteredEarthquakesCallable implements Callable {
    public final EarthquakeDaoImpl dao;
    public final SupportSQLiteQuery query;

    public FilteredEarthquakesCallable(EarthquakeDaoImpl dao, SupportSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public final Object call() {
        Cursor cursor = DBUtil.query(dao.database, query, false, null);
        try {
            // The list is presized to the row count; an empty result gives an empty list, not
            // null.
            ArrayList<Earthquake> list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext())
                list.add(EarthquakeDaoImpl.fromCursor(dao, cursor));
            return list;
        } finally {
            cursor.close();
        }
    }
}
