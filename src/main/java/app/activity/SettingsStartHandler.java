/*
 * Runs when the settings model signals its start and does two jobs in order. First, in
 * non-debuggable builds on screens that have a navigation drawer, it configures the shared rating
 * singleton, records the install date and counts this start in the rating preferences. It shows a
 * rate dialog once the launch-count and days-since-install limits are both met and a day has
 * passed since the last reminder. Then it runs every registered startup callback, whether or not
 * the rating step ran.
 */
package app.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import app.rating.RatingButtonListener;
import app.settings.RemoteConfigViewModel;
import app.startup.StartupCallbacks;
import com.kb.apps.earthquakes.R;
import hotchemi.android.rate.AppRate;
import hotchemi.android.rate.DialogOptions;
import hotchemi.android.rate.LaterButtonListener;
import hotchemi.android.rate.NeverButtonListener;
import hotchemi.android.rate.OnClickButtonListener;
import hotchemi.android.rate.RateButtonListener;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Date;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import timber.log.Timber;

public final class SettingsStartHandler extends Lambda implements Function1 {

    public final BaseNavigationActivity activity;

    public SettingsStartHandler(BaseNavigationActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object p0) {
        Boolean it = (Boolean) p0;
        Timber.d(activity.getPackageName() + "/" + activity.getScreenName() + " settings model - start live data update");
        BaseNavigationActivity host = activity;
        String activityName = activity.getScreenName();
        // Only activities that report a navigation drawer take part in rating.
        boolean canRateOnGooglePlay = this.activity.hasNavigationDrawer();
        Intrinsics.checkNotNullParameter(activityName, "activityName");
        // Starts true and is cleared when the package info is null or lacks the debuggable bit; if
        // the package lookup throws, isDebuggable keeps its false default and the rating step goes
        // ahead.
        boolean flagDebuggable = true;
        boolean isDebuggable = false;
        try {
            PackageInfo packageInfo = host.getPackageManager().getPackageInfo(host.getApplication().getPackageName(), PackageManager.GET_CONFIGURATIONS);
            if (packageInfo == null || (packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_DEBUGGABLE) == 0) {
                flagDebuggable = false;
            }
            isDebuggable = flagDebuggable;
        } catch (PackageManager.NameNotFoundException e) {
            // treated as not debuggable
        }
        if (!isDebuggable && canRateOnGooglePlay) {
            // Double-checked creation: the outer test skips locking once the singleton exists, and
            // the inner test stops two threads from both creating it.
            if (AppRate.singleton == null) {
                synchronized (AppRate.class) {
                    if (AppRate.singleton == null) {
                        AppRate.singleton = new AppRate(host);
                    }
                }
            }
            AppRate rateManager = AppRate.singleton;
            // Both limits come from integer resources and are written to the singleton on every
            // call, so the checks below use the current resource values.
            rateManager.installDays = host.getResources().getInteger(R.integer.app_rate_days_limit);
            rateManager.launchTimes = host.getResources().getInteger(R.integer.app_rate_times_limit);
            RatingButtonListener ratingListener = new RatingButtonListener(activityName);
            DialogOptions rateOptions = rateManager.options;
            rateOptions.getClass();
            // Held weakly, so the listener read back for the dialog may be null once collected.
            rateOptions.listener = new WeakReference<>(ratingListener);
            Context context = rateManager.context;
            // The install date is stored only when absent (read as 0), so the first qualifying
            // start fixes it and later starts keep it.
            if (context.getSharedPreferences("android_rate_pref_file", Context.MODE_PRIVATE).getLong("android_rate_install_date", 0) == 0) {
                SharedPreferences.Editor installDateEditor = context.getSharedPreferences("android_rate_pref_file", Context.MODE_PRIVATE).edit();
                installDateEditor.putLong("android_rate_install_date", new Date().getTime());
                installDateEditor.apply();
            }
            // Each qualifying start adds one to the stored launch count; for example, a stored 4
            // becomes 5.
            int launchTimes = context.getSharedPreferences("android_rate_pref_file", Context.MODE_PRIVATE).getInt("android_rate_launch_times", 0) + 1;
            SharedPreferences.Editor launchTimesEditor = context.getSharedPreferences("android_rate_pref_file", Context.MODE_PRIVATE).edit();
            launchTimesEditor.putInt("android_rate_launch_times", launchTimes);
            launchTimesEditor.apply();
            AppRate.singleton.getClass();
            AppRate appRate = AppRate.singleton;
            Context rateContext = appRate.context;
            boolean shouldShowDialog;
            boolean isAgreeShowDialog = rateContext.getSharedPreferences("android_rate_pref_file", Context.MODE_PRIVATE).getBoolean("android_rate_is_agree_show_dialog", true);
            // No dialog while the count is below the launch limit or the user has turned the
            // dialog off. With a limit of 5, the fifth counted start is the first that can pass.
            if ((rateContext.getSharedPreferences("android_rate_pref_file", Context.MODE_PRIVATE).getInt("android_rate_launch_times", 0) >= appRate.launchTimes ? 1 : 0) == 0 || !isAgreeShowDialog) {
                shouldShowDialog = false;
            } else {
                long installDate = rateContext.getSharedPreferences("android_rate_pref_file", Context.MODE_PRIVATE).getLong("android_rate_install_date", 0);
                int rateDaysLimit = appRate.installDays;
                long currentTime = new Date().getTime();
                // Days are converted to milliseconds in long arithmetic, so large limits do not
                // overflow int. For a limit of 3, the install must be at least 259,200,000 ms old.
                if ((currentTime - installDate >= ((long) rateDaysLimit) * 24 * 60 * 60 * 1000 ? 1 : 0) != 0) {
                    long remindInterval = rateContext.getSharedPreferences("android_rate_pref_file", Context.MODE_PRIVATE).getLong("android_rate_remind_interval", 0);
                    // A stored reminder time of 0 passes this one-day (86,400,000 ms) check; any
                    // other stored time blocks the dialog until a day after it.
                    if ((new Date().getTime() - remindInterval >= 24 * 60 * 60 * 1000 ? 1 : 0) != 0) {
                        shouldShowDialog = true;
                    } else {
                        shouldShowDialog = false;
                    }
                } else {
                    shouldShowDialog = false;
                }
            }
            if (shouldShowDialog) {
                AppRate dialogAppRate = AppRate.singleton;
                dialogAppRate.getClass();
                // A finishing activity cannot host a dialog window, so the dialog is skipped in
                // that case.
                if (!host.isFinishing()) {
                    AlertDialog.Builder builder;
                    // API levels 21 and 22 get a dedicated dialog style; all other levels use the
                    // default theme.
                    if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP || Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP_MR1) {
                        builder = new AlertDialog.Builder(host, R.style.CustomLollipopDialogStyle);
                    } else {
                        builder = new AlertDialog.Builder(host);
                    }
                    DialogOptions dialogOptions = dialogAppRate.options;
                    dialogOptions.getClass();
                    builder.setMessage(host.getString(R.string.rate_dialog_message));
                    builder.setTitle(host.getString(R.string.rate_dialog_title));
                    // Not cancelable, so the dialog closes only through one of its three buttons.
                    builder.setCancelable(false);
                    Reference refRateListener = dialogOptions.listener;
                    // The listener read here is passed unchanged to all three buttons.
                    OnClickButtonListener rateListener = refRateListener != null ? (OnClickButtonListener) refRateListener.get() : null;
                    builder.setPositiveButton(
                            host.getString(R.string.rate_dialog_ok),
                            new RateButtonListener(dialogOptions, host, rateListener)
                    );
                    builder.setNeutralButton(
                            host.getString(R.string.rate_dialog_cancel),
                            new LaterButtonListener(host, rateListener)
                    );
                    builder.setNegativeButton(
                            host.getString(R.string.rate_dialog_no),
                            new NeverButtonListener(host, rateListener)
                    );
                    builder.create().show();
                }
            }
        }
        // Runs after the rating step on every path, in the order of the callbacks list.
        StartupCallbacks callbacksConfig = (StartupCallbacks) StartupCallbacks.instance.getValue();
        callbacksConfig.getClass();
        for (SettingsStartCallback callbackConfig : (ArrayList<SettingsStartCallback>) callbacksConfig.callbacks) {
            callbackConfig.run();
        }
        return Unit.INSTANCE;
    }
}
