package earthquake.data;

import l1.a0_2;
import l1.u_2;

/**
 * Clears earthquakes_stat.
 */
public final class DeleteAdapter extends a0_2 {
    public DeleteAdapter(u_2 database) {
        super(database);
    }

    @Override // l1.a0_2
    public final String c() {
        // No WHERE clause, so every row is removed.
        return "DELETE FROM earthquakes_stat";
    }
}
