/*
 * Resolves this app's own activity for a VIEW intent in the PREFERENCE category and starts it by
 * component. Nothing happens when no such activity exists.
 */
package app.actions;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

public final class PreferencesAction extends MenuAction {
    @Override
    public final void perform(Context context, String origin) {
        String packageName = context.getPackageName();
        Intent settingsIntent = new Intent().setPackage(packageName).addCategory("android.intent.category.PREFERENCE").setAction("android.intent.action.VIEW");
        // resolveActivity returns null when no activity in the package matches, which skips the
        // launch.
        ComponentName settingsComponent = settingsIntent.resolveActivity(context.getPackageManager());
        if (settingsComponent != null) {
            Intent componentIntent = new Intent().setComponent(settingsComponent);
            // When called from an Activity, it starts the screen with request code 10501 so that
            // Activity's onActivityResult receives the result.
            if (context instanceof Activity) {
                ((Activity) context).startActivityForResult(componentIntent, 10501);
            }
            else {
                context.startActivity(componentIntent);
            }
        }
    }
}
