package earthquake.data;

import l1.a0_2;
import l1.u_2;

public final class DeleteAllQuery extends a0_2 {
	public DeleteAllQuery(u_2 database) {
		super(database);
	}

	@Override
	public final String c() {
		// No WHERE clause: every row is removed, whatever its age or observed state.
		return "DELETE FROM earthquakes";
	}
}
