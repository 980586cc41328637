package earthquake.data;

import l1.a0_2;
import l1.u_2;
import l1.w_2;
import androidx.lifecycle.LiveData;

import p1.f_2;

public final class EarthquakeStatDaoImpl implements EarthquakeStatDao {

    public final u_2 database;

    public final InsertAdapter insertAdapter;

    public final DeleteAdapter deleteAdapter;

    public EarthquakeStatDaoImpl(u_2 database) {
        this.database = database;
        this.insertAdapter = new InsertAdapter(database);
        this.deleteAdapter = new DeleteAdapter(database);
    }

    @Override // earthquake.data.EarthquakeStatDao
    public final void deleteAll() {
        u_2 db = this.database;
        db.b();
        a0_2 adapter = this.deleteAdapter;
        // The statement comes from the adapter and is handed back through adapter.d in finally,
        // even when execution throws.
        f_2 statement = adapter.a();
        db.c();
        try {
            statement.o();
            // Reached only when the delete did not throw; db.f() runs on every path.
            db.q();
        } finally {
            db.f();
            adapter.d(statement);
        }
    }

    @Override // earthquake.data.EarthquakeStatDao
    public final void insert(EarthquakeStat earthquakeStat) {
        u_2 db = this.database;
        db.b();
        db.c();
        try {
            this.insertAdapter.f(earthquakeStat);
            // Reached only when the insert did not throw.
            db.q();
        } finally {
            db.f();
        }
    }

    @Override // earthquake.data.EarthquakeStatDao
    public final LiveData findByMagnitude(int magnitude) {
        w_2 query = w_2.e(1, "SELECT * FROM earthquakes_stat WHERE magnitude = ?");
        query.z(1, magnitude);
        // Watches the earthquakes_stat table; the bound query is read again on each call of
        // EarthquakeStatQuery.
        return this.database.e_4.b(new String[]{"earthquakes_stat"}, false, new EarthquakeStatQuery(this, query));
    }
}
