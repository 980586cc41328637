package com.solvivex.toolkitx.maps.database;

import android.content.Context;

import androidx.appcompat.widget.o_2;
import androidx.room.migration.AutoMigrationSpec;

import dao.LocationHistoryDao;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.migration.Migration;

import l1.i_2;
import l1.v_2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Each CREATE statement, the identity hash and the column checks below describe the same schema,
 * so a change to one must be matched in the others.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class LocationDatabase_Impl extends LocationDatabase {

    @Override
    public final p1.c_2 e(l1.c_2 config) {
        // The hash written into room_master_table in a() must equal the first hash string passed
        // after this callback, or the stored schema will not match on later opens.
        final v_2 _openCallback = new v_2(config, new v_2.a_2(1) {
            @Override
            public final void a(final q1.c_2 db) {
                // sku is the primary key, so inserting a second row with an existing sku hits that
                // key rather than adding a row.
                db.j("CREATE TABLE IF NOT EXISTS `LocationHistory` (`sku` TEXT NOT NULL, `json` TEXT NOT NULL, `type` TEXT, `price` TEXT, `title` TEXT, `description` TEXT, PRIMARY KEY(`sku`))");
                db.j("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE with the fixed id 42 keeps exactly one row, so reopening or
                // recreating overwrites the hash instead of adding rows.
                db.j("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b808846603f11c436b2fdd0587ce1bb5')");
            }

            @Override
            public final void b(final q1.c_2 db) {
                // Drops LocationHistory and every row in it; nothing here copies the data
                // elsewhere first.
                db.j("DROP TABLE IF EXISTS `LocationHistory`");
                if (LocationDatabase_Impl.this.g != null) {
                    int _size = LocationDatabase_Impl.this.g.size();
                    for (int _i = 0; _i < _size; _i++) {
                        LocationDatabase_Impl.this.g.get(_i).getClass();
                    }
                }
            }

            @Override
            public final void c(final q1.c_2 db) {
                if (LocationDatabase_Impl.this.g != null) {
                    int _size = LocationDatabase_Impl.this.g.size();
                    for (int _i = 0; _i < _size; _i++) {
                        LocationDatabase_Impl.this.g.get(_i).getClass();
                    }
                }
            }

            @Override
            public final void d(final q1.c_2 db) {
                // The open database is stored before m(db) and the callbacks run, so code they
                // trigger already sees it in field a.
                LocationDatabase_Impl.this.a = db;
                LocationDatabase_Impl.this.m(db);
                if (LocationDatabase_Impl.this.g != null) {
                    int _size = LocationDatabase_Impl.this.g.size();
                    for (int _i = 0; _i < _size; _i++) {
                        LocationDatabase_Impl.this.g.get(_i).a(db);
                    }
                }
            }

            @Override
            public final void e() {
            }

            @Override
            public final void f(final q1.c_2 db) {
                o_2.g(db);
            }

            @Override
            public final v_2.b_2 g(final q1.c_2 db) {
                // Expected layout of LocationHistory, which must mirror the CREATE statement in
                // a().
                final HashMap<String, n1.a_2.a_3> _columnsLocationHistory = new HashMap<String, n1.a_2.a_3>(6);
                // The first argument is 1 only for sku, the PRIMARY KEY, and the last is true only
                // for sku and json, the two NOT NULL columns.
                _columnsLocationHistory.put("sku", new n1.a_2.a_3(1, 1, "sku", "TEXT", null, true));
                _columnsLocationHistory.put("json", new n1.a_2.a_3(0, 1, "json", "TEXT", null, true));
                _columnsLocationHistory.put("type", new n1.a_2.a_3(0, 1, "type", "TEXT", null, false));
                _columnsLocationHistory.put("price", new n1.a_2.a_3(0, 1, "price", "TEXT", null, false));
                _columnsLocationHistory.put("title", new n1.a_2.a_3(0, 1, "title", "TEXT", null, false));
                _columnsLocationHistory.put("description", new n1.a_2.a_3(0, 1, "description", "TEXT", null, false));
                // No foreign keys or indices are declared, so the expected sets are empty.
                final HashSet _foreignKeysLocationHistory = new HashSet(0);
                final HashSet _indicesLocationHistory = new HashSet(0);
                final n1.a_2 _infoLocationHistory = new n1.a_2("LocationHistory", _columnsLocationHistory, _foreignKeysLocationHistory, _indicesLocationHistory);
                final n1.a_2 _existingLocationHistory = n1.a_2.a(db, "LocationHistory");
                // Any difference in columns, keys or indices gives a false result whose message
                // shows both the expected and the found table.
                if (!_infoLocationHistory.equals(_existingLocationHistory)) {
                    return new v_2.b_2("LocationHistory(com.solvivex.toolkitx.maps.database.LocationHistory).\n"
                            + " Expected:\n" + _infoLocationHistory + "\n"
                            + " Found:\n" + _existingLocationHistory, false);
                }
                return new v_2.b_2(null, true);
            }
        }, "b808846603f11c436b2fdd0587ce1bb5", "4ac25c9bbb713f46e79cc790184708c8");
        final Context _context = config.a;
        Intrinsics.checkNotNullParameter(_context, "context");
        final String _name = config.b;
        final p1.c_2.b_2 _sqliteConfig = new p1.c_2.b_2(_context, _name, _openCallback, false, false);
        final p1.c_2 _helper = config.c.a(_sqliteConfig);
        return _helper;
    }

    @Override
    public final i_2 d() {
        // No shadow tables or views exist, so only LocationHistory is registered below.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new i_2(this, _shadowTablesMap, _viewTables,
                "LocationHistory");
    }

    // No automatic migrations: the list is empty whatever specs are passed in.
    @Override
    public final List g(final LinkedHashMap autoMigrationSpecs) {
        return Arrays.<Migration>asList();
    }

    @Override
    public final Set<Class<? extends AutoMigrationSpec>> i() {
        return new HashSet<Class<? extends AutoMigrationSpec>>();
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> j() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // LocationHistoryDao needs no type converters, so it maps to an empty list.
        _typeConvertersMap.put(LocationHistoryDao.class, Collections.<Class<?>>emptyList());
        return _typeConvertersMap;
    }
}
