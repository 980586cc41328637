package l1;

// Room's entity adapters under the short names the generated DAO code uses (c = createQuery,
// e = bind, f = insert, g = insertAndReturnIdsList); hands on to androidx.room.
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collection;
import java.util.List;

import p1.f_2;

import quakes.adapter.EntityStatement;

public abstract class e_2 extends EntityStatement {
    public e_2(RoomDatabase database, int kind) {
        super(database, kind);
    }

    public abstract String c();

    public abstract void e(f_2 statement, Object entity);

    @Override
    public final String createQuery() {
        return c();
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        e(new f_2(statement), entity);
    }

    public f_2 a() {
        return new f_2(acquire());
    }

    public void d(f_2 statement) {
        release(statement.statement);
    }

    public void f(Object entity) {
        insert(entity);
    }

    public List<Long> g(Collection<?> entities) {
        return insertAndReturnIdsList(entities);
    }
}
