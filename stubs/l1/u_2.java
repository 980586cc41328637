package l1;

// Room's RoomDatabase under the generated code's short names (b = assertNotMainThread, c/q/f = begin/
// setSuccessful/endTransaction, e_4 = invalidation tracker, a = open database, g = callbacks); hands on to Room.
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import quakes.adapter.Database;

public abstract class u_2 extends Database {
    public final i_2 e_4 = (i_2) getInvalidationTracker();
    public q1.c_2 a;
    public List<b_2> g;

    public abstract p1.c_2 e(c_2 config);

    public abstract i_2 d();

    public abstract Map<Class<?>, List<Class<?>>> j();

    public abstract List g(LinkedHashMap autoMigrationSpecs);

    public abstract Set<Class<? extends AutoMigrationSpec>> i();

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        return e(new c_2(config)).helper;
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        return d();
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        return j();
    }

    @Override
    public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        return g(new LinkedHashMap<>(autoMigrationSpecs));
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return i();
    }

    @Override
    public void init(DatabaseConfiguration configuration) {
        super.init(configuration);
        if (mCallbacks != null) {
            g = new ArrayList<>();
            for (Callback callback : mCallbacks)
                g.add(new b_2(callback));
        }
    }

    /** Room's internalInitInvalidationTracker; the database opened in field a becomes Room's own. */
    public void m(q1.c_2 db) {
        mDatabase = db.database;
        internalInitInvalidationTracker(db.database);
    }

    public void b() {
        assertNotMainThread();
    }

    public void c() {
        beginTransaction();
    }

    public void q() {
        setTransactionSuccessful();
    }

    public void f() {
        endTransaction();
    }

    @Override
    public void clearAllTables() {
        assertNotMainThread();
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        beginTransaction();
        try {
            for (String table : e_4.tables)
                db.execSQL("DELETE FROM `" + table + "`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
    }

    public static final class b_2 {
        public final Callback callback;

        public b_2(Callback callback) {
            this.callback = callback;
        }

        public void a(q1.c_2 db) {
            callback.onOpen(db.database);
        }
    }
}
