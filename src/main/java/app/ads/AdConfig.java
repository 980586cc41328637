package app.ads;

import android.content.Intent;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Ad settings from the remote settings (ad unit ids, screen-ad interval and offset, factors) and
 * whether a purchase is owned.
 */
public final class AdConfig {
    public String bannerPrimary = "";
    public String bannerFallback = "";
    public String screenPrimary = "";
    public String screenFallback = "";
    public int adScreenInterval;
    public int adScreenOffset;
    public Map<String, String> adFactors = new LinkedHashMap<>();
    public boolean hasPurchases;

    /** No ads once a purchase is owned. */
    public boolean canShowAds(Intent intent) {
        return !hasPurchases;
    }

    @Override
    public String toString() {
        return "AdConfig(bannerPrimary=" + bannerPrimary + ", bannerFallback=" + bannerFallback + ", screenPrimary=" + screenPrimary
                + ", screenFallback=" + screenFallback + ", adScreenInterval=" + adScreenInterval + ", adScreenOffset=" + adScreenOffset
                + ", adFactors=" + adFactors + ", hasPurchases=" + hasPurchases + ")";
    }
}
