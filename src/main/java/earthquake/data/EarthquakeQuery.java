/*
 * Runs one prepared Room query against the DAO's database and turns the first result row into an
 * Earthquake, returning null when there are no rows. Columns are found by name, so their order in
 * the result does not matter, and the cursor is closed whether mapping succeeds or throws. The
 * bound query stays in this object across calls and goes back to Room's pool only in finalize.
 */
package earthquake.data;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.google.android.gms.internal.ads.TimestampConverter;

import java.util.concurrent.Callable;

public final class EarthquakeQuery implements Callable {

    public final EarthquakeDaoImpl dao;

    /**
     * Already carries its SQL and bound arguments; call runs it as is.
     */
    public final RoomSQLiteQuery query;

    public EarthquakeQuery(EarthquakeDaoImpl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    /**
     * Release happens when the object is garbage-collected rather than after call, so the same
     * instance can be called more than once.
     */
    @Override
    public final void finalize() {
        this.query.release();
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        Earthquake earthquake;
        // false returns the live cursor without copying it, and null passes no cancellation
        // signal.
        Cursor cursor = DBUtil.query(this.dao.database, this.query, false, null);
        try {
            // If any listed column is missing, getColumnIndexOrThrow throws
            // IllegalArgumentException before a row is read.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int originIndex = CursorUtil.getColumnIndexOrThrow(cursor, "origin");
            int originUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "originUrl");
            int originIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "origin_id");
            int createdAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
            int updatedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
            int tzIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tz");
            int latitudeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "latitude");
            int longitudeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "longitude");
            int depthIndex = CursorUtil.getColumnIndexOrThrow(cursor, "depth");
            int magnitudeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "magnitude");
            int magnitudeTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "magnitude_type");
            int intensityReportedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "intensity_reported");
            int intensityEstimatedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "intensity_estimated");
            int significanceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "significance");
            int alertIndex = CursorUtil.getColumnIndexOrThrow(cursor, "alert");
            int placeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "place");
            int observedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "observed");
            int distanceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "distance");
            // Only the first row is used; any further rows are ignored.
            if (cursor.moveToFirst()) {
                // Text columns and the two timestamp columns are checked with isNull and passed on
                // as null; timestamps reach TimestampConverter as boxed Longs or null, while
                // numeric columns are read directly.
                earthquake = new Earthquake(cursor.getLong(idIndex), cursor.getInt(originIndex), cursor.isNull(originUrlIndex) ? null : cursor.getString(originUrlIndex), cursor.getLong(originIdIndex), TimestampConverter.toOffsetDateTime(cursor.isNull(createdAtIndex) ? null : Long.valueOf(cursor.getLong(createdAtIndex))), TimestampConverter.toOffsetDateTime(cursor.isNull(updatedAtIndex) ? null : Long.valueOf(cursor.getLong(updatedAtIndex))), cursor.getInt(tzIndex), cursor.getDouble(latitudeIndex), cursor.getDouble(longitudeIndex), cursor.getDouble(depthIndex), cursor.getDouble(magnitudeIndex), cursor.isNull(magnitudeTypeIndex) ? null : cursor.getString(magnitudeTypeIndex), cursor.getDouble(intensityReportedIndex), cursor.getDouble(intensityEstimatedIndex), cursor.getInt(significanceIndex), cursor.isNull(alertIndex) ? null : cursor.getString(alertIndex), cursor.isNull(placeIndex) ? null : cursor.getString(placeIndex), cursor.getInt(observedIndex), cursor.getDouble(distanceIndex));
            } else {
                earthquake = null;
            }
            return earthquake;
        } finally {
            cursor.close();
        }
    }
}
