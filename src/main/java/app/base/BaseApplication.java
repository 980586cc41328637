package app.base;

import android.app.Application;

import com.kb.apps.earthquakes.R;

import java.util.Arrays;

import app.actions.AppSettingsAction;
import app.actions.PreferencesAction;
import app.actions.PrivacyAction;
import app.actions.RateAction;
import app.actions.ShareAction;
import app.actions.UniqueItems;
import app.launcher.AppAction;
import timber.log.Timber;

/**
 * The app's Application base: registers the app actions that the menus, the FAB and the settings
 * screen run by menu id through AppLauncher.
 */
public class BaseApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        Timber.plant(new Timber.DebugTree());
        UniqueItems.addUnique(Arrays.asList(
                new AppAction(R.id.app_menu_privacy, new PrivacyAction()),
                new AppAction(R.id.app_menu_share, new ShareAction()),
                new AppAction(R.id.app_menu_rate, new RateAction()),
                new AppAction(R.id.app_menu_app_settings, new AppSettingsAction()),
                new AppAction(R.id.app_menu_settings, new PreferencesAction())));
    }
}
