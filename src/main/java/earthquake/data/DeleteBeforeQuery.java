package earthquake.data;

import l1.a0_2;
import l1.u_2;

public final class DeleteBeforeQuery extends a0_2 {
	public DeleteBeforeQuery(u_2 database) {
		super(database);
	}

	@Override
	public final String c() {
		// Strict less-than: a row created exactly at the cutoff stays. A NULL createdAt never
		// matches.
		return "DELETE FROM earthquakes WHERE createdAt < ?";
	}
}
