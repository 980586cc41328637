package app.launcher;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

import app.actions.MenuAction;
import app.actions.UniqueItems;

import logging.Logger;

import store.PackageUriBuilder;

import kotlin.text.StringsKt;
import kotlin.text.Regex;

public final class AppLauncher {

    public static Intent resolveIntent(Context context, Intent extras, String name) {
        if (name.startsWith("http://") || name.startsWith("https://")) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(name));
            return intent;
        } else if (name.startsWith("chooser://")) {
            String targetKey = name.substring(10);
            List<Intent> intents = new ArrayList<>();
            for (Object item : new Regex("\\|").split(targetKey, 0)) {
                String packageName = (String) item;
                if (!StringsKt.isBlank(packageName)) {
                    intents.add(createPackageIntent(context, extras, packageName));
                }
            }
            // prefer the first intent that targets an installed package
            Intent best = null;
            // Only a strictly higher score replaces best, so the first intent with a package wins,
            // and otherwise the first intent overall; an empty or all-blank list returns null.
            int bestScore = 0;
            for (Intent intent : intents) {
                int score = intent.getPackage() != null ? 1 : 0;
                if (best == null || bestScore < score) {
                    best = intent;
                    bestScore = score;
                }
            }
            return best;
        } else {
            return createPackageIntent(context, extras, name);
        }
    }

    public static Intent createPackageIntent(Context context, Intent extras, String packageName) {
        // getLaunchIntentForPackage gives null when the package has no launch activity; extras are
        // merged only into such a launch intent.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent != null) {
            if (extras != null) {
                intent.putExtras(extras);
            }
        } else {
            // Fallback for packages without a launch intent: a view intent on the URI that
            // PackageUriBuilder builds from the target and this app's own package name. No package
            // is set on it, so it scores 0 in the chooser.
            intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(PackageUriBuilder.build(packageName, context.getPackageName()));
        }
        return intent;
    }

    public static void launchApp(Context context, String name) {
        try {
            Intent intent = resolveIntent(context, null, name);
            // null comes only from an empty chooser list, and in that case nothing starts.
            if (intent != null) {
                // The flag lets the activity start from a context that is not an activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        } catch (ActivityNotFoundException e) {
            Logger.error(e, "cannot launch application for ".concat(name));
        }
    }

    @SuppressLint("MissingPermission")
    public static boolean runAppAction(Context context, int viewId, String origin) {
        // Returns true whenever some item has this id, even if its action is null, so callers can
        // treat the view id as handled.
        boolean found = false;
        // Every element of UniqueItems.items is cast to AppAction, so an element of another type
        // throws ClassCastException.
        for (Object item : UniqueItems.items) {
            if (((AppAction) item).itemResId == viewId) {
                found = true;
                break;
            }
        }
        if (found) {
            AppAction itemAction = null;
            for (Object item : UniqueItems.items) {
                if (((AppAction) item).itemResId == viewId) {
                    itemAction = (AppAction) item;
                    break;
                }
            }
            if (itemAction != null) {
                MenuAction actionRunnable = itemAction.actionRunnable;
                if (actionRunnable != null) {
                    actionRunnable.perform(context, origin);
                }
            }
            return true;
        } else {
            return false;
        }
    }
}
