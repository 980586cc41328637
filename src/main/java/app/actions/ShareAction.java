/*
 * Shares a text link to this app's store page through a chooser, using the app title as the
 * subject.
 */
package app.actions;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.kb.apps.earthquakes.R;

import store.PackageUriBuilder;
import tracking.Tracking;

public final class ShareAction extends MenuAction {
    @Override
    public final void perform(Context context, String origin) {
        String packageName = context.getPackageName();
        // The link is always built with "shared" as its origin, so the caller's origin reaches
        // only Tracking.log.
        Uri googlePlayUri = PackageUriBuilder.build(packageName, "shared");
        String uri = googlePlayUri.toString();
        Tracking.log(uri, origin);
        Intent intent = new Intent("android.intent.action.SEND").setType("text/plain");
        intent.putExtra("android.intent.extra.SUBJECT", context.getString(R.string.app_title));
        intent.putExtra("android.intent.extra.TEXT", googlePlayUri.toString());
        context.startActivity(Intent.createChooser(intent, context.getString(R.string.text_share)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
