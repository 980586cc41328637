package androidx.appcompat.widget;

// h: the details screen's coordinates (given in millionths of a degree) as text; beside it, Room's DBUtil
// under the short name the generated code uses (g = dropFtsSyncTriggers), handing on to
// androidx.room.util.DBUtil.
import java.util.Locale;

import androidx.room.util.DBUtil;

public final class o_2 {
    public static void g(q1.c_2 db) {
        DBUtil.dropFtsSyncTriggers(db.database);
    }

    public static String h(long latitudeE6, long longitudeE6) {
        return String.format(Locale.getDefault(), "%.6f, %.6f", latitudeE6 / 1E6, longitudeE6 / 1E6);
    }
}
