package com.google.android.gms.internal.ads;

// Room's CursorUtil under the short name the generated code uses (j = getColumnIndexOrThrow,
// i = getColumnIndex); hands on to androidx.room.util.CursorUtil.
import android.database.Cursor;

import androidx.room.util.CursorUtil;

public final class e_2 {
    public static int j(Cursor cursor, String name) {
        return CursorUtil.getColumnIndexOrThrow(cursor, name);
    }

    public static int i(Cursor cursor, String name) {
        return CursorUtil.getColumnIndex(cursor, name);
    }
}
