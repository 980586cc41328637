package earthquake.data;

import com.google.android.gms.internal.ads.fg;

import l1.u_2;

public final class EarthquakeInsertionAdapter extends l1.e_2 {
	public EarthquakeInsertionAdapter(u_2 database) {
		super(database, 1);
	}

	@Override
	public final String c() {
		// An id of 0 is stored as NULL so that SQLite assigns a new one
		return "INSERT OR REPLACE INTO `earthquakes` (`id`,`origin`,`originUrl`,`origin_id`,`createdAt`,`updatedAt`,`tz`,`latitude`,`longitude`,`depth`,`magnitude`,`magnitude_type`,`intensity_reported`,`intensity_estimated`,`significance`,`alert`,`place`,`observed`,`distance`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
	}

	/**
	 * Bind positions 1–19 follow the column order in c(), so reordering one side breaks the
	 * mapping. Nullable text and timestamp fields take the NULL branch, while numeric fields are
	 * always bound.
	 */
	@Override
	public final void e(p1.f_2 statement, Object obj) {
		Earthquake earthquake = (Earthquake) obj;
		statement.z(1, earthquake.id);
		statement.z(2, earthquake.origin);
		String originUrl = earthquake.originUrl;

		if (originUrl == null) {
			statement.O(3);
		} else {
			statement.k(3, originUrl);
		}

		statement.z(4, earthquake.originId);
		Long createdAt = fg.b(earthquake.createdAt);

		if (createdAt == null) {
			statement.O(5);
		} else {
			statement.z(5, createdAt);
		}

		Long updatedAt = fg.b(earthquake.updatedAt);

		if (updatedAt == null) {
			statement.O(6);
		} else {
			statement.z(6, updatedAt);
		}

		statement.z(7, earthquake.tz);
		statement.s(8, earthquake.latitude);
		statement.s(9, earthquake.longitude);
		statement.s(10, earthquake.depth);
		statement.s(11, earthquake.magnitude);
		String magnitudeType = earthquake.magnitudeType;

		if (magnitudeType == null) {
			statement.O(12);
		} else {
			statement.k(12, magnitudeType);
		}

		statement.s(13, earthquake.intensityReported);
		statement.s(14, earthquake.intensityEstimated);
		statement.z(15, earthquake.significance);
		String alert = earthquake.alert;

		if (alert == null) {
			statement.O(16);
		} else {
			statement.k(16, alert);
		}

		String place = earthquake.place;

		if (place == null) {
			statement.O(17);
		} else {
			statement.k(17, place);
		}

		statement.z(18, earthquake.observed);
		statement.s(19, earthquake.distance);
	}
}
