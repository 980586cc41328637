package androidx.appcompat.widget;

// h: the details screen's coordinates (given in millionths of a degree) as text; beside it, Room's DBUtil
// under the short names the generated code uses (k = query, g = dropFtsSyncTriggers), handing on to
// androidx.room.util.DBUtil.
import android.database.Cursor;

import java.util.Locale;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;

public final class o_2 {
    public static Cursor k(RoomDatabase db, SupportSQLiteQuery query, boolean maybeCopy) {
        return DBUtil.query(db, query, maybeCopy);
    }

    public static void g(q1.c_2 db) {
        DBUtil.dropFtsSyncTriggers(db.database);
    }

    public static String h(long latitudeE6, long longitudeE6) {
        return String.format(Locale.getDefault(), "%.6f, %.6f", latitudeE6 / 1E6, longitudeE6 / 1E6);
    }
}
