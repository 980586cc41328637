package l1;

// Room's RoomSQLiteQuery under the short name the earthquakes DAO code uses (e = acquire,
// z = bindLong, n = release); hands on to androidx.room.
import androidx.room.RoomSQLiteQuery;

import quakes.adapter.DatabaseQuery;

public final class w_2 extends DatabaseQuery {
    private w_2(RoomSQLiteQuery query) {
        super(query);
    }

    public static w_2 e(int argCount, String sql) {
        return new w_2(RoomSQLiteQuery.acquire(sql, argCount));
    }

    public void z(int index, long value) {
        query.bindLong(index, value);
    }

    public void n() {
        release();
    }
}
