package l1;

// Room's SharedSQLiteStatement under the short names the generated DAO code uses (c = createQuery,
// a = acquire, d = release); hands on to androidx.room.
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import p1.f_2;

public abstract class a0_2 extends SharedSQLiteStatement {
    public a0_2(RoomDatabase database) {
        super(database);
    }

    public abstract String c();

    @Override
    protected final String createQuery() {
        return c();
    }

    public f_2 a() {
        return new f_2(acquire());
    }

    public void d(f_2 statement) {
        release(statement.statement);
    }
}
