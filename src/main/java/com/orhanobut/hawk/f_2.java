/*
 * Holds the application context taken from the given context, plus public mutable slots for
 * pluggable encryption, parsing, logging, serialization, conversion and storage, all null until
 * assigned.
 */
package com.orhanobut.hawk;

import android.content.Context;

public final class f_2 {

    public final Context context;

    public Encryption encryption;
    public Parser parser;
    public LogInterceptor logInterceptor;
    public Serializer serializer;
    public Converter converter;
    public Storage cryptoStorage;

    public f_2(Context context) {
        this.context = context.getApplicationContext();
    }
}
