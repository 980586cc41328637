package com.solvivex.toolkitx.core.billing.database;

import android.content.Context;

import androidx.appcompat.widget.o_2;
import androidx.room.migration.AutoMigrationSpec;

import billing.local.LocalProductDao;
import billing.local.LocalProductDaoImpl;
import billing.local.PurchaseDao;
import billing.local.PurchaseDaoImpl;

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

public final class BillingDatabase_Impl extends BillingDatabase
{
    /**
     * Volatile so the lock-free fast path in the getters never sees a half-constructed DAO.
     */
    public volatile LocalProductDaoImpl localProductDao;

    public volatile PurchaseDaoImpl purchaseDao;


    @Override
    public p1.c_2 e(final l1.c_2 config)
    {
        // The 1 is the schema version. The first hash must equal the identity hash written into
        // room_master_table in a(), or the open check fails.
        final v_2 _openCallback = new v_2(config, new v_2.a_2(1)
        {
            @Override
            public void b(q1.c_2 _db)
            {
                _db.j("DROP TABLE IF EXISTS `LocalProduct`");
                _db.j("DROP TABLE IF EXISTS `purchase_table`");
                final List _callbacks = BillingDatabase_Impl.this.g;
                if (_callbacks != null) {
                    for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
                        // Callbacks are only touched here, not invoked.
                        _callbacks.get(_i).getClass();
                    }
                }
            }

            @Override
            public void c(q1.c_2 _db)
            {
                final List _callbacks = BillingDatabase_Impl.this.g;
                if (_callbacks != null) {
                    for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
                        _callbacks.get(_i).getClass();
                    }
                }
            }

            @Override
            public void d(q1.c_2 _db)
            {
                // The open database must be stored before m() and the callbacks run, because they
                // may use it.
                BillingDatabase_Impl.this.a = _db;
                BillingDatabase_Impl.this.m(_db);
                final List _callbacks = BillingDatabase_Impl.this.g;
                if (_callbacks != null) {
                    for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
                        BillingDatabase_Impl.this.g.get(_i).a(_db);
                    }
                }
            }

            @Override
            public void a(q1.c_2 _db)
            {
                _db.j("CREATE TABLE IF NOT EXISTS `LocalProduct` (`sku` TEXT NOT NULL,"
                        + " `json` TEXT NOT NULL, `type` TEXT, `price` TEXT, `title` TEXT,"
                        + " `description` TEXT, PRIMARY KEY(`sku`))");

                _db.j("CREATE TABLE IF NOT EXISTS `purchase_table` (`sku` TEXT NOT NULL,"
                        + " `json` TEXT NOT NULL, `type` TEXT, `price` TEXT, `title` TEXT,"
                        + " `description` TEXT, `orderId` TEXT, `purchaseTime` INTEGER NOT NULL,"
                        + " `purchaseState` INTEGER NOT NULL, `purchaseToken` TEXT,"
                        + " `isAcknowledged` INTEGER NOT NULL, `isDisbursed` INTEGER NOT NULL,"
                        + " PRIMARY KEY(`sku`))");

                // Row id 42 is the single row holding the identity hash; INSERT OR REPLACE keeps
                // it at exactly one row.
                _db.j("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER"
                        + " PRIMARY KEY,identity_hash TEXT)");

                _db.j("INSERT OR REPLACE INTO room_master_table (id,identity_hash)"
                        + " VALUES(42, 'b10bdc9ddf4d4f08216adc15deb10256')");
            }

            @Override
            public void e()
            {
            }

            @Override
            public void f(q1.c_2 _db)
            {
                o_2.g(_db);
            }

