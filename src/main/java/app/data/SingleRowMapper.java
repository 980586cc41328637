/*
 * Reads a long from the first row of a cursor and pairs it with the stored timestamp in a
 * TimeWindow.
 */
package app.data;

import android.database.Cursor;

import metrics.TimeWindow;

public final class SingleRowMapper implements DatabaseHelper.SqlFunction {

    public final long timestamp;

    public SingleRowMapper(long timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public final Object apply(Object obj) {
        Cursor cursor = (Cursor)obj;
        // The result of moveToNext is not checked, so the query must yield at least one row, as an
        // aggregate does.
        cursor.moveToNext();
        long value = cursor.getLong(0);

        TimeWindow window = new TimeWindow(value, timestamp);

        return window;

    }
}
