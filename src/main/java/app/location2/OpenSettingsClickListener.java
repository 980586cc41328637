/*
 * A view click listener that opens the system app details settings page for this app. If starting
 * that screen throws, it shows a long toast asking the user to open the settings manually.
 */
package app.location2;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;

public final class OpenSettingsClickListener implements View.OnClickListener {
   public final CoordinatorLayout coordinatorLayout;

   public OpenSettingsClickListener(CoordinatorLayout coordinatorLayout) {
      this.coordinatorLayout = coordinatorLayout;
   }

   @Override
   public final void onClick(View view) {
      try {
         // The package URI built from the app's own name chooses which details page opens;
         // FLAG_ACTIVITY_NEW_TASK lets the layout's context start it even when that context is not
         // an Activity.
         ContextCompat.startActivity(
            coordinatorLayout.getContext(),
            new Intent(
                  "android.settings.APPLICATION_DETAILS_SETTINGS",
                  Uri.fromParts("package", coordinatorLayout.getContext().getPackageName(), null)
               )
               .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
            null
         );
      } catch (Exception e) {
         Toast.makeText(coordinatorLayout.getContext(), "Cannot open system settings! Please, do it manually", Toast.LENGTH_LONG).show();
      }
   }
}
