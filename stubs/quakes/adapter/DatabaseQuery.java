package quakes.adapter;

// Room's pooled RoomSQLiteQuery under the name the billing DAO code uses (argument count first);
// hands on to androidx.room.RoomSQLiteQuery.
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteQuery;

public class DatabaseQuery implements SupportSQLiteQuery {
    public final RoomSQLiteQuery query;

    protected DatabaseQuery(RoomSQLiteQuery query) {
        this.query = query;
    }

    public static DatabaseQuery acquire(int argCount, String sql) {
        return new DatabaseQuery(RoomSQLiteQuery.acquire(sql, argCount));
    }

    public void bindString(int index, String value) {
        query.bindString(index, value);
    }

    public void release() {
        query.release();
    }

    @Override
    public String getSql() {
        return query.getSql();
    }

    @Override
    public int getArgCount() {
        return query.getArgCount();
    }

    @Override
    public void bindTo(SupportSQLiteProgram statement) {
        query.bindTo(statement);
    }
}
