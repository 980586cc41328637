/*
 * Static helpers keep at most one tagged banner at the bottom of an activity's content frame and
 * one screen ad for the whole process. showBanner swaps out any existing tagged banner, and
 * loadScreenAd requests an ad only while none is held.
 */
package app.ads;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import adnetwork.AdNetwork;

/**
 * Holds the screen ad shown on back press and places the banner at the bottom of a screen.
 */
public final class ScreenBannerManager {
    public static final ScreenBannerManager instance = new ScreenBannerManager();

    public static AdNetwork.ScreenAd screenAd;
    public static boolean loading;

    private static final String BANNER = "banner";

    public static void showBanner(Activity activity, String unitId) {
        // Removing first stops a repeated call from stacking banners that findViewWithTag could no
        // longer tell apart.
        removeBanner(activity);
        View banner = AdNetwork.loadBanner(activity, unitId);
        // removeBanner finds this view again by this tag.
        banner.setTag(BANNER);
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(banner,
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    public static void removeBanner(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        View banner = content.findViewWithTag(BANNER);
        if (banner != null) {
            content.removeView(banner);
        }
    }

    public static void loadScreenAd(Activity activity, String unitId) {
        // A held ad is kept until screenAd is set back to null, so each later loadBanner call
        // leaves it alone.
        if (screenAd == null && !loading) {
            loading = true;
            screenAd = AdNetwork.loadScreenAd(activity, unitId);
            loading = false;
        }
    }
}
