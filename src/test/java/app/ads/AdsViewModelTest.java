package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Ads (J19): banner and screen ad through the ad stand-in once ready; none once a purchase is owned. */
@RunWith(RobolectricTestRunner.class)
public class AdsViewModelTest {
    @Test
    public void readyAdsLoadBannerAndScreenAdUnlessPurchased() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        AdsViewModel vm = new AdsViewModel(RuntimeEnvironment.getApplication());
        AdConfig config = vm.configLiveData.getValue();
        config.bannerFallback = "banner-fallback";
        config.screenPrimary = "screen-primary";
        ScreenBannerManager.screenAd = null;

        vm.initialize(activity);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(AdState.READY, vm.stateLiveData.getValue());
        vm.loadBanner(activity);
        assertNotNull(content.findViewWithTag("banner"));
        assertEquals("screen-primary", ScreenBannerManager.screenAd.unitId);

        ScreenBannerManager.removeBanner(activity);
        ScreenBannerManager.screenAd = null;
        config.hasPurchases = true;
        vm.loadBanner(activity);
        assertNull(content.findViewWithTag("banner"));
        assertNull(ScreenBannerManager.screenAd);
    }
}