            @Override
            public l1.v_2.b_2 g(q1.c_2 _db)
            {
                final HashMap<String, n1.a_2.a_3> _columnsLocalProduct = new HashMap<>(6);
                // These entries must match the CREATE TABLE statement in a() column by column,
                // including which columns are NOT NULL.
                _columnsLocalProduct.put("sku", new n1.a_2.a_3(1, 1, "sku", "TEXT", null, true));
                _columnsLocalProduct.put("json", new n1.a_2.a_3(0, 1, "json", "TEXT", null, true));
                _columnsLocalProduct.put("type", new n1.a_2.a_3(0, 1, "type", "TEXT", null, false));
                _columnsLocalProduct.put("price", new n1.a_2.a_3(0, 1, "price", "TEXT", null, false));
                _columnsLocalProduct.put("title", new n1.a_2.a_3(0, 1, "title", "TEXT", null, false));
                _columnsLocalProduct.put("description", new n1.a_2.a_3(0, 1, "description", "TEXT", null, false));
                final HashSet _foreignKeysLocalProduct = new HashSet<>(0);
                final HashSet _indicesLocalProduct = new HashSet<>(0);
                final n1.a_2 _infoLocalProduct = new n1.a_2("LocalProduct", _columnsLocalProduct, _foreignKeysLocalProduct,
                        _indicesLocalProduct);
                final n1.a_2 _existingLocalProduct = n1.a_2.a(_db, "LocalProduct");
                if (!_infoLocalProduct.equals(_existingLocalProduct)) {
                    return new l1.v_2.b_2("LocalProduct(com.solvivex.toolkitx.core.billing.database.LocalProduct).\n"
                            + " Expected:\n" + _infoLocalProduct + "\n"
                            + " Found:\n" + _existingLocalProduct, false);
                }
                final HashMap<String, n1.a_2.a_3> _columnsPurchaseTable = new HashMap<>(12);
                // Same rule as above: any column added to or changed in purchase_table must be
                // mirrored here.
                _columnsPurchaseTable.put("sku", new n1.a_2.a_3(1, 1, "sku", "TEXT", null, true));
                _columnsPurchaseTable.put("json", new n1.a_2.a_3(0, 1, "json", "TEXT", null, true));
                _columnsPurchaseTable.put("type", new n1.a_2.a_3(0, 1, "type", "TEXT", null, false));
                _columnsPurchaseTable.put("price", new n1.a_2.a_3(0, 1, "price", "TEXT", null, false));
                _columnsPurchaseTable.put("title", new n1.a_2.a_3(0, 1, "title", "TEXT", null, false));
                _columnsPurchaseTable.put("description", new n1.a_2.a_3(0, 1, "description", "TEXT", null, false));
                _columnsPurchaseTable.put("orderId", new n1.a_2.a_3(0, 1, "orderId", "TEXT", null, false));
                _columnsPurchaseTable.put("purchaseTime", new n1.a_2.a_3(0, 1, "purchaseTime", "INTEGER", null, true));
                _columnsPurchaseTable.put("purchaseState", new n1.a_2.a_3(0, 1, "purchaseState", "INTEGER", null, true));
                _columnsPurchaseTable.put("purchaseToken", new n1.a_2.a_3(0, 1, "purchaseToken", "TEXT", null, false));
                _columnsPurchaseTable.put("isAcknowledged", new n1.a_2.a_3(0, 1, "isAcknowledged", "INTEGER", null, true));
                _columnsPurchaseTable.put("isDisbursed", new n1.a_2.a_3(0, 1, "isDisbursed", "INTEGER", null, true));
                final HashSet _foreignKeysPurchaseTable = new HashSet<>(0);
                final HashSet _indicesPurchaseTable = new HashSet<>(0);
                final n1.a_2 _infoPurchaseTable = new n1.a_2("purchase_table", _columnsPurchaseTable, _foreignKeysPurchaseTable,
                        _indicesPurchaseTable);
                final n1.a_2 _existingPurchaseTable = n1.a_2.a(_db, "purchase_table");
                if (!_infoPurchaseTable.equals(_existingPurchaseTable)) {
                    return new l1.v_2.b_2(
                            "purchase_table(com.solvivex.toolkitx.core.billing.database.LocalPurchase).\n"
                                    + " Expected:\n" + _infoPurchaseTable + "\n"
                                    + " Found:\n" + _existingPurchaseTable, false);
                }
                return new l1.v_2.b_2(null, true);
            }
        }, "b10bdc9ddf4d4f08216adc15deb10256", "656554ea72869a1a306ddcc7f54fd65a");

        final Context context = config.a;
        Intrinsics.checkNotNullParameter(context, "context");

        // The two false arguments are passed unchanged to the open-helper configuration.
        final p1.c_2.b_2 configuration =
                new p1.c_2.b_2(context, config.b, _openCallback, false, false);
        
        return config.c.a(configuration);
    }

    @Override
    public Map<Class<?>, List<Class<?>>> j()
    {
        // Both DAOs map to empty lists.
        final HashMap<Class<?>, List<Class<?>>> result = new HashMap<>();
        result.put(LocalProductDao.class, Collections.emptyList());
        result.put(PurchaseDao.class, Collections.emptyList());
        return result;
    }

    @Override
    public i_2 d()
    {
        final HashMap<String, String> _shadowTablesMap = new HashMap<>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<>(0);
        
        // Both tables are listed, with no shadow tables and no views.
        return new i_2(this, _shadowTablesMap, _viewTables, "LocalProduct", "purchase_table");
    }

    @Override
    public List g(
            final LinkedHashMap map)
    {
        // Always an empty list, whatever map is passed.
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> i()
    {
        // Always a new, empty set.
        return new HashSet<>();
    }

    @Override
    public LocalProductDao localProductDao()
    {
        if (this.localProductDao != null) {
            return this.localProductDao;
        }
        synchronized (this) {
            if (this.localProductDao == null) {
                this.localProductDao = new LocalProductDaoImpl(this);
            }
            return this.localProductDao;
        }
    }

    @Override
    public PurchaseDao purchaseDao()
    {
        if (this.purchaseDao != null) {
            return this.purchaseDao;
        }
        synchronized (this) {
            if (this.purchaseDao == null) {
                this.purchaseDao = new PurchaseDaoImpl(this);
            }
            return this.purchaseDao;
        }
    }
}
