/*
 * Reacts to each new ad configuration for the screen it holds. It logs the config, and acts only
 * when the ad model already reports READY. It then checks whether ads may show for the launching
 * intent: if not, the banner is removed and the shared static banner state is reset; otherwise the
 * view model reloads the banner. The status handler covers the other order, loading the banner
 * when READY arrives after a config.
 */
package app.activity;

import app.ads.AdConfig;
import app.ads.AdState;
import app.ads.ScreenBannerManager;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import timber.log.Timber;

public final class AdConfigUpdateHandler extends Lambda implements Function1 {

    public final BaseNavigationActivity activity;

    public AdConfigUpdateHandler(BaseNavigationActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object p0) {
        AdConfig config = (AdConfig) p0;
        BaseNavigationActivity screenActivity = activity;
        StringBuilder sb = new StringBuilder();
        sb.append(screenActivity.getPackageName());
        sb.append("/");
        sb.append(screenActivity.getScreenName());
        sb.append(" advertising model - \u0441onfig update - ");
        sb.append(config);
        Timber.i(sb.toString());
        // Before READY this does nothing; the READY status update then loads the banner itself.
        if (screenActivity.getAdViewModel().stateLiveData.getValue() == AdState.READY) {
            if (!config.canShowAds(screenActivity.getIntent())) {
                Timber.i("skip advertising initialization, advertising is disabled");
                // Throws NullPointerException if the manager's instance is null, before any banner
                // state changes.
                ScreenBannerManager.instance.getClass();
                ScreenBannerManager.removeBanner(screenActivity);
                // screenAd and loading are static, so clearing them affects every screen that uses
                // the manager.
                ScreenBannerManager.screenAd = null;
                ScreenBannerManager.loading = false;
            } else {
                Timber.i(screenActivity.getPackageName() + "/" + screenActivity.getScreenName() + " re-init advertising if (any)");
                screenActivity.getAdViewModel().loadBanner(screenActivity);
            }
        }
        return Unit.INSTANCE;
    }
}
