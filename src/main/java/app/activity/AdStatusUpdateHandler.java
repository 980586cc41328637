package app.activity;

import app.ads.AdConfig;
import app.ads.AdState;

/**
 * When ads become READY, loads the banner if a config already exists. Without a config, nothing
 * loads here.
 */
public final class AdStatusUpdateHandler extends vb.i_2 implements ub.l_2 {

    public final BaseNavigationActivity activity;

    public AdStatusUpdateHandler(BaseNavigationActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object h(Object p0) {
        AdState it = (AdState) p0;
        vc.a_2.b_2 logger = vc.a_2.a;
        BaseNavigationActivity screenActivity = activity;
        StringBuilder sb = new StringBuilder();
        sb.append(screenActivity.getPackageName());
        sb.append("/");
        sb.append(screenActivity.getScreenName());
        sb.append(" advertising model - status update ");
        sb.append(it);
        logger.h(sb.toString());
        if (it == AdState.READY) {
            // The config is read at status time. A config arriving later is covered by
            // AdConfigUpdateHandler.
            AdConfig config = (AdConfig) screenActivity.getAdViewModel().configLiveData.getValue();
            if (config != null) {
                screenActivity.getAdViewModel().loadBanner(screenActivity);
            }
        }
        return kb.j_2.a;
    }
}
