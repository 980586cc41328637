package app.location;

import android.view.View;

import com.kb.apps.earthquakes.MainActivity;
import com.kb.apps.earthquakes.R;

import app.launcher.AppLauncher;

/**
 * On a click of the attached view, runs the settings menu action through AppLauncher for the
 * stored MainActivity, passing the string "FAB".
 */
public final class FabClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public FabClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        AppLauncher.runAppAction(activity, R.id.app_menu_settings, "FAB");
    }
}
