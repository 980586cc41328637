package com.kb.apps.earthquakes.database;

import android.content.Context;

import androidx.appcompat.widget.o_2;
import androidx.room.migration.AutoMigrationSpec;

import earthquake.data.EarthquakeDao;
import earthquake.data.EarthquakeDaoImpl;
import earthquake.data.EarthquakeStatDao;
import earthquake.data.EarthquakeStatDaoImpl;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.migration.Migration;

import l1.v_2;

/**
 * Concrete database whose two DAOs are created lazily, at most one of each per instance.
 */
public final class AppDatabase_Impl extends AppDatabase {
    public volatile EarthquakeDaoImpl earthquakeDaoImpl;
    public volatile EarthquakeStatDaoImpl earthquakeStatDaoImpl;

    @Override
    public final p1.c_2 e(l1.c_2 config) {
        final v_2 roomOpenHelperDelegate = new v_2(config, new v_2.a_2(15) {
            @Override
            public final void a(q1.c_2 db) {
                // The columns, types and NOT NULL flags here must match the column descriptions
                // checked in g() exactly, or validation fails.
                db.j("CREATE TABLE IF NOT EXISTS `earthquakes` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `origin` INTEGER NOT NULL, `originUrl` TEXT NOT NULL, `origin_id` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `tz` INTEGER NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `depth` REAL NOT NULL, `magnitude` REAL NOT NULL, `magnitude_type` TEXT NOT NULL, `intensity_reported` REAL NOT NULL, `intensity_estimated` REAL NOT NULL, `significance` INTEGER NOT NULL, `alert` TEXT NOT NULL, `place` TEXT NOT NULL, `observed` INTEGER NOT NULL, `distance` REAL NOT NULL)");
                // The unique index allows at most one row per origin_id, whatever the id.
                db.j("CREATE UNIQUE INDEX IF NOT EXISTS `index_earthquakes_origin_id` ON `earthquakes` (`origin_id`)");
                db.j("CREATE INDEX IF NOT EXISTS `index_earthquakes_createdAt` ON `earthquakes` (`createdAt`)");
                db.j("CREATE INDEX IF NOT EXISTS `index_earthquakes_magnitude_depth` ON `earthquakes` (`magnitude`, `depth`)");
                // Here magnitude is INTEGER and the primary key, unlike the REAL magnitude in
                // earthquakes.
                db.j("CREATE TABLE IF NOT EXISTS `earthquakes_stat` (`magnitude` INTEGER NOT NULL, `json` TEXT NOT NULL, PRIMARY KEY(`magnitude`))");
                db.j("CREATE UNIQUE INDEX IF NOT EXISTS `index_earthquakes_stat_magnitude` ON `earthquakes_stat` (`magnitude`)");
                db.j("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // This identity hash is the same string passed as the first hash to the helper
                // below; edit both together.
                db.j("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '815af0572db6359903fbcc31249a15ce')");
            }

            @Override
            public final void b(q1.c_2 db) {
                // Drops only the two app tables, so room_master_table survives.
                db.j("DROP TABLE IF EXISTS `earthquakes`");
                db.j("DROP TABLE IF EXISTS `earthquakes_stat`");
                if (AppDatabase_Impl.this.g != null)
                    for (int i = 0, size = AppDatabase_Impl.this.g.size(); i < size; ++i)
                        AppDatabase_Impl.this.g.get(i).getClass();
            }

            @Override
            public final void c(q1.c_2 db) {
                if (AppDatabase_Impl.this.g != null)
                    for (int i = 0, size = AppDatabase_Impl.this.g.size(); i < size; ++i)
                        AppDatabase_Impl.this.g.get(i).getClass();
            }

            @Override
            public final void d(q1.c_2 db) {
                // Stores db before m(db) and before the listeners run, so they see the opened
                // database.
                AppDatabase_Impl.this.a = db;
                AppDatabase_Impl.this.m(db);
                if (AppDatabase_Impl.this.g != null)
                    for (int i = 0, size = AppDatabase_Impl.this.g.size(); i < size; ++i)
                        AppDatabase_Impl.this.g.get(i).a(db);
            }

            @Override
            public final void e() {
            }

            @Override
            public final void f(q1.c_2 db) {
                o_2.g(db);
            }

            // Rebuilds the expected shape of each table and compares it with what is read from db.
            // The first mismatch returns false with an Expected/Found message, and later tables
            // are not checked.
            @Override
            public final v_2.b_2 g(q1.c_2 db) {
                final HashMap<String, n1.a_2.a_3> _columnsEarth = new HashMap<String, n1.a_2.a_3>(19);
                // The first number is 1 only for a primary key column: id here, magnitude in
                // earthquakes_stat.
                _columnsEarth.put("id", new n1.a_2.a_3(1, 1, "id", "INTEGER", null, true));
                _columnsEarth.put("origin", new n1.a_2.a_3(0, 1, "origin", "INTEGER", null, true));
                _columnsEarth.put("originUrl", new n1.a_2.a_3(0, 1, "originUrl", "TEXT", null, true));
                _columnsEarth.put("origin_id", new n1.a_2.a_3(0, 1, "origin_id", "INTEGER", null, true));
                _columnsEarth.put("createdAt", new n1.a_2.a_3(0, 1, "createdAt", "INTEGER", null, true));
                _columnsEarth.put("updatedAt", new n1.a_2.a_3(0, 1, "updatedAt", "INTEGER", null, true));
                _columnsEarth.put("tz", new n1.a_2.a_3(0, 1, "tz", "INTEGER", null, true));
                _columnsEarth.put("latitude", new n1.a_2.a_3(0, 1, "latitude", "REAL", null, true));
                _columnsEarth.put("longitude", new n1.a_2.a_3(0, 1, "longitude", "REAL", null, true));
                _columnsEarth.put("depth", new n1.a_2.a_3(0, 1, "depth", "REAL", null, true));
                _columnsEarth.put("magnitude", new n1.a_2.a_3(0, 1, "magnitude", "REAL", null, true));
                _columnsEarth.put("magnitude_type", new n1.a_2.a_3(0, 1, "magnitude_type", "TEXT", null, true));
                _columnsEarth.put("intensity_reported", new n1.a_2.a_3(0, 1, "intensity_reported", "REAL", null, true));
                _columnsEarth.put("intensity_estimated", new n1.a_2.a_3(0, 1, "intensity_estimated", "REAL", null, true));
                _columnsEarth.put("significance", new n1.a_2.a_3(0, 1, "significance", "INTEGER", null, true));
                _columnsEarth.put("alert", new n1.a_2.a_3(0, 1, "alert", "TEXT", null, true));
                _columnsEarth.put("place", new n1.a_2.a_3(0, 1, "place", "TEXT", null, true));
                _columnsEarth.put("observed", new n1.a_2.a_3(0, 1, "observed", "INTEGER", null, true));
                _columnsEarth.put("distance", new n1.a_2.a_3(0, 1, "distance", "REAL", null, true));
                // The expected shape declares no foreign keys for either table.
                final HashSet _foreignKeysEarth = new HashSet(0);
                final HashSet<n1.a_2.d_2> _indicesEarth = new HashSet<n1.a_2.d_2>(3);
                // Index names, uniqueness, column order and ASC order must mirror the CREATE INDEX
                // statements in a().
                _indicesEarth.add(new n1.a_2.d_2("index_earthquakes_origin_id", true, Arrays.asList("origin_id"), Arrays.asList("ASC")));
                _indicesEarth.add(new n1.a_2.d_2("index_earthquakes_createdAt", false, Arrays.asList("createdAt"), Arrays.asList("ASC")));
                _indicesEarth.add(new n1.a_2.d_2("index_earthquakes_magnitude_depth", false, Arrays.asList("magnitude", "depth"), Arrays.asList("ASC", "ASC")));
                final n1.a_2 _infoEarth = new n1.a_2("earthquakes", _columnsEarth, _foreignKeysEarth, _indicesEarth);
                final n1.a_2 _existingEarth = n1.a_2.a(db, "earthquakes");
                if (!_infoEarth.equals(_existingEarth))
                    return new v_2.b_2("earthquakes(com.kb.apps.earthquakes.database.Earthquake).\n Expected:\n" + _infoEarth + "\n Found:\n" + _existingEarth, false);
                final HashMap<String, n1.a_2.a_3> _columnsStatEarth = new HashMap<String, n1.a_2.a_3>(2);
                _columnsStatEarth.put("magnitude", new n1.a_2.a_3(1, 1, "magnitude", "INTEGER", null, true));
                _columnsStatEarth.put("json", new n1.a_2.a_3(0, 1, "json", "TEXT", null, true));
                final HashSet _foreignKeysStatEarth = new HashSet(0);
                final HashSet<n1.a_2.d_2> _indicesStatEarth = new HashSet<n1.a_2.d_2>(1);
                _indicesStatEarth.add(new n1.a_2.d_2("index_earthquakes_stat_magnitude", true, Arrays.asList("magnitude"), Arrays.asList("ASC")));
                final n1.a_2 _infoStatEarth = new n1.a_2("earthquakes_stat", _columnsStatEarth, _foreignKeysStatEarth, _indicesStatEarth);
                final n1.a_2 _existingStatEarth = n1.a_2.a(db, "earthquakes_stat");
                if (!_infoStatEarth.equals(_existingStatEarth))
                    return new v_2.b_2("earthquakes_stat(com.kb.apps.earthquakes.database.EarthquakeStat).\n Expected:\n" + _infoStatEarth + "\n Found:\n" + _existingStatEarth, false);
                return new v_2.b_2(null, true);
            }
        }, "815af0572db6359903fbcc31249a15ce", "9ca9715ab72a8fc274f39377b78019b8");
        final Context context = config.a;
        final p1.c_2.b_2 _sqlConfig = new p1.c_2.b_2(context, config.b, roomOpenHelperDelegate, false, false);
        return config.c.a(_sqlConfig);
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> j() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(EarthquakeDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(EarthquakeStatDao.class, Collections.<Class<?>>emptyList());
        return _typeConvertersMap;
    }

    @Override
    public final l1.i_2 d() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // Both tables are named; there are no shadow tables or views.
        return new l1.i_2(this, _shadowTablesMap, _viewTables, "earthquakes", "earthquakes_stat");
    }

    @Override
    public final List g(LinkedHashMap autoMigrationSpecs) {
        // There are no auto migrations.
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public final Set<Class<? extends AutoMigrationSpec>> i() {
        return new HashSet<Class<? extends AutoMigrationSpec>>();
    }

    @Override
    public final EarthquakeDao earthquakeDao() {
        // Same pattern as getInstance: a volatile field and a second check while locked on this.
        if (earthquakeDaoImpl != null)
            return earthquakeDaoImpl;
        else
            synchronized (this) {
                if (earthquakeDaoImpl == null)
                    earthquakeDaoImpl = new EarthquakeDaoImpl(this);
                return earthquakeDaoImpl;
            }
    }

    @Override
    public final EarthquakeStatDao earthquakeStatDao() {
        if (earthquakeStatDaoImpl != null)
            return earthquakeStatDaoImpl;
        else
            synchronized (this) {
                if (earthquakeStatDaoImpl == null)
                    earthquakeStatDaoImpl = new EarthquakeStatDaoImpl(this);
                return earthquakeStatDaoImpl;
            }
    }
}
