package app.activity;

import androidx.lifecycle.Observer;

import com.solvivex.toolkitx.core.fragment.SettingsFragment;

/**
 * The payload serves two roles. onChanged treats it as a callback, and b() treats it as a b4.d_2.
 */
public final class ValueObserverThree implements Observer, c4.b_2.a_2 {

    public final Object payload;

    public final int kind;

    public ValueObserverThree(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final void onChanged(Object p0) {
        switch (kind) {
            case 0:
                kotlin.jvm.functions.Function1 callback = (kotlin.jvm.functions.Function1) payload;
                vb.h_2.f(callback, "$tmp0");
                callback.invoke(p0);
                break;
            default:
                kotlin.jvm.functions.Function1 otherCallback = (kotlin.jvm.functions.Function1) payload;
                int index = SettingsFragment.DEFAULT_INDEX;
                vb.h_2.f(otherCallback, "$tmp0");
                otherCallback.invoke(p0);
        }
    }

    @Override
    public final Object b() {
        return ((b4.d_2) payload).g();
    }
}
