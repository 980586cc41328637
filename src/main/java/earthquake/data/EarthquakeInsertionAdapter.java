/*
 * Room insertion adapter that writes all 19 earthquake columns in one statement. EarthquakeDaoImpl
 * uses it for single and batch inserts, binding each entity into the shared compiled statement and
 * releasing the statement afterwards. Timestamps become epoch values through TimestampConverter,
 * and null text or timestamps become SQL NULL.
 */
package earthquake.data;

import com.google.android.gms.internal.ads.TimestampConverter;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class EarthquakeInsertionAdapter extends EntityInsertionAdapter<Earthquake> {
	public EarthquakeInsertionAdapter(RoomDatabase database) {
		super(database);
	}

	/**
	 * OR REPLACE makes a row that conflicts on a unique constraint be deleted and replaced by the
	 * new one, instead of failing, so inserting an existing id acts as an overwrite.
	 */
	@Override
	public final String createQuery() {
		// An id of 0 is stored as NULL so that SQLite assigns a new one
		return "INSERT OR REPLACE INTO `earthquakes` (`id`,`origin`,`originUrl`,`origin_id`,`createdAt`,`updatedAt`,`tz`,`latitude`,`longitude`,`depth`,`magnitude`,`magnitude_type`,`intensity_reported`,`intensity_estimated`,`significance`,`alert`,`place`,`observed`,`distance`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
	}

	/**
	 * Bind positions 1–19 follow the column order in createQuery(), so reordering one side
	 * breaks the mapping. Nullable text and timestamp fields take the NULL branch, while numeric
	 * fields are always bound.
	 */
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
		// createdAt and updatedAt go through TimestampConverter.toEpochSecond, and a null result
		// is stored as NULL; the DAO's readers convert back with toOffsetDateTime.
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

		// observed is stored as an integer; markAllObserved later flips 0 to 1 in place.
		statement.bindLong(18, earthquake.observed);
		statement.bindDouble(19, earthquake.distance);
	}
}
