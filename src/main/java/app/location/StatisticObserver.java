package app.location;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

import maps.api.GoogleMap;

/**
 * Observer that treats source as a Kotlin Function1 and invokes it with each new value. Both
 * switch branches do this, whatever the index.
 */
public final class StatisticObserver implements GoogleMap.MyLocationButtonClickListener, Observer {
    public final Object source;
    public final int index;

    public StatisticObserver(int index, Object source) {
        this.index = index;
        this.source = source;
    }

    @Override
    public final void onChanged(Object value) {
        // every index forwards the value to the function held in source
        switch (this.index) {
            case 0:
                // A source that is not a Function1 throws ClassCastException on the first value
                // delivered.
                Function1 func = (Function1) source;
                func.invoke(value);
                break;
            default:
                func = (Function1) source;
                func.invoke(value);
                break;
        }
    }
}
