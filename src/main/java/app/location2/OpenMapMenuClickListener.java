/*
 * Runs the same app_menu_map action through AppLauncher as OpenMapClickListener, with an empty
 * string and the held CoordinatorLayout's context; the clicked view goes unused.
 */
package app.location2;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.kb.apps.earthquakes.R;

import app.launcher.AppLauncher;

public final class OpenMapMenuClickListener implements View.OnClickListener {
   public final CoordinatorLayout coordinatorLayout;

   public OpenMapMenuClickListener(CoordinatorLayout coordinatorLayout) {
      this.coordinatorLayout = coordinatorLayout;
   }

   @Override
   public final void onClick(View view) {
      AppLauncher.runAppAction(coordinatorLayout.getContext(), R.id.app_menu_map, "");
   }
}
