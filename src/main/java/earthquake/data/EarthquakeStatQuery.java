/*
 * Runs the bound magnitude query from EarthquakeStatDaoImpl and maps the first row to an
 * EarthquakeStat, or to null when no row matches; the query is kept for repeated calls and
 * released only in finalize.
 */
package earthquake.data;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;


import java.util.concurrent.Callable;

public final class EarthquakeStatQuery implements Callable {

    public final EarthquakeStatDaoImpl dao;

    public final RoomSQLiteQuery query;

    public EarthquakeStatQuery(EarthquakeStatDaoImpl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public final void finalize() {
        this.query.release();
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        EarthquakeStat earthquakeStat;
        Cursor cursor = DBUtil.query(dao.database, this.query, false, null);
        try {
            int magnitudeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "magnitude");
            int jsonIndex = CursorUtil.getColumnIndexOrThrow(cursor, "json");
            // Only the first row is read, even if several rows match the magnitude.
            if (cursor.moveToFirst()) {
                earthquakeStat = new EarthquakeStat(cursor.getInt(magnitudeIndex), cursor.isNull(jsonIndex) ? null : cursor.getString(jsonIndex));
            } else {
                earthquakeStat = null;
            }
            return earthquakeStat;
        } finally {
            // Runs on every path, including a missing-column exception.
            cursor.close();
        }
    }
}
