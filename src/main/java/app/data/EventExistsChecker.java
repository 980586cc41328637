/*
 * Checks whether any row in the events table belongs to a record. apply receives the open
 * SQLiteDatabase and looks up the record's context id with DatabaseHelper.findContextId. It then
 * probes the events table for that id and returns the answer as a boxed Boolean.
 */
package app.data;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import transport.EventRecord;

public final class EventExistsChecker implements DatabaseHelper.SqlFunction {
    @Override
    public final Object apply(Object arg) {
        SQLiteDatabase database = (SQLiteDatabase)arg;
        DatabaseHelper databaseHelper = helper;
        EventRecord record = key;

        boolean exists = false;

        Long identifier = DatabaseHelper.findContextId(database, record);
        // A null id means there is nothing to match, so no query runs and the result stays false.
        if(identifier != null) {
            Cursor cursor = databaseHelper.getDatabase().
                    rawQuery("SELECT 1 FROM events WHERE context_id = ? LIMIT 1", new String[]{identifier.toString()});
            try {
                if (cursor.moveToNext()) {
                    exists = true;
                }
            } finally {
                // Closing in finally releases the cursor even when moveToNext throws.
                cursor.close();
            }
        }

        return exists;
    }

    public EventExistsChecker(DatabaseHelper databaseHelper, EventRecord record) {
        helper = databaseHelper;
        key = record;
    }

    public final DatabaseHelper helper;
    public final EventRecord key;
}
