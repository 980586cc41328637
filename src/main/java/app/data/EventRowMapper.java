/*
 * Turns each cursor row into a StoredEvent for the fixed destination and appends it to the list
 * given at construction. A row's payload comes from the row itself when the inline flag is
 * nonzero. Otherwise a second query reads its chunks from event_payloads and joins them. apply
 * returns null; the results exist only in that list.
 */
package app.data;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import encoding.PayloadFormat;
import transport.EventRecord;
import transport.Payload;
import transport.Destination;

public final class EventRowMapper implements DatabaseHelper.SqlFunction {

    public final DatabaseHelper database;
    public final List events;
    public final Destination sender;

    public EventRowMapper(DatabaseHelper database, ArrayList events, Destination sender) {
        this.database = database;
        this.events = events;
        this.sender = sender;
    }

    @Override
    public final Object apply(Object obj) {
        Cursor cursor = (Cursor)obj;

        database.getClass();
        // Column layout this mapper relies on: 0 id, 1 transport name, 2 event time, 3 uptime, 4
        // payload format name, 5 inline bytes, 6 optional code, 7 inline flag.
        int codeColumn = 6;
        int inlineColumn = 7;

        while (cursor.moveToNext()) {
            long id = cursor.getLong(0);
            // Any nonzero value counts as inline.
            boolean inline = cursor.getInt(inlineColumn) != 0;
            EventRecord.Builder builder = new EventRecord.Builder();
            builder.extras = new HashMap();
            builder.setTransportName(cursor.getString(1));
            builder.eventMillis = cursor.getLong(2);
            builder.uptimeMillis = cursor.getLong(3);

            if (inline) {
                String formatName = cursor.getString(4);
                // A null format name falls back to DatabaseHelper.DEFAULT_SENDER. The chunked
                // branch uses the same rule.
                PayloadFormat format = formatName == null ? DatabaseHelper.DEFAULT_SENDER : new PayloadFormat(formatName);
                byte[] bytes = cursor.getBlob(5);
                builder.setPayload(new Payload(format, bytes));
            } else {
                String formatName = cursor.getString(4);
                PayloadFormat format = formatName == null ? DatabaseHelper.DEFAULT_SENDER : new PayloadFormat(formatName);
                // The payload is stored in chunks; join them in sequence order.
                Cursor chunkCursor = database.getDatabase().query("event_payloads", new String[]{"bytes"}, "event_id = ?", new String[]{String.valueOf(id)}, null, null, "sequence_num");
                // Joins in two passes: first it collects the chunks and sums their sizes, then it
                // copies them into one array of exactly that size.
                byte[] byteArray;
                try {
                    ArrayList chunks = new ArrayList();
                    int totalSize = 0;

                    // Example: chunks of 3 and 2 bytes give totalSize 5. The first is copied at
                    // offset 0 and the second at offset 3. With no chunk rows the payload is an
                    // empty array.
                    while (chunkCursor.moveToNext()) {
                        byte[] chunk = chunkCursor.getBlob(0);
                        chunks.add(chunk);
                        totalSize += chunk.length;
                    }

                    byteArray = new byte[totalSize];
                    int arrayOffset = 0;

                    for(int index = 0; index < chunks.size(); ++index) {
                        byte[] sourceArray = (byte[])chunks.get(index);
                        System.arraycopy(sourceArray, 0, byteArray, arrayOffset, sourceArray.length);
                        arrayOffset += sourceArray.length;
                    }
                } finally {
                    // Closing in finally releases the chunk cursor even when reading a blob
                    // throws.
                    chunkCursor.close();
                }
                builder.setPayload(new Payload(format, byteArray));
            }

            // The code column may be NULL; in that case the builder's code is left unset.
            if (!cursor.isNull(codeColumn)) {
                builder.code = cursor.getInt(codeColumn);
            }

            EventRecord event = builder.build();
            Destination destination = this.sender;
            // Every event from this cursor gets the same destination, the one given at
            // construction.
            StoredEvent stored = new StoredEvent(id, destination, event);
            events.add(stored);

        }

        return null;
    }
}
