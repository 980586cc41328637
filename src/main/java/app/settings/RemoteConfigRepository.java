/*
 * Holds the app's settings as a live string map, filled when the repository is built. With the
 * firebase-app metadata flag set, it reads merged remote and default values through
 * collectRemoteValues and then starts a refresh whose completion goes to SettingsUpdateListener.
 * Without the flag, the map is parsed from the bundled remote_config_defaults XML.
 * RemoteConfigViewModel creates the repository once under LOCK and stores it in instance.
 */
package app.settings;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.XmlResourceParser;
import android.os.Build;

import androidx.lifecycle.MutableLiveData;
import androidx.preference.Preference;
import androidx.preference.PreferenceDialogFragmentCompat;

import com.solvivex.toolkitx.view.preference.TimePickerDialogFragment;
import com.solvivex.toolkitx.view.preference.TimePickerPreference;

import kotlin.collections.MapsKt;
import com.google.android.gms.internal.ads.RemoteConfigClient;
import kotlin.jdk7.AutoCloseableKt;
import com.kb.apps.earthquakes.R;

import app.ads2.SettingsUpdateListener;

import app.configapi.ConfigResult;

import app.configstore.ConfigContainer;
import app.configstore.ConfigStore;
import app.configstore.ConfigValue;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import app.listeners.ConfigListener;


import org.json.JSONException;

import logging.Logger;

public final class RemoteConfigRepository {

    /**
     * Empty type used as the monitor for creating the shared instance.
     */
    public static final class Lock {
    }
    public static final Lock LOCK = new Lock();
    /**
     * Volatile so a fully built repository is visible to threads that read it outside the lock.
     */
    public static volatile RemoteConfigRepository instance;

    /** The dialog fragment of each custom preference type (SettingsFragment.onDisplayPreferenceDialog). */
    public static final Map<Class<? extends Preference>, Class<? extends PreferenceDialogFragmentCompat>> dialogAdapter =
            Collections.singletonMap(TimePickerPreference.class, TimePickerDialogFragment.class);

    public static final LinkedHashMap<String, String> cachedDefaults = new LinkedHashMap<>();
    /**
     * Starts as an empty map, so observers see an empty map until a source has been read, and keep
     * seeing it if Firebase initialization fails.
     */
    public final MutableLiveData<Map<String, String>> settings;

    public RemoteConfigRepository(Application application) throws Exception {
        Logger.info("init empty settings map");
        settings = new MutableLiveData<>(MapsKt.emptyMap());

        Context context = application.getApplicationContext();
        ApplicationInfo app;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            app = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.ApplicationInfoFlags.of(PackageManager.GET_META_DATA));
        } else {
            app = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
        }
        // A missing flag reads as false and selects the XML path.
        Boolean hasFirebase = app.metaData.getBoolean("firebase-app");
        if (hasFirebase) {
            Logger.info("init remote configuration with default options");
            try {
                // Any exception from initialization, reading or starting the refresh is logged and
                // leaves settings as they were at that point: empty if it failed before setValue.
                RemoteConfigClient.getInstance().initialize();

                Map<String, String> remoteValues = collectRemoteValues();
                settings.setValue(remoteValues);
                RemoteConfigClient.getInstance().refresh().addOnCompleteListener(new SettingsUpdateListener(this));
            } catch (Exception ignored) {
                Logger.warn("cannot initialize Firebase Remote Config, skip it");
            }
        } else {
            // Without Firebase the settings come from the bundled defaults resource.
            Map<String, String> values = new LinkedHashMap<>();
            Context baseContext = application.getBaseContext();
            XmlResourceParser parser = baseContext.getResources().getXml(R.xml.remote_config_defaults);
            // Carries the first failure into closeFinally, which closes the parser and attaches
            // any close error to that failure as suppressed rather than replacing it.
            Throwable th = null;
            try {
                int event = parser.next();
                String key = null;
                String value = null;

                // The text after a key or value start tag is kept until the closing entry tag,
                // which stores the pair. Example: <entry><key>a</key><value>1</value></entry>
                // gives a=1, and a repeated key replaces the earlier value but keeps its first
                // position.
                while (event != XmlResourceParser.END_DOCUMENT) {
                    if (event == XmlResourceParser.START_TAG) {
                        String tag = parser.getName();
                        if ("key".equals(tag)) {
                            parser.next();
                            key = parser.getText();
                        } else if ("value".equals(tag)) {
                            parser.next();
                            value = parser.getText();
                        }
                    }

                    if (event == XmlResourceParser.END_TAG && "entry".equals(parser.getName())) {
                        if (key != null) {
                            values.put(key, value == null ? "" : value);
                        }
                    }

                    event = parser.next();
                }
            } catch (Throwable failure) {
                th = failure;
                throw failure;
            } finally {
                AutoCloseableKt.closeFinally(parser, th);
            }

            settings.setValue(values);
        }
    }

    /**
     * Builds a key-to-string map over every key in the active and default configs. The active
     * value is used when present, otherwise the default, otherwise an empty string. Reading an
     * active value also schedules onUpdate on each registered listener through the store's
     * executor.
     */
    public static LinkedHashMap<String, String> collectRemoteValues() {
        ConfigStore configCache = RemoteConfigClient.getInstance().store;

        // A set, so a key present in both configs is resolved once.
        Set<String> keys = new HashSet<String>();
        keys.addAll(ConfigStore.getKeys(configCache.activeConfigs));
        keys.addAll(ConfigStore.getKeys(configCache.defaultConfigs));

        Map<String, ConfigValue> result = new HashMap<>();
        for (String key : keys) {
            ConfigContainer container = ConfigStore.getContainer(configCache.activeConfigs);
            String str = null;
            if (container != null) {
                try {
                    // A JSONException here leaves str null, so the default config is tried next.
                    str = container.configs.getString(key);
                } catch (JSONException ignored) {
                }
            }

            // Active values win over defaults; listeners are told about every active value read.
            ConfigValue value;
            if (str != null) {
                ConfigContainer container2 = ConfigStore.getContainer(configCache.activeConfigs);
                if (container2 != null) {
                    // The listener set's monitor is held only while the tasks are handed out; each
                    // callback itself runs on the executor, not in this loop.
                    synchronized (configCache.listeners) {
                        for (ConfigListener listener : (HashSet<ConfigListener>) configCache.listeners) {
                            configCache.executor.execute(() -> listener.onUpdate(key, container2));
                        }
                    }
                }
                value = new ConfigValue(str, 2);
            } else {
                ConfigContainer container2 = ConfigStore.getContainer(configCache.defaultConfigs);
                String str2 = null;
                if (container2 != null) {
                    try {
                        str2 = container2.configs.getString(key);
                    } catch (JSONException ignored2) {
                    }
                }

                if (str2 != null) {
                    value = new ConfigValue(str2, 1);
                } else {
                    String format = String.format(
                            "No value of type '%s' exists for parameter key '%s'.",
                            "FirebaseRemoteConfigValue",
                            key
                    );
                    // Keys with neither value still appear in the result, as an empty string.
                    value = new ConfigValue("", 0);
                }
            }

            result.put(key, value);
        }

        // Each value is read back as a ConfigResult and flattened with asString; the order follows
        // the HashMap's iteration, not the config sources.
        LinkedHashMap remoteValues = new LinkedHashMap(MapsKt.mapCapacity(result.size()));
        for (Map.Entry entry : result.entrySet()) {
            String key = (String) entry.getKey();
            ConfigResult configResult = (ConfigResult) entry.getValue();
            remoteValues.put(key, configResult.asString());
        }
        return remoteValues;
    }
}
