/*
 * A view click listener that asks AppLauncher to run the app_menu_map action with an empty string,
 * using the held CoordinatorLayout's context rather than the clicked view.
 */
package app.location2;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.kb.apps.earthquakes.R;

import app.launcher.AppLauncher;

public final class OpenMapClickListener implements View.OnClickListener {
   public final CoordinatorLayout coordinatorLayout;

   public OpenMapClickListener(CoordinatorLayout coordinatorLayout) {
      this.coordinatorLayout = coordinatorLayout;
   }

   @Override
   public final void onClick(View view) {
      AppLauncher.runAppAction(coordinatorLayout.getContext(), R.id.app_menu_map, "");
   }
}
