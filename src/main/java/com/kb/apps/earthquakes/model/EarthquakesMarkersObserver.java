/*
 * Forwards every LiveData change to a UnaryFunction callback; every kind value leads to the same
 * invoke call, and the callback's return value is ignored.
 */
package com.kb.apps.earthquakes.model;

import androidx.lifecycle.Observer;

import app.functional.UnaryFunction;

public final class EarthquakesMarkersObserver implements Observer {
    public final int kind;
    public final UnaryFunction callback;

    public EarthquakesMarkersObserver(UnaryFunction callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void onChanged(Object value) {
        int kind = this.kind;
        UnaryFunction unaryFunction = this.callback;
        switch (kind) {
            case 0: {
                unaryFunction.invoke(value);
                return;
            }
            default: {
                unaryFunction.invoke(value);
                return;
            }
        }
    }
}
