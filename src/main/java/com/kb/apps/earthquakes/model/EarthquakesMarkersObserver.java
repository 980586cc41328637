package com.kb.apps.earthquakes.model;

import androidx.lifecycle.Observer;

import com.solvivex.toolkitx.maps.activity.LocationActivity;

import app.functional.UnaryFunction;

/**
 * Forwards every LiveData change to callback. Both branches of kind invoke it the same way, and
 * the view model passes kind 0.
 */
public final class EarthquakesMarkersObserver implements Observer {
    public final int kind;
    public final UnaryFunction callback;

    public EarthquakesMarkersObserver(UnaryFunction unaryFunction, int kind) {
        this.kind = kind;
        this.callback = unaryFunction;
    }

    @Override
    public final void onChanged(Object p0) {
        int kind = this.kind;
        UnaryFunction unaryFunction = this.callback;
        switch (kind) {
            case 0: {
                unaryFunction.invoke(p0);
                return;
            }
            default: {
                // Static read kept for class initialization.
                int requestCode = LocationActivity.requestCode;
                unaryFunction.invoke(p0);
                return;
            }
        }
    }
}
