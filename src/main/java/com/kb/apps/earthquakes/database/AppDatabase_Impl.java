/*
 * Implements the Room database at schema version 15 over two tables, earthquakes and
 * earthquakes_stat. On open, the helper from createOpenHelper either creates both tables and the
 * identity row, or validates the existing schema against the expected table descriptions and, if
 * they differ, fails. Once the database is open, onOpen stores the handle and starts the
 * invalidation tracker, which watches both tables. Each DAO is created lazily and only once per
 * database instance, and clearAllTables empties both tables in one transaction.
 */
package com.kb.apps.earthquakes.database;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import earthquake.data.EarthquakeDao;
import earthquake.data.EarthquakeDaoImpl;
import earthquake.data.EarthquakeStatDao;
import earthquake.data.EarthquakeStatDaoImpl;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.migration.Migration;

public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Both fields are volatile so a DAO published inside the synchronized block is seen fully
     * built by threads that take the unlocked fast path.
     */
    public volatile EarthquakeDaoImpl earthquakeDaoImpl;
    public volatile EarthquakeStatDaoImpl earthquakeStatDaoImpl;

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // The 15 is the schema version; Room compares it with the stored version to decide between
        // opening, migrating or, through the destructive fallback, dropping and recreating.
        final RoomOpenHelper openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(15) {
            @Override
            public final void createAllTables(SupportSQLiteDatabase db) {
                // The columns, types and NOT NULL flags here must match the column descriptions
                // checked in onValidateSchema() exactly, or validation fails.
                db.execSQL("CREATE TABLE IF NOT EXISTS `earthquakes` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `origin` INTEGER NOT NULL, `originUrl` TEXT NOT NULL, `origin_id` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `tz` INTEGER NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `depth` REAL NOT NULL, `magnitude` REAL NOT NULL, `magnitude_type` TEXT NOT NULL, `intensity_reported` REAL NOT NULL, `intensity_estimated` REAL NOT NULL, `significance` INTEGER NOT NULL, `alert` TEXT NOT NULL, `place` TEXT NOT NULL, `observed` INTEGER NOT NULL, `distance` REAL NOT NULL)");
                // Being unique, this index allows no two earthquake rows to share an origin_id,
                // while id stays the autoincrement key.
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_earthquakes_origin_id` ON `earthquakes` (`origin_id`)");
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_earthquakes_createdAt` ON `earthquakes` (`createdAt`)");
                // Column order matters here: the index serves lookups or ranges on magnitude, or
                // on magnitude and depth together, but not on depth alone.
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_earthquakes_magnitude_depth` ON `earthquakes` (`magnitude`, `depth`)");
                // In earthquakes_stat the integer magnitude is the primary key, so there is at
                // most one json row per magnitude value.
                db.execSQL("CREATE TABLE IF NOT EXISTS `earthquakes_stat` (`magnitude` INTEGER NOT NULL, `json` TEXT NOT NULL, PRIMARY KEY(`magnitude`))");
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_earthquakes_stat_magnitude` ON `earthquakes_stat` (`magnitude`)");
                // Room reads the identity hash back from row 42 on each open and compares it with
                // the hash passed to RoomOpenHelper, so the two strings must stay identical.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '815af0572db6359903fbcc31249a15ce')");
            }

            @Override
            public final void dropAllTables(SupportSQLiteDatabase db) {
                // Only the two entity tables are dropped; room_master_table is left for
                // createAllTables to overwrite with INSERT OR REPLACE.
                db.execSQL("DROP TABLE IF EXISTS `earthquakes`");
                db.execSQL("DROP TABLE IF EXISTS `earthquakes_stat`");
                if (AppDatabase_Impl.this.mCallbacks != null)
                    for (int i = 0, size = AppDatabase_Impl.this.mCallbacks.size(); i < size; ++i)
                        AppDatabase_Impl.this.mCallbacks.get(i).getClass();
            }

            @Override
            public final void onCreate(SupportSQLiteDatabase db) {
                if (AppDatabase_Impl.this.mCallbacks != null)
                    for (int i = 0, size = AppDatabase_Impl.this.mCallbacks.size(); i < size; ++i)
                        AppDatabase_Impl.this.mCallbacks.get(i).getClass();
            }

            // Runs after creation, migration or validation has succeeded, so the tracker is only
            // set up on a schema that matched.
            @Override
            public final void onOpen(SupportSQLiteDatabase db) {
                // Stores db before internalInitInvalidationTracker(db) and before the listeners run, so
                // they see the opened database.
                AppDatabase_Impl.this.mDatabase = db;
                AppDatabase_Impl.this.internalInitInvalidationTracker(db);
                if (AppDatabase_Impl.this.mCallbacks != null)
                    for (int i = 0, size = AppDatabase_Impl.this.mCallbacks.size(); i < size; ++i)
                        AppDatabase_Impl.this.mCallbacks.get(i).onOpen(db);
            }

            @Override
            public final void onPostMigrate(SupportSQLiteDatabase db) {
            }

            @Override
            public final void onPreMigrate(SupportSQLiteDatabase db) {
                // Any FTS sync triggers are dropped before a migration runs, so migration
                // statements do not fire them.
                DBUtil.dropFtsSyncTriggers(db);
            }

            // Builds the expected description of each table and compares it with what
            // TableInfo.read finds on disk, checking earthquakes before earthquakes_stat. The
            // first mismatch returns a failure carrying the expected and found descriptions, and
            // Room then refuses to open the database.
            @Override
            public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // Each Column gives name, SQLite type, NOT NULL flag, primary key position and
                // default value; none of these columns has a default.
                final HashMap<String, TableInfo.Column> _columnsEarth = new HashMap<String, TableInfo.Column>(19);
                // The primary key position (the fourth argument) is 1 only for a primary key column: id
                // here, magnitude in earthquakes_stat.
                _columnsEarth.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsEarth.put("origin", new TableInfo.Column("origin", "INTEGER", true, 0, null, 1));
                _columnsEarth.put("originUrl", new TableInfo.Column("originUrl", "TEXT", true, 0, null, 1));
                _columnsEarth.put("origin_id", new TableInfo.Column("origin_id", "INTEGER", true, 0, null, 1));
                _columnsEarth.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, 1));
                _columnsEarth.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0, null, 1));
                _columnsEarth.put("tz", new TableInfo.Column("tz", "INTEGER", true, 0, null, 1));
                _columnsEarth.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, 1));
                _columnsEarth.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, 1));
                _columnsEarth.put("depth", new TableInfo.Column("depth", "REAL", true, 0, null, 1));
                _columnsEarth.put("magnitude", new TableInfo.Column("magnitude", "REAL", true, 0, null, 1));
                _columnsEarth.put("magnitude_type", new TableInfo.Column("magnitude_type", "TEXT", true, 0, null, 1));
                _columnsEarth.put("intensity_reported", new TableInfo.Column("intensity_reported", "REAL", true, 0, null, 1));
                _columnsEarth.put("intensity_estimated", new TableInfo.Column("intensity_estimated", "REAL", true, 0, null, 1));
                _columnsEarth.put("significance", new TableInfo.Column("significance", "INTEGER", true, 0, null, 1));
                _columnsEarth.put("alert", new TableInfo.Column("alert", "TEXT", true, 0, null, 1));
                _columnsEarth.put("place", new TableInfo.Column("place", "TEXT", true, 0, null, 1));
                _columnsEarth.put("observed", new TableInfo.Column("observed", "INTEGER", true, 0, null, 1));
                _columnsEarth.put("distance", new TableInfo.Column("distance", "REAL", true, 0, null, 1));
                // Neither table declares foreign keys, so an empty set is expected.
                final HashSet _foreignKeysEarth = new HashSet(0);
                final HashSet<TableInfo.Index> _indicesEarth = new HashSet<TableInfo.Index>(3);
                // Index names, uniqueness, column order and ASC order must mirror the CREATE INDEX
                // statements in createAllTables().
                _indicesEarth.add(new TableInfo.Index("index_earthquakes_origin_id", true, Arrays.asList("origin_id"), Arrays.asList("ASC")));
                _indicesEarth.add(new TableInfo.Index("index_earthquakes_createdAt", false, Arrays.asList("createdAt"), Arrays.asList("ASC")));
                _indicesEarth.add(new TableInfo.Index("index_earthquakes_magnitude_depth", false, Arrays.asList("magnitude", "depth"), Arrays.asList("ASC", "ASC")));
                final TableInfo _infoEarth = new TableInfo("earthquakes", _columnsEarth, _foreignKeysEarth, _indicesEarth);
                final TableInfo _existingEarth = TableInfo.read(db, "earthquakes");
                // Any difference counts, such as a column that became nullable or an index with
                // another name, and so does a table missing from the file.
                if (!_infoEarth.equals(_existingEarth))
                    return new RoomOpenHelper.ValidationResult(false, "earthquakes(com.kb.apps.earthquakes.database.Earthquake).\n Expected:\n" + _infoEarth + "\n Found:\n" + _existingEarth);
                final HashMap<String, TableInfo.Column> _columnsStatEarth = new HashMap<String, TableInfo.Column>(2);
                _columnsStatEarth.put("magnitude", new TableInfo.Column("magnitude", "INTEGER", true, 1, null, 1));
                _columnsStatEarth.put("json", new TableInfo.Column("json", "TEXT", true, 0, null, 1));
                final HashSet _foreignKeysStatEarth = new HashSet(0);
                final HashSet<TableInfo.Index> _indicesStatEarth = new HashSet<TableInfo.Index>(1);
                _indicesStatEarth.add(new TableInfo.Index("index_earthquakes_stat_magnitude", true, Arrays.asList("magnitude"), Arrays.asList("ASC")));
                final TableInfo _infoStatEarth = new TableInfo("earthquakes_stat", _columnsStatEarth, _foreignKeysStatEarth, _indicesStatEarth);
                final TableInfo _existingStatEarth = TableInfo.read(db, "earthquakes_stat");
                if (!_infoStatEarth.equals(_existingStatEarth))
                    return new RoomOpenHelper.ValidationResult(false, "earthquakes_stat(com.kb.apps.earthquakes.database.EarthquakeStat).\n Expected:\n" + _infoStatEarth + "\n Found:\n" + _existingStatEarth);
                // Only reached when both tables matched.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "815af0572db6359903fbcc31249a15ce", "9ca9715ab72a8fc274f39377b78019b8");
        final Context context = config.context;
        // The database name comes from the configuration, which is the file name given to the
        // builder.
        final SupportSQLiteOpenHelper.Configuration _sqlConfig = new SupportSQLiteOpenHelper.Configuration(context, config.name, openCallback, false, false);
        return config.sqliteOpenHelperFactory.create(_sqlConfig);
    }

    /**
     * Each DAO is mapped to an empty list, so Room needs no type converter instances for either of
     * them.
     */
    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(EarthquakeDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(EarthquakeStatDao.class, Collections.<Class<?>>emptyList());
        return _typeConvertersMap;
    }

    /**
     * No shadow tables or views are declared, so the tracker watches the two named tables
     * directly; a write to either of them makes Room re-run the observable queries that read it.
     */
    @Override
    public final InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "earthquakes", "earthquakes_stat");
    }

    /**
     * Deletes rows but keeps the schema. Because it uses DELETE, SQLite's AUTOINCREMENT counter
     * for earthquakes is not reset, so new rows continue from the highest id that was ever handed
     * out.
     */
    @Override
    public final void clearAllTables() {
        // Throws when called on the main thread, unless main-thread queries are allowed.
        assertNotMainThread();
        final SupportSQLiteDatabase _db = getOpenHelper().getWritableDatabase();
        // Both deletes run in one transaction, so a failure in the second leaves the first undone.
        beginTransaction();
        try {
            _db.execSQL("DELETE FROM `earthquakes`");
            _db.execSQL("DELETE FROM `earthquakes_stat`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
    }

    /**
     * No auto migrations are declared; version changes rely on the destructive fallback set in the
     * builder.
     */
    @Override
    public final List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet<Class<? extends AutoMigrationSpec>>();
    }

    /**
     * Double-checked creation locked on this database: the first caller builds the DAO, and later
     * callers get the same object without taking the lock.
     */
    @Override
    public final EarthquakeDao earthquakeDao() {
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
