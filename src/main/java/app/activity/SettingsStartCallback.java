package app.activity;

/**
 * One piece of start-up work held by app.startup.StartupCallbacks.
 */
public interface SettingsStartCallback {
    void run();
}
