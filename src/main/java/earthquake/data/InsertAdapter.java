package earthquake.data;

import l1.u_2;

import p1.f_2;

/**
 * Binds an EarthquakeStat to the two placeholders of the insert statement.
 */
public final class InsertAdapter extends l1.e_2 {
    public InsertAdapter(u_2 database) {
        super(database, 1);
    }

    @Override // l1.e_2
    public final String c() {
        // A row that conflicts on a unique key is replaced instead of failing.
        return "INSERT OR REPLACE INTO `earthquakes_stat` (`magnitude`,`json`) VALUES (?,?)";
    }

    @Override // l1.e_2
    public final void e(f_2 statement, Object obj) {
        EarthquakeStat earthquakeStat = (EarthquakeStat) obj;
        statement.z(1, earthquakeStat.magnitude);
        String str = earthquakeStat.json;
        // Binds SQL NULL when json is null.
        if (str == null) {
            statement.O(2);
        } else {
            statement.k(2, str);
        }
    }
}
