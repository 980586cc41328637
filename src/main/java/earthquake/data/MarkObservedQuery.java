package earthquake.data;

import l1.a0_2;
import l1.u_2;

public final class MarkObservedQuery extends a0_2 {
	public MarkObservedQuery(u_2 database) {
		super(database);
	}

	@Override
	public final String c() {
		// Rows with any value other than 0 are left untouched, so repeating this is harmless.
		return "UPDATE earthquakes SET observed = 1 WHERE observed = 0";
	}
}
