package earthquake.data;

import l1.u_2;

public final class EarthquakeDeletionAdapter extends l1.e_2 {
	public EarthquakeDeletionAdapter(u_2 database) {
		super(database, 0);
	}

	@Override
	public final String c() {
		// Matches on id alone. All other fields of the passed Earthquake are ignored.
		return "DELETE FROM `earthquakes` WHERE `id` = ?";
	}

	@Override
	public final void e(p1.f_2 statement, Object obj) {
		statement.z(1, ((Earthquake) obj).id);
	}
}
