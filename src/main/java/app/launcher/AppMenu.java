/*
 * Fills the submenu of a navigation item with one entry per listed app. populateMenu filters the
 * AppReference list through isAllowedFor, then gives each remaining entry an intent from
 * AppLauncher.resolveIntent, a title, an icon, a visibility and an untinted icon mode.
 * isAllowedFor hides this app itself and any chooser entry that names it. The submenu is cleared
 * first, so repeated calls replace the entries instead of adding to them.
 */
package app.launcher;

import android.graphics.PorterDuff;
import android.os.Build;
import android.view.Menu;
import android.view.MenuItem;

import app.activity.BaseNavigationActivity;
import app.actions.AppIcons;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import logging.Logger;

import androidx.core.internal.view.SupportMenuItem;
import androidx.core.view.MenuItemCompat;

import kotlin.text.StringsKt;
import kotlin.text.Regex;

public final class AppMenu {

    public static final AppMenu INSTANCE = new AppMenu();

    public static void populateMenu(BaseNavigationActivity context, List<AppReference> applications, MenuItem navigationViewMenuItem) {
        // Strips ".debug" so that a debug build matches the same entries as the release package,
        // e.g. "a.b.debug" becomes "a.b"; every occurrence is removed.
        String basePackageName = StringsKt.replace(context.getPackageName(), ".debug", "", false);
        Menu applicationSubMenu = navigationViewMenuItem.getSubMenu();
        // Without a submenu, nothing is cleared or added.
        if (applicationSubMenu != null) {
            applicationSubMenu.clear();
            List<AppReference> allowedApplications = new ArrayList<>();
            for (AppReference application : applications) {
                if (AppMenu.isAllowedFor(application.getPackageName(), basePackageName)) {
                    allowedApplications.add(application);
                }
            }
            for (AppReference appReference : allowedApplications) {
                MenuItem menuItem = applicationSubMenu.add(appReference.getLocalizedTitle());
                menuItem.setIntent(AppLauncher.resolveIntent(context, null, appReference.getPackageName()));
                // When a string resource is set, it replaces the title passed to add.
                if (appReference.getTitleResId() != null) {
                    menuItem.setTitle(appReference.getTitleResId());
                } else {
                    menuItem.setTitle(appReference.getLocalizedTitle());
                }
                if (appReference.getIconResId() != null) {
                    try {
                        menuItem.setIcon(appReference.getIconResId());
                    } catch (android.content.res.Resources.NotFoundException e) {
                        Logger.warn("fail to get icon resource #" + appReference.getIconResId() + " - " + INSTANCE + ", " + menuItem);
                    }
                } else {
                    // Entries without an icon resource get an icon from AppIcons, keyed by the
                    // entry's code.
                    menuItem.setIcon(AppIcons.getLauncherIcon(context, appReference.getCode()));
                }
                boolean isVisible;
                // Visibility order: a boolean resource first, then the map entry for the device
                // language, then the "en" entry, then visible. E.g. language "fr" with the map
                // {en:false} hides the item, and a null map value shows it.
                if (appReference.getVisibilityResId() != null) {
                    isVisible = context.getResources().getBoolean(appReference.getVisibilityResId());
                } else if (appReference.getVisibility() != null) {
                    Boolean itemVisibility = appReference.getVisibility().getOrDefault(Locale.getDefault().getLanguage(), appReference.getVisibility().get("en"));
                    if (itemVisibility != null) {
                        isVisible = itemVisibility;
                    } else {
                        isVisible = true;
                    }
                } else {
                    isVisible = true;
                }
                menuItem.setVisible(isVisible);
                // Clearing the tint list and using mode DST, which keeps only the icon's own
                // pixels, makes icons show in their own colors instead of the menu tint.
                MenuItemCompat.setIconTintList(menuItem, null);
                PorterDuff.Mode mode = PorterDuff.Mode.DST;
                // SupportMenuItem accepts a tint mode at any API level. Other items only from API
                // 26.
                if (menuItem instanceof SupportMenuItem) {
                    ((SupportMenuItem) menuItem).setIconTintMode(mode);
                } else if (Build.VERSION.SDK_INT >= 26) {
                    menuItem.setIconTintMode(mode);
                }
            }
        }
    }

    public static boolean isAllowedFor(String packageName, String basePackageName) {
        // The app itself is never listed.
        if (packageName.equals(basePackageName)) return false;
        if (packageName.startsWith("chooser://")) {
            String chooserPackages = packageName.substring(10);
            List<String> disallowAppKeys = new Regex("\\|").split(chooserPackages, 0);
            // drop trailing empty entries
            int count = disallowAppKeys.size();
            while (count > 0 && disallowAppKeys.get(count - 1).length() == 0) {
                count--;
            }
            List<String> disallowed = new ArrayList<>(disallowAppKeys.subList(0, count));
            if (disallowed.contains(basePackageName)) return false;
        }
        return true;
    }
}
