/*
 * A zero-argument function that returns the calling thread's Looper, or null when that thread has
 * none. LocationLiveData uses it as a lazy initializer.
 */
package app.location2;

import android.os.Looper;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class CurrentLooperProvider extends Lambda implements Function0
{
    public static final CurrentLooperProvider INSTANCE = new CurrentLooperProvider();

    public CurrentLooperProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Looper.myLooper();
    }
}
