/*
 * Repopulates the navigation drawer's applications submenu from each new list of app references,
 * then invalidates the navigation view and refreshes its drawable state so the change is drawn. It
 * mirrors the single-reference handler but uses the delivered list directly instead of reading the
 * view model. An absent view, menu or menu item skips the update.
 */
package app.activity;

import android.view.Menu;
import android.view.MenuItem;

import com.google.android.material.navigation.NavigationView;
import com.kb.apps.earthquakes.R;

import java.util.List;

import app.launcher.AppMenu;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import timber.log.Timber;

public final class ApplicationsListHandler extends Lambda implements Function1 {

    public final BaseNavigationActivity activity;

    public ApplicationsListHandler(BaseNavigationActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object p0) {
        List apps = (List) p0;
        Timber.d("update applications reference list");
        BaseNavigationActivity screenActivity = this.activity;
        NavigationView navigationView = screenActivity.getNavigationView();
        if (navigationView != null) {
            Menu menu = navigationView.getMenu();
            if (menu != null) {
                MenuItem menuItem = menu.findItem(R.id.app_menu_applications);
                if (menuItem != null) {
                    // A null list throws here; this point is reached only once the menu item
                    // exists.
                    Intrinsics.checkNotNullExpressionValue(apps, "apps");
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
        return Unit.INSTANCE;
    }
}
