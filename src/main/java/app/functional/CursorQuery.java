/*
 * A Kotlin four-argument function whose invoke takes four Objects and returns an SQLiteCursor.
 */
package app.functional;

import android.database.sqlite.SQLiteCursor;

import kotlin.jvm.functions.Function4;

public interface CursorQuery<P1,P2,P3,P4,R> extends Function4<Object,Object,Object,Object,SQLiteCursor> {
    public SQLiteCursor invoke(Object arg1, Object arg2, Object arg3, Object arg4);
}
