/*
 * Loads the screen's banner when the ad model's status becomes READY, provided a configuration is
 * already held; every status is logged first. Without a config nothing loads here, and the config
 * handler performs the load once a config arrives while READY.
 */
package app.activity;

import app.ads.AdConfig;
import app.ads.AdState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import timber.log.Timber;

public final class AdStatusUpdateHandler extends Lambda implements Function1 {

    public final BaseNavigationActivity activity;

    public AdStatusUpdateHandler(BaseNavigationActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object p0) {
        AdState it = (AdState) p0;
        BaseNavigationActivity screenActivity = activity;
        StringBuilder sb = new StringBuilder();
        sb.append(screenActivity.getPackageName());
        sb.append("/");
        sb.append(screenActivity.getScreenName());
        sb.append(" advertising model - status update ");
        sb.append(it);
        Timber.i(sb.toString());
        if (it == AdState.READY) {
            AdConfig config = (AdConfig) screenActivity.getAdViewModel().configLiveData.getValue();
            // Only the config's presence is tested on this path.
            if (config != null) {
                screenActivity.getAdViewModel().loadBanner(screenActivity);
            }
        }
        return Unit.INSTANCE;
    }
}
