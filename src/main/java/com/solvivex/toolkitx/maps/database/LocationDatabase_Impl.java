/*
 * Implements LocationDatabase for Room as a single table, LocationHistory, keyed by sku, at schema
 * version 1. createOpenHelper wraps a delegate in RoomOpenHelper, and that delegate creates or
 * drops the table, records the identity hash and compares the file's layout with the expected one.
 * On open, the delegate stores the database, starts invalidation tracking and calls onOpen on each
 * registered callback. createInvalidationTracker observes only LocationHistory, and clearAllTables
 * empties it inside a transaction off the main thread. The database declares no auto migrations,
 * and its DAO needs no type converters.
 */
package com.solvivex.toolkitx.maps.database;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import dao.LocationHistoryDao;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.migration.Migration;

import kotlin.jvm.internal.Intrinsics;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LocationDatabase_Impl extends LocationDatabase {

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // The hash written into room_master_table in createAllTables() must equal the first hash string passed
        // after this callback, or the stored schema will not match on later opens.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public final void createAllTables(final SupportSQLiteDatabase db) {
                // Creates LocationHistory only if it is missing, so running this against an
                // existing file keeps its rows.
                db.execSQL("CREATE TABLE IF NOT EXISTS `LocationHistory` (`sku` TEXT NOT NULL, `json` TEXT NOT NULL, `type` TEXT, `price` TEXT, `title` TEXT, `description` TEXT, PRIMARY KEY(`sku`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // room_master_table has a single row with id 42; INSERT OR REPLACE overwrites that
                // row instead of adding one, so the latest hash written is the only one stored.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b808846603f11c436b2fdd0587ce1bb5')");
            }

            @Override
            public final void dropAllTables(final SupportSQLiteDatabase db) {
                // Removes LocationHistory but leaves room_master_table in place.
                db.execSQL("DROP TABLE IF EXISTS `LocationHistory`");
                if (LocationDatabase_Impl.this.mCallbacks != null) {
                    int _size = LocationDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        LocationDatabase_Impl.this.mCallbacks.get(_i).getClass();
                    }
                }
            }

            @Override
            public final void onCreate(final SupportSQLiteDatabase db) {
                if (LocationDatabase_Impl.this.mCallbacks != null) {
                    int _size = LocationDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        LocationDatabase_Impl.this.mCallbacks.get(_i).getClass();
                    }
                }
            }

            @Override
            public final void onOpen(final SupportSQLiteDatabase db) {
                // The open database is stored before internalInitInvalidationTracker(db) and the
                // callbacks run, so code they trigger already sees it in mDatabase.
                LocationDatabase_Impl.this.mDatabase = db;
                LocationDatabase_Impl.this.internalInitInvalidationTracker(db);
                if (LocationDatabase_Impl.this.mCallbacks != null) {
                    int _size = LocationDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        // Each registered callback receives onOpen with the same database, in list
                        // order.
                        LocationDatabase_Impl.this.mCallbacks.get(_i).onOpen(db);
                    }
                }
            }

            @Override
            public final void onPostMigrate(SupportSQLiteDatabase db) {
            }

            @Override
            public final void onPreMigrate(final SupportSQLiteDatabase db) {
                // Drops Room's FTS content-sync triggers before any migration runs.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public final RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
                // Expected layout of LocationHistory, which must mirror the CREATE statement in
                // createAllTables().
                final HashMap<String, TableInfo.Column> _columnsLocationHistory = new HashMap<String, TableInfo.Column>(6);
                // The primary key position (fourth argument) is 1 only for sku, the PRIMARY KEY, and
                // notNull (third) is true only for sku and json, the two NOT NULL columns.
                _columnsLocationHistory.put("sku", new TableInfo.Column("sku", "TEXT", true, 1, null, 1));
                _columnsLocationHistory.put("json", new TableInfo.Column("json", "TEXT", true, 0, null, 1));
                _columnsLocationHistory.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, 1));
                _columnsLocationHistory.put("price", new TableInfo.Column("price", "TEXT", false, 0, null, 1));
                _columnsLocationHistory.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
                _columnsLocationHistory.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
                final HashSet _foreignKeysLocationHistory = new HashSet(0);
                final HashSet _indicesLocationHistory = new HashSet(0);
                final TableInfo _infoLocationHistory = new TableInfo("LocationHistory", _columnsLocationHistory, _foreignKeysLocationHistory, _indicesLocationHistory);
                // Reads the actual layout of LocationHistory from the open file. Any difference
                // from the expected TableInfo fails validation, and the message shows both
                // layouts.
                final TableInfo _existingLocationHistory = TableInfo.read(db, "LocationHistory");
                if (!_infoLocationHistory.equals(_existingLocationHistory)) {
                    return new RoomOpenHelper.ValidationResult(false, "LocationHistory(com.solvivex.toolkitx.maps.database.LocationHistory).\n"
                            + " Expected:\n" + _infoLocationHistory + "\n"
                            + " Found:\n" + _existingLocationHistory);
                }
                // A match passes validation with no message.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "b808846603f11c436b2fdd0587ce1bb5", "4ac25c9bbb713f46e79cc790184708c8");
        final Context _context = config.context;
        Intrinsics.checkNotNullParameter(_context, "context");
        final String _name = config.name;
        // The helper opens the file named config.name with _openCallback, so creation, migration
        // and opening all go through the delegate above.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = new SupportSQLiteOpenHelper.Configuration(_context, _name, _openCallback, false, false);
        // The factory comes from config, so the SQLite implementation is decided by whoever built
        // the Room configuration.
        final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // With no shadow tables or views, only writes to LocationHistory itself reach observers.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables,
                "LocationHistory");
    }

    @Override
    public final void clearAllTables() {
        // Throws when called on the main thread, because the delete blocks on a write.
        assertNotMainThread();
        // The writable database is opened before the transaction begins.
        final SupportSQLiteDatabase _db = getOpenHelper().getWritableDatabase();
        beginTransaction();
        try {
            // DELETE removes every row but keeps the table and the identity-hash row.
            _db.execSQL("DELETE FROM `LocationHistory`");
            setTransactionSuccessful();
        } finally {
            // If the DELETE throws, setTransactionSuccessful is skipped and endTransaction rolls
            // the deletion back.
            endTransaction();
        }
    }

    @Override
    public final List<Migration> getAutoMigrations(final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // No auto migrations are declared, matching the empty set from
        // getRequiredAutoMigrationSpecs().
        return Arrays.<Migration>asList();
    }

    @Override
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet<Class<? extends AutoMigrationSpec>>();
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // LocationHistoryDao is mapped to an empty list, so it requires no type converters.
        _typeConvertersMap.put(LocationHistoryDao.class, Collections.<Class<?>>emptyList());
        return _typeConvertersMap;
    }
}
