package com.orhanobut.hawk;

import android.content.Context;

public final class f_2 {

    public final Context a;

    public c_2 e;
    public u4.g_2 d;
    public e_2 g;
    public i_2 f;
    public g_2 c;
    public l_2 b;

    public f_2(Context context) {
        // Keeps the application context, so a passed-in Activity is not retained.
        this.a = context.getApplicationContext();
    }
}
