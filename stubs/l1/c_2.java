package l1;

// Room's DatabaseConfiguration under the short names the generated database code uses
// (a = context, b = name, c = open helper factory); hands on to androidx.room.
import android.content.Context;

import androidx.room.DatabaseConfiguration;

public final class c_2 {
    public final DatabaseConfiguration configuration;
    public final Context a;
    public final String b;
    public final p1.c_2.c_3 c;

    public c_2(DatabaseConfiguration configuration) {
        this.configuration = configuration;
        a = configuration.context;
        b = configuration.name;
        c = new p1.c_2.c_3(configuration.sqliteOpenHelperFactory);
    }
}
