package app.startup;

import java.util.ArrayList;

import app.activity.SettingsStartCallback;

/**
 * Work registered to run each time a screen's settings start (SettingsStartHandler), after the rate
 * prompt.
 */
public final class StartupCallbacks {

    public static final kb.g_2<StartupCallbacks> instance = new kb.g_2<>(StartupCallbacks::new);

    public final ArrayList<SettingsStartCallback> callbacks = new ArrayList<>();
}
