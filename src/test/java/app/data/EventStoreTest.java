/*
 * Exercises the event store's SQLite helpers directly on a database opened in the test: deleting
 * events older than a cutoff while recording per-transport drop counts, reassembling a non-inline
 * payload from its chunk rows, and a topic subscribe continuation that queues an operation on a
 * TopicSyncer. Rows are written with plain inserts into the events and event_payloads tables.
 */
package app.data;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.android.gms.tasks.Task;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import topics.TopicSyncer;
import transport.EventRecord;

// The event store needs none of the app's own Application.
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class EventStoreTest {

    /**
     * Inserts one events row with fixed context and uptime values and returns its row id; inline
     * rows hold their payload in the row, while the second test's non-inline row takes its bytes
     * from event_payloads.
     */
    private static long insertEvent(SQLiteDatabase db, String transport, long timestampMs, boolean inline, byte[] payload) {
        ContentValues values = new ContentValues();
        values.put("context_id", 1);
        values.put("transport_name", transport);
        values.put("timestamp_ms", timestampMs);
        values.put("uptime_ms", 7);
        values.put("payload", payload);
        values.put("inline", inline);
        return db.insert("events", null, values);
    }

    @Test
    public void oldEventsAreDeletedAndCountedAsDropped() {
        DatabaseHelper store = new DatabaseHelper(new DatabaseOpenHelper(RuntimeEnvironment.getApplication(), "events.db"));
        SQLiteDatabase db = store.getDatabase();
        insertEvent(db, "a", 100, true, new byte[0]);
        insertEvent(db, "a", 150, true, new byte[0]);
        insertEvent(db, "b", 200, true, new byte[0]);
        insertEvent(db, "b", 300, true, new byte[0]);

        // Cutoff 300: the events at 100, 150 and 200 go and the one at 300 stays, so three rows
        // are deleted.
        assertEquals(3, new OldEventsDeleter(store, 300).apply(db));

        Cursor left = db.rawQuery("SELECT transport_name FROM events", null);
        assertTrue(left.moveToNext());
        assertEquals("b", left.getString(0));
        assertFalse(left.moveToNext());
        left.close();
        // Drops are grouped per transport with reason MESSAGE_TOO_OLD: transport a lost two events
        // and b lost one, and ordering by log_source puts a first.
        Cursor dropped = db.rawQuery("SELECT log_source, reason, events_dropped_count FROM log_event_dropped ORDER BY log_source", null);
        assertTrue(dropped.moveToNext());
        assertEquals("a", dropped.getString(0));
        assertEquals("MESSAGE_TOO_OLD", dropped.getString(1));
        assertEquals(2, dropped.getInt(2));
        assertTrue(dropped.moveToNext());
        assertEquals(1, dropped.getInt(2));
        dropped.close();
    }

    @Test
    public void chunkedPayloadIsJoinedInSequenceOrder() {
        DatabaseHelper store = new DatabaseHelper(new DatabaseOpenHelper(RuntimeEnvironment.getApplication(), "events.db"));
        SQLiteDatabase db = store.getDatabase();
        // Non-inline with a null payload, so the mapper has to read the chunk rows.
        long id = insertEvent(db, "t", 5, false, null);
        // Each array is a sequence number followed by its bytes; sequence 1 is inserted before
        // sequence 0, so joining in insertion order would give 4, 5, 1, 2, 3 instead of 1 to 5.
        for (int[] chunk : new int[][]{{1, 4, 5}, {0, 1, 2, 3}}) {
            ContentValues values = new ContentValues();
            values.put("sequence_num", chunk[0]);
            values.put("event_id", id);
            byte[] bytes = new byte[chunk.length - 1];
            for (int i = 1; i < chunk.length; i++) {
                bytes[i - 1] = (byte) chunk[i];
            }
            values.put("bytes", bytes);
            db.insert("event_payloads", null, values);
        }
        ArrayList<StoredEvent> events = new ArrayList<>();
        Cursor cursor = db.rawQuery("SELECT _id, transport_name, timestamp_ms, uptime_ms, payload_encoding, payload, code, inline FROM events", null);
        // The mapper reads the selected columns and appends one StoredEvent per row.
        new EventRowMapper(store, events, null).apply(cursor);
        cursor.close();

        assertEquals(1, events.size());
        EventRecord event = events.get(0).event;
        assertEquals("t", event.transportName);
        // No payload_encoding was stored, and the payload format comes out as
        // DatabaseHelper.DEFAULT_SENDER.
        assertEquals(DatabaseHelper.DEFAULT_SENDER, event.payload.format);
        assertArrayEquals(new byte[]{1, 2, 3, 4, 5}, event.payload.bytes);
    }

    @Test
    public void subscribeContinuationQueuesItsOperation() {
        TopicSyncer syncer = new TopicSyncer();
        // The continuation is called directly with the syncer rather than after a real
        // transaction.
        Task result = new TransactionStarter("news").then(syncer);

        // The subscribe entry for topic news is queued as S!news with one pending task, the
        // returned task is still incomplete, and a sync has been scheduled.
        assertEquals("S!news", syncer.store.queue.peek());
        assertEquals(1, syncer.pending.get("S!news").size());
        assertFalse(result.isComplete());
        assertTrue(syncer.syncScheduled);
    }
}
