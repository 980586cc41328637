package earthquake.data;

import android.database.Cursor;

import androidx.appcompat.widget.o_2;

import com.google.android.gms.internal.ads.e_2;
import com.google.android.gms.internal.ads.fg;

import java.time.OffsetDateTime;

import java.util.concurrent.Callable;

import l1.w_2;

/**
 * Maps at most one row of the query result to an Earthquake. It returns null when the query
 * matches nothing.
 */
public final class FirstEarthquakeCallable implements Callable {
	public final EarthquakeDaoImpl dao;
	public final w_2 statement;

	public FirstEarthquakeCallable(EarthquakeDaoImpl earthquakeDaoImpl, w_2 statement) {
		this.dao = earthquakeDaoImpl;
		this.statement = statement;
	}

	@Override
	public final Object call() {
		Cursor cursor = o_2.k(this.dao.database, this.statement, false);

		try {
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
			Earthquake earthquake = null;

			// Only the first row is read. Any further matching rows are ignored, and an empty
			// result leaves earthquake null.
			if (cursor.moveToFirst()) {
				long id = cursor.getLong(idIndex);
				int origin = cursor.getInt(originIndex);
				// Nullable text and timestamp columns are checked for NULL before reading. Numeric
				// columns are read without a check.
				String originUrl = cursor.isNull(originUrlIndex) ? null : cursor.getString(
						originUrlIndex);
				long originId = cursor.getLong(originIdIndex);
				OffsetDateTime createdAt = fg.a(cursor.isNull(createdAtIndex) ? null : cursor.getLong(
						createdAtIndex));
				OffsetDateTime updatedAt = fg.a(cursor.isNull(updatedAtIndex) ? null : cursor.getLong(
						updatedAtIndex));
				int tz = cursor.getInt(tzIndex);
				double latitude = cursor.getDouble(latitudeIndex);
				double longitude = cursor.getDouble(longitudeIndex);
				double depth = cursor.getDouble(depthIndex);
				double magnitude = cursor.getDouble(magnitudeIndex);
				String magnitudeType = cursor.isNull(magnitudeTypeIndex) ? null : cursor.getString(
						magnitudeTypeIndex);
				double intensityReported = cursor.getDouble(intensityReportedIndex);
				double intensityEstimated = cursor.getDouble(intensityEstimatedIndex);
				int significance = cursor.getInt(significanceIndex);
				String alert = cursor.isNull(alertIndex) ? null : cursor.getString(alertIndex);
				String place = cursor.isNull(placeIndex) ? null : cursor.getString(placeIndex);
				int observed = cursor.getInt(observedIndex);
				double distance = cursor.getDouble(distanceIndex);
				earthquake = new Earthquake(id, origin, originUrl, originId, createdAt, updatedAt, tz, latitude, longitude, depth, magnitude, magnitudeType, intensityReported, intensityEstimated, significance, alert, place, observed, distance);
			}

			return earthquake;
		} finally {
			// The cursor is closed on every path, including when mapping throws. The query object
			// stays open, so this instance can be called again.
			cursor.close();
		}
	}

	@Override
	public final void finalize() {
		this.statement.n();
	}
}
