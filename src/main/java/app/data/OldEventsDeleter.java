/*
 * Removes events older than a cutoff in two steps. First it records, per transport, how many are
 * being dropped as MESSAGE_TOO_OLD. Then it deletes them with the same bound and returns the
 * deleted row count.
 */
package app.data;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import metrics.DroppedEvent;

public final class OldEventsDeleter implements DatabaseHelper.SqlFunction {

    public final DatabaseHelper database;
    public final long timestampMs;

    public OldEventsDeleter(DatabaseHelper database, long timestampMs) {
        this.database = database;
        this.timestampMs = timestampMs;
    }

    /**
     * Deletes events older than timestampMs from the database.
     *
     * @return The number of rows deleted.
     */
    @Override
    public final Object apply(Object obj) {
        SQLiteDatabase db;
        db = (SQLiteDatabase) obj;
        database.getClass();
        long cutoff = timestampMs;
        // One argument array serves both the count query and the delete, so both use the same
        // cutoff. The strict less-than keeps events stamped exactly at timestampMs.
        String[] selectionArgs = new String[]{String.valueOf(cutoff)};
        Cursor cursor = db.rawQuery("SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name", selectionArgs);
        try {
            while (cursor.moveToNext()) {
                int count = cursor.getInt(0);
                String transportName = cursor.getString(1);
                database.recordDropped(count, DroppedEvent.Reason.MESSAGE_TOO_OLD, transportName);

            }
        } finally {
            // The count cursor is closed before the delete runs, whether or not recording threw.
            cursor.close();
        }
        // db.delete returns an int, which is boxed to Integer as the Object result.
        return db.delete("events", "timestamp_ms < ?", selectionArgs);
    }
}
