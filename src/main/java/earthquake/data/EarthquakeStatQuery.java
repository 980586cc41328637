package earthquake.data;

import android.database.Cursor;

import androidx.appcompat.widget.o_2;

import com.google.android.gms.internal.ads.e_2;

import java.util.concurrent.Callable;

import l1.w_2;

/**
 * Reads at most one stat row for the bound magnitude; returns null when none matches.
 */
public final class EarthquakeStatQuery implements Callable {

    public final EarthquakeStatDaoImpl dao;

    public final w_2 query;

    public EarthquakeStatQuery(EarthquakeStatDaoImpl dao, w_2 query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public final void finalize() {
        this.query.n();
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        EarthquakeStat earthquakeStat;
        EarthquakeStatDaoImpl earthquakeStatDaoImpl = this.dao;
        Cursor cursor = o_2.k(earthquakeStatDaoImpl.database, this.query, false);
        try {
            int magnitudeIndex = e_2.j(cursor, "magnitude");
            int jsonIndex = e_2.j(cursor, "json");
            // Only the first row is used; an empty result yields null.
            if (cursor.moveToFirst()) {
                // A NULL json column is passed on as null and reaches the json check in the
                // EarthquakeStat constructor.
                earthquakeStat = new EarthquakeStat(cursor.getInt(magnitudeIndex), cursor.isNull(jsonIndex) ? null : cursor.getString(jsonIndex));
            } else {
                earthquakeStat = null;
            }
            return earthquakeStat;
        } finally {
            // Closed on every path, including when the constructor throws.
            cursor.close();
        }
    }
}
