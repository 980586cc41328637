/*
 * Supplies the concrete Room database for the billing tables LocalProduct and purchase_table.
 * createOpenHelper wires a RoomOpenHelper delegate that creates, drops, validates and opens the
 * schema at version 1, then passes the configuration to the configured SQLite open-helper factory.
 * The invalidation tracker observes both tables, and clearAllTables empties them in one
 * transaction. The two DAO accessors each lazily create one implementation with double-checked
 * locking. No type converters, auto-migrations or auto-migration specs are declared.
 */
package com.solvivex.toolkitx.core.billing.database;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import billing.local.LocalProductDao;
import billing.local.LocalProductDaoImpl;
import billing.local.PurchaseDao;
import billing.local.PurchaseDaoImpl;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.migration.Migration;

import kotlin.jvm.internal.Intrinsics;

public final class BillingDatabase_Impl extends BillingDatabase
{
    /**
     * Created lazily by localProductDao(); volatile so the unlocked fast-path read sees a fully
     * constructed DAO.
     */
    public volatile LocalProductDaoImpl localProductDao;

    /**
     * Created lazily by purchaseDao(), with the same visibility rule as localProductDao.
     */
    public volatile PurchaseDaoImpl purchaseDao;


    @Override
    public SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config)
    {
        // The 1 is the schema version. The first hash must equal the identity hash written into
        // room_master_table in createAllTables(), or the open check fails.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1)
        {
            @Override
            public void dropAllTables(SupportSQLiteDatabase _db)
            {
                // IF EXISTS keeps the drop from failing when a table was never created.
                _db.execSQL("DROP TABLE IF EXISTS `LocalProduct`");
                _db.execSQL("DROP TABLE IF EXISTS `purchase_table`");
                final List _callbacks = BillingDatabase_Impl.this.mCallbacks;
                if (_callbacks != null) {
                    for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
                        _callbacks.get(_i).getClass();
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase _db)
            {
                final List _callbacks = BillingDatabase_Impl.this.mCallbacks;
                if (_callbacks != null) {
                    for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
                        _callbacks.get(_i).getClass();
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db)
            {
                // The open database must be stored before internalInitInvalidationTracker() and the
                // callbacks run, because they may use it.
                BillingDatabase_Impl.this.mDatabase = _db;
                BillingDatabase_Impl.this.internalInitInvalidationTracker(_db);
                final List _callbacks = BillingDatabase_Impl.this.mCallbacks;
                if (_callbacks != null) {
                    // Each registered callback receives onOpen with the open database, after the
                    // invalidation tracker is set up.
                    for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
                        BillingDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public void createAllTables(SupportSQLiteDatabase _db)
            {
                // sku is the primary key, so there is one row per sku; json is required and the
                // other text columns are nullable.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `LocalProduct` (`sku` TEXT NOT NULL,"
                        + " `json` TEXT NOT NULL, `type` TEXT, `price` TEXT, `title` TEXT,"
                        + " `description` TEXT, PRIMARY KEY(`sku`))");

                // Also keyed by sku alone, so each sku has at most one purchase row; the time,
                // state and both flag columns are NOT NULL.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `purchase_table` (`sku` TEXT NOT NULL,"
                        + " `json` TEXT NOT NULL, `type` TEXT, `price` TEXT, `title` TEXT,"
                        + " `description` TEXT, `orderId` TEXT, `purchaseTime` INTEGER NOT NULL,"
                        + " `purchaseState` INTEGER NOT NULL, `purchaseToken` TEXT,"
                        + " `isAcknowledged` INTEGER NOT NULL, `isDisbursed` INTEGER NOT NULL,"
                        + " PRIMARY KEY(`sku`))");

                // room_master_table keeps a single row under one fixed id, and INSERT OR REPLACE
                // overwrites it on every create.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER"
                        + " PRIMARY KEY,identity_hash TEXT)");

                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash)"
                        + " VALUES(42, 'b10bdc9ddf4d4f08216adc15deb10256')");
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db)
            {
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db)
            {
                // Removes full-text-search sync triggers before any migration runs.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db)
            {
                // Sized for the six LocalProduct columns; in each Column the fourth argument 1
                // marks sku as the first primary-key column, and 0 leaves a column out of the key.
                final HashMap<String, TableInfo.Column> _columnsLocalProduct = new HashMap<>(6);
                // These entries must match the CREATE TABLE statement in createAllTables() column by column,
                // including which columns are NOT NULL.
                _columnsLocalProduct.put("sku", new TableInfo.Column("sku", "TEXT", true, 1, null, 1));
                _columnsLocalProduct.put("json", new TableInfo.Column("json", "TEXT", true, 0, null, 1));
                _columnsLocalProduct.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, 1));
                _columnsLocalProduct.put("price", new TableInfo.Column("price", "TEXT", false, 0, null, 1));
                _columnsLocalProduct.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
                _columnsLocalProduct.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
                final HashSet _foreignKeysLocalProduct = new HashSet<>(0);
                final HashSet _indicesLocalProduct = new HashSet<>(0);
                final TableInfo _infoLocalProduct = new TableInfo("LocalProduct", _columnsLocalProduct, _foreignKeysLocalProduct,
                        _indicesLocalProduct);
                final TableInfo _existingLocalProduct = TableInfo.read(_db, "LocalProduct");
                // Any difference in columns, foreign keys or indices fails validation with a
                // message showing the expected and found layouts, and purchase_table is then not
                // checked.
                if (!_infoLocalProduct.equals(_existingLocalProduct)) {
                    return new RoomOpenHelper.ValidationResult(false, "LocalProduct(com.solvivex.toolkitx.core.billing.database.LocalProduct).\n"
                            + " Expected:\n" + _infoLocalProduct + "\n"
                            + " Found:\n" + _existingLocalProduct);
                }
                // Same check for purchase_table's twelve columns, which must likewise mirror its
                // CREATE TABLE statement.
                final HashMap<String, TableInfo.Column> _columnsPurchaseTable = new HashMap<>(12);
                _columnsPurchaseTable.put("sku", new TableInfo.Column("sku", "TEXT", true, 1, null, 1));
                _columnsPurchaseTable.put("json", new TableInfo.Column("json", "TEXT", true, 0, null, 1));
                _columnsPurchaseTable.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, 1));
                _columnsPurchaseTable.put("price", new TableInfo.Column("price", "TEXT", false, 0, null, 1));
                _columnsPurchaseTable.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
                _columnsPurchaseTable.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
                _columnsPurchaseTable.put("orderId", new TableInfo.Column("orderId", "TEXT", false, 0, null, 1));
                _columnsPurchaseTable.put("purchaseTime", new TableInfo.Column("purchaseTime", "INTEGER", true, 0, null, 1));
                _columnsPurchaseTable.put("purchaseState", new TableInfo.Column("purchaseState", "INTEGER", true, 0, null, 1));
                _columnsPurchaseTable.put("purchaseToken", new TableInfo.Column("purchaseToken", "TEXT", false, 0, null, 1));
                _columnsPurchaseTable.put("isAcknowledged", new TableInfo.Column("isAcknowledged", "INTEGER", true, 0, null, 1));
                _columnsPurchaseTable.put("isDisbursed", new TableInfo.Column("isDisbursed", "INTEGER", true, 0, null, 1));
                final HashSet _foreignKeysPurchaseTable = new HashSet<>(0);
                final HashSet _indicesPurchaseTable = new HashSet<>(0);
                final TableInfo _infoPurchaseTable = new TableInfo("purchase_table", _columnsPurchaseTable, _foreignKeysPurchaseTable,
                        _indicesPurchaseTable);
                final TableInfo _existingPurchaseTable = TableInfo.read(_db, "purchase_table");
                if (!_infoPurchaseTable.equals(_existingPurchaseTable)) {
                    return new RoomOpenHelper.ValidationResult(false,
                            "purchase_table(com.solvivex.toolkitx.core.billing.database.LocalPurchase).\n"
                                    + " Expected:\n" + _infoPurchaseTable + "\n"
                                    + " Found:\n" + _existingPurchaseTable);
                }
                // Validation passes only when both tables match their expected layouts.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "b10bdc9ddf4d4f08216adc15deb10256", "656554ea72869a1a306ddcc7f54fd65a");

        final Context context = config.context;
        Intrinsics.checkNotNullParameter(context, "context");

        final SupportSQLiteOpenHelper.Configuration configuration =
                new SupportSQLiteOpenHelper.Configuration(context, config.name, _openCallback, false, false);
        
        // The factory chosen on the Room builder creates the actual helper, and _openCallback
        // drives its create, open, migrate and validation steps.
        return config.sqliteOpenHelperFactory.create(configuration);
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters()
    {
        final HashMap<Class<?>, List<Class<?>>> result = new HashMap<>();
        // Neither DAO needs a type converter, so each maps to an empty list.
        result.put(LocalProductDao.class, Collections.emptyList());
        result.put(PurchaseDao.class, Collections.emptyList());
        return result;
    }

    @Override
    public InvalidationTracker createInvalidationTracker()
    {
        // There are no FTS shadow tables or views, so only the two real tables are observed for
        // changes.
        final HashMap<String, String> _shadowTablesMap = new HashMap<>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<>(0);
        
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "LocalProduct", "purchase_table");
    }

    @Override
    public void clearAllTables()
    {
        // Must run off the main thread; if either delete throws, setTransactionSuccessful is
        // skipped, so neither deletion is kept.
        assertNotMainThread();
        final SupportSQLiteDatabase _db = getOpenHelper().getWritableDatabase();
        beginTransaction();
        try {
            _db.execSQL("DELETE FROM `LocalProduct`");
            _db.execSQL("DELETE FROM `purchase_table`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
    }

    @Override
    public List<Migration> getAutoMigrations(
            final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> map)
    {
        // No auto-migrations; for instances built by InstanceProvider, version changes rely on the
        // destructive fallback set on the builder.
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs()
    {
        return new HashSet<>();
    }

    @Override
    public LocalProductDao localProductDao()
    {
        // Fast path without locking; the re-check inside the synchronized block ensures only one
        // LocalProductDaoImpl is created per database.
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
        // Same double-checked pattern as localProductDao(), locking on the same database instance.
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
