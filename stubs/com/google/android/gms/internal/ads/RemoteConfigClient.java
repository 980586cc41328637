// Stand-in for Firebase Remote Config (not served here), under the name the code calls. Its defaults are the
// app's bundled ones (res/xml/remote_config_defaults.xml) unless a test sets others; it answers the fetch with
// the values that a run or test sets (fetchedConfigs).
package com.google.android.gms.internal.ads;

import android.app.ActivityThread;
import android.content.res.XmlResourceParser;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.kb.apps.earthquakes.R;

import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;

import app.configstore.ConfigContainer;
import app.configstore.ConfigStore;

public final class RemoteConfigClient {

    private static RemoteConfigClient instance;

    public final ConfigStore store = new ConfigStore();

    /** The values the next fetch answers with; while none are set, the fetch fails. */
    public ConfigContainer fetchedConfigs;

    public static synchronized RemoteConfigClient getInstance() {
        if (instance == null) {
            instance = new RemoteConfigClient();
        }
        return instance;
    }

    /** Sets the app's defaults, which stay in force for every key that a fetch lacks. */
    public void initialize() throws Exception {
        if (store.defaultConfigs != null) {
            return;
        }
        JSONObject defaults = new JSONObject();
        XmlResourceParser parser = ActivityThread.currentApplication().getResources().getXml(R.xml.remote_config_defaults);
        String tag = null;
        String key = null;
        for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
            if (event == XmlPullParser.START_TAG) {
                tag = parser.getName();
            } else if (event == XmlPullParser.END_TAG) {
                tag = null;
            } else if (event == XmlPullParser.TEXT && "key".equals(tag)) {
                key = parser.getText();
            } else if (event == XmlPullParser.TEXT && "value".equals(tag)) {
                defaults.put(key, parser.getText());
            }
        }
        parser.close();
        store.defaultConfigs = new ConfigContainer(defaults);
    }

    /** Fetch and activate: the fetched values become the active ones. */
    public Task<Boolean> refresh() {
        if (fetchedConfigs == null) {
            return Tasks.forException(new IllegalStateException("no remote config values to fetch"));
        }
        store.activeConfigs = fetchedConfigs;
        return Tasks.forResult(Boolean.TRUE);
    }
}
