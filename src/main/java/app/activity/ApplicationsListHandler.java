package app.activity;

import android.view.Menu;
import android.view.MenuItem;

import com.google.android.material.navigation.NavigationView;
import com.kb.apps.earthquakes.R;

import java.util.List;

import app.launcher.AppMenu;

/**
 * Rebuilds the applications submenu from the new list.
 */
public final class ApplicationsListHandler extends vb.i_2 implements ub.l_2 {

    public final BaseNavigationActivity activity;

    public ApplicationsListHandler(BaseNavigationActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object h(Object p0) {
        List apps = (List) p0;
        vc.a_2.a.b("update applications reference list");
        BaseNavigationActivity screenActivity = this.activity;
        NavigationView navigationView = screenActivity.getNavigationView();
        // A missing drawer, menu or item silently skips the whole rebuild.
        if (navigationView != null) {
            Menu menu = navigationView.getMenu();
            if (menu != null) {
                MenuItem menuItem = menu.findItem(R.id.app_menu_applications);
                if (menuItem != null) {
                    vb.h_2.e(apps, "apps");
                    // After repopulating, the drawer is invalidated and its drawable state
                    // refreshed so the new entries are drawn.
                    AppMenu.populateMenu(screenActivity, apps, menuItem);
                    NavigationView navigationView2 = screenActivity.getNavigationView();
                    if (navigationView2 != null) {
                        navigationView2.invalidate();
                    }
                    NavigationView navigationView3 = screenActivity.getNavigationView();
                    if (navigationView3 != null) {
                        navigationView3.refreshDrawableState();
                    }
                }
            }
        }
        return kb.j_2.a;
    }
}
