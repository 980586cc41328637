/*
 * Room update adapter that rewrites all 19 columns of the row whose id matches the entity's id.
 * EarthquakeDaoImpl.updateAll rebinds it for each element of a batch inside one transaction. Field
 * binding mirrors the insertion adapter, with one extra position for the WHERE key.
 */
package earthquake.data;

import com.google.android.gms.internal.ads.TimestampConverter;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class EarthquakeUpdateAdapter extends EntityDeletionOrUpdateAdapter<Earthquake> {
	public EarthquakeUpdateAdapter(RoomDatabase database) {
		super(database);
	}

	@Override
	public final String createQuery() {
		// OR ABORT makes a constraint violation throw and undo only this statement; updateAll lets
		// the exception escape, so its transaction is not committed.
		return "UPDATE OR ABORT `earthquakes` SET `id` = ?,`origin` = ?,`originUrl` = ?,`origin_id` = ?,`createdAt` = ?,`updatedAt` = ?,`tz` = ?,`latitude` = ?,`longitude` = ?,`depth` = ?,`magnitude` = ?,`magnitude_type` = ?,`intensity_reported` = ?,`intensity_estimated` = ?,`significance` = ?,`alert` = ?,`place` = ?,`observed` = ?,`distance` = ? WHERE `id` = ?";
	}

	@Override
	public final void bind(SupportSQLiteStatement statement, Earthquake earthquake) {
		statement.bindLong(1, earthquake.id);
		statement.bindLong(2, earthquake.origin);
		String originUrl = earthquake.originUrl;

		if (originUrl == null) {
			statement.bindNull(3);
		} else {
			statement.bindString(3, originUrl);
		}

		statement.bindLong(4, earthquake.originId);
		// Timestamps use the same converter as the insertion adapter, so stored values stay
		// comparable across inserts and updates.
		Long createdAt = TimestampConverter.toEpochSecond(earthquake.createdAt);

		if (createdAt == null) {
			statement.bindNull(5);
		} else {
			statement.bindLong(5, createdAt);
		}

		Long updatedAt = TimestampConverter.toEpochSecond(earthquake.updatedAt);

		if (updatedAt == null) {
			statement.bindNull(6);
		} else {
			statement.bindLong(6, updatedAt);
		}

		statement.bindLong(7, earthquake.tz);
		statement.bindDouble(8, earthquake.latitude);
		statement.bindDouble(9, earthquake.longitude);
		statement.bindDouble(10, earthquake.depth);
		statement.bindDouble(11, earthquake.magnitude);
		String magnitudeType = earthquake.magnitudeType;

		if (magnitudeType == null) {
			statement.bindNull(12);
		} else {
			statement.bindString(12, magnitudeType);
		}

		statement.bindDouble(13, earthquake.intensityReported);
		statement.bindDouble(14, earthquake.intensityEstimated);
		statement.bindLong(15, earthquake.significance);
		String alert = earthquake.alert;

		if (alert == null) {
			statement.bindNull(16);
		} else {
			statement.bindString(16, alert);
		}

		String place = earthquake.place;

		if (place == null) {
			statement.bindNull(17);
		} else {
			statement.bindString(17, place);
		}

		statement.bindLong(18, earthquake.observed);
		statement.bindDouble(19, earthquake.distance);
		// Position 20 is the WHERE key and takes the same id as position 1, so the row keeps its
		// id while the other 18 columns are overwritten. An id that matches no row updates nothing
		// and raises no error.
		statement.bindLong(20, earthquake.id);
	}
}
