package app.startup;

import java.util.ArrayList;

import app.activity.SettingsStartCallback;
import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Work registered to run each time a screen's settings start (SettingsStartHandler), after the rate
 * prompt.
 */
public final class StartupCallbacks {

    public static final Lazy<StartupCallbacks> instance = LazyKt.lazy(StartupCallbacks::new);

    public final ArrayList<SettingsStartCallback> callbacks = new ArrayList<>();
}
