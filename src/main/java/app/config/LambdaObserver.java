/*
 * Observer that passes each value to its callback. MapReadyCallback also installs it as a cluster
 * click listener, wrapping the map fragment.
 */
package app.config;

import android.content.Intent;

import androidx.lifecycle.Observer;

import app.functional.UnaryFunction;

import java.util.List;

import maps.cluster.ClusterManager;

import kotlin.jvm.internal.Intrinsics;

public final class LambdaObserver implements ClusterManager.ClusterListener, Observer {
    public final Object callback;

    @Override
    public final void onChanged(Object obj) {
        // onChanged only works when callback is a UnaryFunction; any other object, such as a
        // fragment, throws ClassCastException here.
        UnaryFunction unaryFunction = (UnaryFunction) this.callback;
        Intrinsics.checkNotNullParameter(unaryFunction, "$tmp0");
        unaryFunction.invoke(obj);
    }

    public LambdaObserver(Object obj) {
        this.callback = obj;
    }
}
