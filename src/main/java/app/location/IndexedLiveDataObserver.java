/*
 * Passes each value LiveData delivers to the stored Kotlin function. The index chooses a branch in
 * onChanged, but both branches make the same call, so its value does not change the outcome.
 */
package app.location;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

public final class IndexedLiveDataObserver implements Observer {
    public final int index;
    public final Function1 handler;
    public IndexedLiveDataObserver(Function1 handler, int index) {
        this.index = index;
        this.handler = handler;
    }

    @Override
    public final void onChanged(Object value) {
        // every index forwards the value to the handler
        switch (this.index) {
            case 0:
                handler.invoke(value);
                break;
            default:
                handler.invoke(value);
                break;
        }
    }
}
