package app.base;

import android.app.Application;

/**
 * The app's Application base: start-up shared by every screen.
 */
public class BaseApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
    }
}
