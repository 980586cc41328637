package com.kb.apps.earthquakes.model;

import androidx.lifecycle.Observer;

/**
 * Forwards every change to callback; type is stored but not read in this class.
 */
public final class PlaceObserver implements Observer {
    public final int type;
    public final ub.l_2 callback;

    @Override
    public final void onChanged(Object value) {
        callback.h(value);
    }

    public PlaceObserver(ub.l_2 callback, int type) {
        this.type = type;
        this.callback = callback;
    }
}
