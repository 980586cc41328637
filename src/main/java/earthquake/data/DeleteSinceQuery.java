package earthquake.data;

import l1.a0_2;
import l1.u_2;

public final class DeleteSinceQuery extends a0_2 {
	public DeleteSinceQuery(u_2 database) {
		super(database);
	}

	@Override
	public final String c() {
		// Inclusive: a row created exactly at the bound time is deleted too, unlike the strict <
		// used in DeleteBeforeQuery.
		return "DELETE FROM earthquakes WHERE createdAt >= ?";
	}
}
