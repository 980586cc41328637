/*
 * Opens the system app-details settings screen for this package, adding FLAG_ACTIVITY_NEW_TASK so
 * that any Context can launch it.
 */
package app.actions;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class AppSettingsAction extends MenuAction {
    @Override
    public final void perform(Context context, String origin) {
        Intent intent = new Intent().setAction("android.settings.APPLICATION_DETAILS_SETTINGS").setData(Uri.fromParts("package", context.getPackageName(), null)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
