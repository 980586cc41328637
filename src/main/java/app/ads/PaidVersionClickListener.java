/*
 * A drawer item click reads the app_package_paid string through the navigation view's context and
 * hands it to AppLauncher.launchApp.
 */
package app.ads;

import android.view.MenuItem;

import com.google.android.material.navigation.NavigationView;
import com.kb.apps.earthquakes.R;

import app.launcher.AppLauncher;

/**
 * Opens the paid version (app_package_paid) from the navigation drawer.
 */
public final class PaidVersionClickListener implements MenuItem.OnMenuItemClickListener {
    public final NavigationView navigationView;

    public PaidVersionClickListener(NavigationView navigationView) {
        this.navigationView = navigationView;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        AppLauncher.launchApp(navigationView.getContext(), navigationView.getContext().getString(R.string.app_package_paid));
        // Returning true marks the click as handled.
        return true;
    }
}
