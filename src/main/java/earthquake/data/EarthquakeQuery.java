package earthquake.data;

import android.database.Cursor;

import androidx.appcompat.widget.o_2;

import com.google.android.gms.internal.ads.e_2;
import com.google.android.gms.internal.ads.fg;

import java.util.concurrent.Callable;

import l1.w_2;

/**
 * Runs the query and maps at most one row to an Earthquake; returns null when the result is empty.
 */
public final class EarthquakeQuery implements Callable {

    public final EarthquakeDaoImpl dao;

    public final w_2 query;

    public EarthquakeQuery(EarthquakeDaoImpl dao, w_2 query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public final void finalize() {
        this.query.n();
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        Earthquake earthquake;
        Cursor cursor = o_2.k(this.dao.database, this.query, false);
        try {
            // Column indexes are looked up by name, so reading does not depend on the column order
            // of the SELECT.
            int idIndex = e_2.j(cursor, "id");
            int originIndex = e_2.j(cursor, "origin");
            int originUrlIndex = e_2.j(cursor, "originUrl");
            int originIdIndex = e_2.j(cursor, "origin_id");
            int createdAtIndex = e_2.j(cursor, "createdAt");
            int updatedAtIndex = e_2.j(cursor, "updatedAt");
            int tzIndex = e_2.j(cursor, "tz");
            int latitudeIndex = e_2.j(cursor, "latitude");
            int longitudeIndex = e_2.j(cursor, "longitude");
            int depthIndex = e_2.j(cursor, "depth");
            int magnitudeIndex = e_2.j(cursor, "magnitude");
            int magnitudeTypeIndex = e_2.j(cursor, "magnitude_type");
            int intensityReportedIndex = e_2.j(cursor, "intensity_reported");
            int intensityEstimatedIndex = e_2.j(cursor, "intensity_estimated");
            int significanceIndex = e_2.j(cursor, "significance");
            int alertIndex = e_2.j(cursor, "alert");
            int placeIndex = e_2.j(cursor, "place");
            int observedIndex = e_2.j(cursor, "observed");
            int distanceIndex = e_2.j(cursor, "distance");
            // Only the first row is read and any further rows are ignored.
            if (cursor.moveToFirst()) {
                // Text columns and the two timestamps are null-checked so SQL NULL stays null; the
                // other numeric columns are read without a null check.
                earthquake = new Earthquake(cursor.getLong(idIndex), cursor.getInt(originIndex), cursor.isNull(originUrlIndex) ? null : cursor.getString(originUrlIndex), cursor.getLong(originIdIndex), fg.a(cursor.isNull(createdAtIndex) ? null : Long.valueOf(cursor.getLong(createdAtIndex))), fg.a(cursor.isNull(updatedAtIndex) ? null : Long.valueOf(cursor.getLong(updatedAtIndex))), cursor.getInt(tzIndex), cursor.getDouble(latitudeIndex), cursor.getDouble(longitudeIndex), cursor.getDouble(depthIndex), cursor.getDouble(magnitudeIndex), cursor.isNull(magnitudeTypeIndex) ? null : cursor.getString(magnitudeTypeIndex), cursor.getDouble(intensityReportedIndex), cursor.getDouble(intensityEstimatedIndex), cursor.getInt(significanceIndex), cursor.isNull(alertIndex) ? null : cursor.getString(alertIndex), cursor.isNull(placeIndex) ? null : cursor.getString(placeIndex), cursor.getInt(observedIndex), cursor.getDouble(distanceIndex));
            } else {
                earthquake = null;
            }
            return earthquake;
        } finally {
            cursor.close();
        }
    }
}
