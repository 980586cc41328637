/*
 * Rebuilds the navigation drawer's applications submenu whenever one app reference changes, for
 * instance when its icon is updated. The changed reference is only logged. The menu is repopulated
 * from the full list the menu view model currently holds, then the navigation view is invalidated
 * and its drawable state refreshed so the new items and icons are drawn. If the view, menu, menu
 * item or list is absent, the update ends silently.
 */
package app.activity;

import android.view.Menu;
import android.view.MenuItem;

import com.google.android.material.navigation.NavigationView;
import com.kb.apps.earthquakes.R;

import java.util.List;

import app.launcher.AppMenu;
import app.launcher.AppReference;
import app.launcher.AppReferenceViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import timber.log.Timber;

public final class ApplicationReferenceHandler extends Lambda implements Function1 {

    public final BaseNavigationActivity activity;

    public ApplicationReferenceHandler(BaseNavigationActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object p0) {
        AppReference it = (AppReference) p0;
        Timber.d("update application reference drawable for " + it);
        BaseNavigationActivity screenActivity = this.activity;
        NavigationView navigationView = screenActivity.getNavigationView();
        if (navigationView != null) {
            Menu menu = navigationView.getMenu();
            if (menu != null) {
                MenuItem menuItem = menu.findItem(R.id.app_menu_applications);
                if (menuItem != null) {
                    // Reads the current list rather than the changed item, so the whole submenu is
                    // rebuilt; a null list skips the rebuild.
                    List apps = (List) screenActivity.getMenuViewModel().apps.getValue();
                    if (apps != null) {
                        AppMenu.populateMenu(screenActivity, apps, menuItem);
                        // The view is fetched again for each redraw call instead of reusing the
                        // earlier reference, and each fetch is guarded against null.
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
        }
        return Unit.INSTANCE;
    }
}
