/*
 * Records a rate event with its origin, also to analytics when tracking is on. It then opens the
 * store URI built for this package and origin through AppLauncher.
 */
package app.actions;

import android.content.Context;
import android.os.Bundle;

import app.launcher.AppLauncher;
import firebase.FirebaseHelper;
import logging.Logger;
import store.PackageUriBuilder;
import tracking.Tracking;

public final class RateAction extends MenuAction {
    @Override
    public final void perform(Context context, String origin) {
        Bundle bundle = new Bundle();
        bundle.putString("origin", origin);
        Logger.info("process rate with " + bundle);
        if (Tracking.enabled) {
            // A copy of the bundle is passed to analytics, separate from the one that was logged.
            FirebaseHelper.analytics().logEvent("rate", new Bundle(bundle));
        }
        String packageName = context.getPackageName();
        String uri = PackageUriBuilder.build(packageName, origin).toString();
        AppLauncher.launchApp(context, uri);
    }
}
