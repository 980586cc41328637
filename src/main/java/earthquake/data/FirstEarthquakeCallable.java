/*
 * Runs the single-row earthquake query that observeById binds and maps the first result row to an
 * Earthquake, or to null when the cursor is empty. Room calls it each time the LiveData it backs
 * re-queries after a change to the earthquakes table. The same bound RoomSQLiteQuery is reused on
 * every call, so the callable keeps it and releases it only when it is finalized.
 */
package earthquake.data;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.google.android.gms.internal.ads.TimestampConverter;

import java.time.OffsetDateTime;

import java.util.concurrent.Callable;

/**
 * Returns an Earthquake or null; the raw Callable type lets the LiveData carry either.
 */
public final class FirstEarthquakeCallable implements Callable {
	public final EarthquakeDaoImpl dao;
	/**
	 * Owned by this callable after construction; closing the cursor does not release it.
	 */
	public final RoomSQLiteQuery statement;

	public FirstEarthquakeCallable(EarthquakeDaoImpl dao, RoomSQLiteQuery statement) {
		this.dao = dao;
		this.statement = statement;
	}

	@Override
	public final Object call() {
		// No transaction is opened, so each call reads the latest committed data.
		Cursor cursor = DBUtil.query(this.dao.database, this.statement, false, null);

		try {
			// Every column must exist or IllegalArgumentException is thrown; this is stricter than
			// EarthquakeDaoImpl.fromCursor, which falls back to defaults.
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
			Earthquake earthquake = null;

			// Only the first row is mapped and any further rows are ignored; with no matching row,
			// moveToFirst is false and null is returned.
			if (cursor.moveToFirst()) {
				long id = cursor.getLong(idIndex);
				int origin = cursor.getInt(originIndex);
				String originUrl = cursor.isNull(originUrlIndex) ? null : cursor.getString(
						originUrlIndex);
				long originId = cursor.getLong(originIdIndex);
				// A NULL timestamp reaches the converter as null instead of being read as 0.
				OffsetDateTime createdAt = TimestampConverter.toOffsetDateTime(cursor.isNull(createdAtIndex) ? null : cursor.getLong(
						createdAtIndex));
				OffsetDateTime updatedAt = TimestampConverter.toOffsetDateTime(cursor.isNull(updatedAtIndex) ? null : cursor.getLong(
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
			// Only the cursor is closed here; releasing the statement would make the next call
			// fail.
			cursor.close();
		}
	}

	/**
	 * Returns the query to Room's pool when the garbage collector reclaims this callable, whose
	 * timing the collector decides.
	 */
	@Override
	public final void finalize() {
		this.statement.release();
	}
}
