package com.orhanobut.hawk;

import android.content.Context;

public final class f_2 {

    public final Context a;

    public Encryption e;
    public Parser d;
    public LogInterceptor g;
    public Serializer f;
    public Converter c;
    public Storage b;

    public f_2(Context context) {
        // Keeps the application context, so a passed-in Activity is not retained.
        this.a = context.getApplicationContext();
    }
}
