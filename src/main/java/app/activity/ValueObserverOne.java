package app.activity;

import androidx.lifecycle.Observer;


/**
 * Forwards each observed value unchanged to the callback. Kind 0 and every other kind end in the
 * same callback call.
 */
public final class ValueObserverOne implements Observer {

    public final ub.l_2 callback;

    public final int kind;

    public ValueObserverOne(ub.l_2 callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public final void onChanged(Object p0) {
        switch (kind) {
            case 0:
                vb.h_2.f(callback, "$tmp0");
                callback.h(p0);
                break;
            default:
                vb.h_2.f(callback, "$tmp0");
                callback.h(p0);
        }
    }
}
