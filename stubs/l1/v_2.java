package l1;

// Room's RoomOpenHelper, its Delegate (a_2) and ValidationResult (b_2) under the short names the
// generated database code uses; hands on to androidx.room.
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class v_2 extends RoomOpenHelper {
    public v_2(c_2 config, a_2 delegate, String identityHash, String legacyHash) {
        super(config.configuration, delegate, identityHash, legacyHash);
    }

    public abstract static class a_2 extends RoomOpenHelper.Delegate {
        public a_2(int version) {
            super(version);
        }

        public abstract void a(q1.c_2 db);

        public abstract void b(q1.c_2 db);

        public abstract void c(q1.c_2 db);

        public abstract void d(q1.c_2 db);

        public abstract void e();

        public abstract void f(q1.c_2 db);

        public abstract b_2 g(q1.c_2 db);

        @Override
        public final void createAllTables(SupportSQLiteDatabase db) {
            a(new q1.c_2(db));
        }

        @Override
        public final void dropAllTables(SupportSQLiteDatabase db) {
            b(new q1.c_2(db));
        }

        @Override
        public final void onCreate(SupportSQLiteDatabase db) {
            c(new q1.c_2(db));
        }

        @Override
        public final void onOpen(SupportSQLiteDatabase db) {
            d(new q1.c_2(db));
        }

        @Override
        public final void onPostMigrate(SupportSQLiteDatabase db) {
            e();
        }

        @Override
        public final void onPreMigrate(SupportSQLiteDatabase db) {
            f(new q1.c_2(db));
        }

        @Override
        public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
            return g(new q1.c_2(db));
        }
    }

    public static final class b_2 extends RoomOpenHelper.ValidationResult {
        public b_2(String expectedFoundMsg, boolean isValid) {
            super(isValid, expectedFoundMsg);
        }
    }
}
