package app.ads;

import android.app.Activity;
import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import adnetwork.AdNetwork;

/**
 * Ad settings and ad network state of a screen; loads the banner and the screen ad the settings
 * name (the fallback unit when the primary one is empty).
 */
public final class AdsViewModel extends AndroidViewModel {
    public final MutableLiveData<AdConfig> configLiveData = new MutableLiveData<>(new AdConfig());
    public final MutableLiveData<AdState> stateLiveData = new MutableLiveData<>();

    public AdsViewModel(Application application) {
        super(application);
    }

    public void initialize(Activity activity) {
        AdNetwork.initialize(activity, () -> stateLiveData.setValue(AdState.READY));
    }

    public void loadBanner(Activity activity) {
        AdConfig config = configLiveData.getValue();
        if (config == null || !config.canShowAds(activity.getIntent())) {
            return;
        }
        ScreenBannerManager.showBanner(activity, config.bannerPrimary.isEmpty() ? config.bannerFallback : config.bannerPrimary);
        ScreenBannerManager.loadScreenAd(activity, config.screenPrimary.isEmpty() ? config.screenFallback : config.screenPrimary);
    }
}
