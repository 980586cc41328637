/*
 * A dialog listener that opens the system location source settings from the held activity,
 * whichever button was pressed.
 */
package app.location2;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

public final class LocationSettingsClickListener implements DialogInterface.OnClickListener {
   public final Activity activity;

   public LocationSettingsClickListener(Activity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      Intent locationSettingsIntent = new Intent("android.settings.LOCATION_SOURCE_SETTINGS");
      // Started from an Activity, so no new-task flag is needed.
      activity.startActivity(locationSettingsIntent);
   }
}
