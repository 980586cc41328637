/*
 * Adapts a Kotlin one-argument function to a LiveData Observer: each value passed to onChanged
 * goes straight to callback, and the result is discarded.
 */
package com.kb.apps.earthquakes.model;

import androidx.lifecycle.Observer;
import kotlin.jvm.functions.Function1;

public final class ItemObserver implements Observer {
    public final int type;
    public final Function1 callback;

    @Override
    public final void onChanged(Object value) {
        callback.invoke(value);
    }

    public ItemObserver(Function1 callback, int type) {
        this.type = type;
        this.callback = callback;
    }
}
