/*
 * Downloads a per-code icon into the app's files directory and turns codes into drawables for
 * display. downloadIcon picks a density bucket from the screen, formats the icon URL and, when
 * tracking is on, logs the request to analytics, then hands the download to Fuel. The download
 * writes to the file chosen by IconFileFunction, and IconResultHandler runs the given
 * AppSelectTask once it succeeds. getLauncherIcon prefers a bundled mipmap, then that downloaded
 * file, and otherwise returns a placeholder.
 */
package app.actions;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.DisplayMetrics;

import androidx.core.content.ContextCompat;

import com.github.kittinunf.fuel.core.FuelManager;
import com.github.kittinunf.fuel.core.Method;
import com.github.kittinunf.fuel.core.requests.DownloadRequest;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.kb.apps.earthquakes.R;

import java.io.File;

import app.launcher.AppSelectTask;
import kotlin.collections.ArraysKt;
import firebase.FirebaseHelper;
import logging.Logger;
import tracking.Tracking;

public final class AppIcons {
    public static void downloadIcon(Application context, String code, AppSelectTask appSelectTask) {
        // Skips the network request when the icon file for this code is already on disk.
        if (getIconFile(context, code).isFile()) {
            return;
        }
        // Pick the launcher density bucket matching the screen, falling back to xhdpi.
        String density = "xhdpi";
        int densityDpi = context.getResources().getDisplayMetrics().densityDpi;
        // Each threshold is exclusive. For example, 320 dpi is above medium and high but not above
        // xhigh, so it stays xhdpi, while 480 dpi ends at xxhdpi and 240 dpi at hdpi.
        if (densityDpi > DisplayMetrics.DENSITY_MEDIUM) {
            if (densityDpi > DisplayMetrics.DENSITY_HIGH) {
                if (densityDpi > DisplayMetrics.DENSITY_XHIGH) {
                    if (densityDpi > DisplayMetrics.DENSITY_XXHIGH) {
                        density = "xxxhdpi";
                    }
                    else {
                        density = "xxhdpi";
                    }
                }
            }
            else {
                density = "hdpi";
            }
        }
        else {
            density = "mdpi";
        }
        String[] densities = context.getResources().getStringArray(R.array.launcher_density);
        // The bucket is used only if it appears in the launcher_density array. For example, a 640
        // dpi screen still requests xhdpi if xxxhdpi is not listed.
        String launcherDensity = ArraysKt.toList(densities).contains(density) ? density : "xhdpi";
        // The URL is built from the density bucket and the code; the system property launcher.url
        // points it at another server (the stand-in on this machine).
        String iconUrl = String.format(System.getProperty("launcher.url", context.getString(R.string.launcher_url)), launcherDensity, code);
        String action = "load application link icon - ".concat(iconUrl);
        Logger.info("process " + action + " from null with null");
        if (Tracking.enabled) {
            FirebaseAnalytics analytics = FirebaseHelper.analytics();
            Bundle bundle = new Bundle(new Bundle());
            bundle.putString("value", action);
            analytics.logEvent("method", bundle);
        }
        DownloadRequest download = FuelManager.Companion.getInstance().download(iconUrl, Method.GET, null);
        // The destination is set before response is attached, so the body is written to the icon
        // file rather than kept in memory.
        download.fileDestination(new IconFileFunction(context, iconUrl, code));
        download.response(new IconResultHandler(appSelectTask, iconUrl));
    }

    /**
     * Must give the same app_<code>.png path that IconFileFunction writes to, or downloaded icons
     * are never found.
     */
    public static File getIconFile(Context context, String code) {
        return new File(context.getFilesDir(), "app_" + code + ".png");
    }

    @SuppressLint("DiscouragedApi")
    public static Drawable getLauncherIcon(Context context, String code) {
        // getIdentifier returns 0 when there is no ic_launcher_<code> mipmap, so only bundled
        // icons take this branch.
        int identifier = context.getResources().getIdentifier("ic_launcher_".concat(code), "mipmap", context.getPackageName());
        if (identifier > 0) {
            return ContextCompat.getDrawable(context, identifier);
        }
        // A file that does not exist also has a length of 0, so this also covers icons that have
        // not been downloaded yet.
        if (getIconFile(context, code).length() == 0) {
            // Placeholder shown until the icon has been downloaded (a failed download leaves an empty file).
            return ContextCompat.getDrawable(context, R.drawable.ic_extension_36dp);
        }
        Bitmap bitmap = BitmapFactory.decodeFile(getIconFile(context, code).getAbsolutePath());
        return new BitmapDrawable(context.getResources(), bitmap);
    }
}
