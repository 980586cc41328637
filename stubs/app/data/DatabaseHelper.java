package app.data;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;

import encoding.PayloadFormat;
import metrics.DroppedEvent;
import transport.EventRecord;

// Stand-in: datatransport's SQLite event store, which runs the copied store functions in app/data (SqlFunction,
// DatabaseAction) over the database of a DatabaseOpenHelper.
public final class DatabaseHelper {
    public static final PayloadFormat DEFAULT_SENDER = new PayloadFormat("proto");

    private final DatabaseOpenHelper openHelper;

    public DatabaseHelper(DatabaseOpenHelper openHelper) {
        this.openHelper = openHelper;
    }

    public SQLiteDatabase getDatabase() {
        return openHelper.getWritableDatabase();
    }

    /** The row id of the stored transport context, or null when it was never stored. */
    public static Long findContextId(SQLiteDatabase db, EventRecord context) {
        String extras = context.contextExtras == null ? null : Base64.encodeToString(context.contextExtras, Base64.DEFAULT);
        String selection = "backend_name = ? AND priority = ? AND " + (extras == null ? "extras IS NULL" : "extras = ?");
        String[] args = extras == null
                ? new String[]{context.type, String.valueOf(context.source.ordinal())}
                : new String[]{context.type, String.valueOf(context.source.ordinal()), extras};
        Cursor cursor = db.query("transport_contexts", new String[]{"_id"}, selection, args, null, null, null);
        try {
            return cursor.moveToNext() ? cursor.getLong(0) : null;
        } finally {
            cursor.close();
        }
    }

    /** Adds count to the events of the transport dropped for the reason. */
    public void recordDropped(int count, DroppedEvent.Reason reason, String transport) {
        SQLiteDatabase db = getDatabase();
        String[] key = {transport, reason.name()};
        db.execSQL("INSERT OR IGNORE INTO log_event_dropped (log_source, reason, events_dropped_count) VALUES (?, ?, 0)", key);
        db.execSQL("UPDATE log_event_dropped SET events_dropped_count = events_dropped_count + ? WHERE log_source = ? AND reason = ?",
                new Object[]{count, transport, reason.name()});
    }

    public interface SqlFunction {
        Object apply(Object arg);
    }

    public interface DatabaseAction {
        Object produce();
    }

    /** A transport-name and value pair kept per event id. */
    public static final class SenderRecord {
        public final String name;
        public final String value;

        public SenderRecord(String name, String value) {
            this.name = name;
            this.value = value;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof SenderRecord && name.equals(((SenderRecord) o).name) && value.equals(((SenderRecord) o).value);
        }

        @Override
        public int hashCode() {
            return name.hashCode() * 31 + value.hashCode();
        }
    }
}
