/*
 * Checks the ad view model under Robolectric: once READY it adds a tagged banner view to the
 * activity content and loads a screen ad with the configured unit, and with a purchase owned it
 * loads neither. A helper writes ad values into the shared remote settings, starts the statistics
 * screen and waits for them to reach its ad config; two tests then read that config and count
 * screen ads shown on back presses. ScreenBannerManager.screenAd is static, so each test clears it
 * before use.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.lifecycle.MutableLiveData;
import androidx.preference.PreferenceManager;

import com.kb.apps.earthquakes.StatisticActivity;

import host.Device;

import java.util.HashMap;
import java.util.Map;

import adnetwork.AdNetwork;
import app.settings.RemoteConfigViewModel;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Ads (J19): banner and screen ad through the ad stand-in once ready; none once a purchase is owned. */
@RunWith(RobolectricTestRunner.class)
public class AdsViewModelTest {
    @Rule
    public final TestRule device = Device.perTest();

    @Test
    public void readyAdsLoadBannerAndScreenAdUnlessPurchased() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        AdsViewModel vm = new AdsViewModel(RuntimeEnvironment.getApplication());
        AdConfig config = vm.configLiveData.getValue();
        // The config is edited in place and the loads below read it: with a banner fallback and a
        // screen primary unit set, the screen ad uses screen-primary.
        config.bannerFallback = "banner-fallback";
        config.screenPrimary = "screen-primary";
        ScreenBannerManager.screenAd = null;

        vm.initialize(activity);
        // Initialization completes through posted work, so the looper is drained before the state
        // is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(AdState.READY, vm.stateLiveData.getValue());
        vm.loadBanner(activity);
        assertNotNull(content.findViewWithTag("banner"));
        assertEquals("screen-primary", ScreenBannerManager.screenAd.unitId);

        // Removes the banner view and clears the static screen ad, so the null checks in the
        // purchased case below can only pass if that case loads nothing.
        ScreenBannerManager.removeBanner(activity);
        ScreenBannerManager.screenAd = null;
        config.hasPurchases = true;
        vm.loadBanner(activity);
        assertNull(content.findViewWithTag("banner"));
        assertNull(ScreenBannerManager.screenAd);
    }

    /** A screen without drawer started on remote settings that carry these ad values, once they reach its AdConfig. */
    private static StatisticActivity screenWithAdSettings(String interval, String offset) throws Exception {
        // Cleared so any screen ad found afterwards comes from the screen started here.
        ScreenBannerManager.screenAd = null;
        // The settings LiveData is reached through a new RemoteConfigViewModel, and the screen
        // started below picks these values up from it.
        MutableLiveData<Map<String, String>> settings = new RemoteConfigViewModel(RuntimeEnvironment.getApplication()).settings;
        Map<String, String> values = new HashMap<>(settings.getValue());
        // Every ad key shares this prefix; the banner factor key is also the one the wait loop
        // looks for.
        String ads = "ads_com_kb_apps_earthquakes";
        values.put(ads + "_screenPrimary", "screen-primary");
        values.put(ads + "_screenFallback", "screen-fallback");
        values.put(ads + "_adScreenInterval", interval);
        values.put(ads + "_adScreenOffset", offset);
        values.put(ads + "_banner_adFactor", "2");
        settings.setValue(values);
        StatisticActivity activity = Robolectric.buildActivity(StatisticActivity.class).setup().get();
        AdConfig config = activity.getAdViewModel().configLiveData.getValue();
        // Waits up to 500 rounds of 10 ms, about five seconds, for the banner factor to reach
        // adFactors, taken as the sign the values arrived; on a timeout the caller's asserts fail
        // instead.
        for (int i = 0; i < 500 && !config.adFactors.containsKey(ads + "_banner_adFactor"); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return activity;
    }

    @Test
    public void remoteAdSettingsReachTheScreensAdConfig() throws Exception {
        AdConfig config = screenWithAdSettings("4", "1").getAdViewModel().configLiveData.getValue();
        assertEquals("screen-primary", config.screenPrimary);
        assertEquals("screen-fallback", config.screenFallback);
        // Interval and offset arrive parsed into ints, while adFactors keeps the raw string.
        assertEquals(4, config.adScreenInterval);
        assertEquals(1, config.adScreenOffset);
        assertEquals("2", config.adFactors.get("ads_com_kb_apps_earthquakes_banner_adFactor"));
    }

    @Test
    public void backPressShowsTheScreenAdEveryIntervalAfterTheOffsetUntilPurchased() throws Exception {
        StatisticActivity activity = screenWithAdSettings("3", "2");
        AdNetwork.ScreenAd screenAd = ScreenBannerManager.screenAd;
        for (int press = 0; press < 7; press++) activity.onBackPressed(); // counts 0..6: shown at 3 and 6
        assertEquals(2, screenAd.shown);

        activity.getAdViewModel().configLiveData.getValue().hasPurchases = true;
        activity.onBackPressed();
        assertEquals(2, screenAd.shown);
        // Eight presses but the stored counter is 7: the press made after the purchase neither
        // showed an ad nor counted.
        assertEquals(7, PreferenceManager.getDefaultSharedPreferences(activity).getInt("adScreenCounter", 0));
    }
}
