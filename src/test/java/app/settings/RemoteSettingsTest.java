/*
 * Tests the remote settings path, where a view model and a repository expose a map of string
 * settings seeded from the bundled defaults and then merged with a fetched remote config. setUp
 * clears the repository singleton and the client's fetched and active configs, so each test starts
 * from the defaults alone. The merge shows up only after the main looper runs: the repository
 * first shows the defaults, then the fetched values, and keys the fetch lacks keep their default
 * values.
 */
package app.settings;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.google.android.gms.internal.ads.RemoteConfigClient;

import java.util.Map;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.configstore.ConfigContainer;

@RunWith(RobolectricTestRunner.class)
public class RemoteSettingsTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Without this reset a repository built by an earlier test would be handed back.
        RemoteConfigRepository.instance = null;
        RemoteConfigClient.getInstance().fetchedConfigs = null;
        RemoteConfigClient.getInstance().store.activeConfigs = null;
    }

    @Test
    public void viewModelCarriesTheDefaultsXml() throws Exception {
        Map<String, String> settings = new RemoteConfigViewModel(app).settings.getValue();
        // The defaults hold seven keys, and the merged map keeps that count.
        assertEquals(7, settings.size());
        assertEquals("[]", settings.get("applications"));
        assertEquals("3", settings.get("ads_com_kb_apps_earthquakes_adScreenInterval"));
    }

    @Test
    public void fetchedValuesReplaceTheDefaultsAndKeysTheFetchLacksKeepThem() throws Exception {
        RemoteConfigClient.getInstance().fetchedConfigs = new ConfigContainer(new JSONObject().put("applications", "[{}]"));

        RemoteConfigRepository repository = new RemoteConfigRepository(app);
        // Straight after construction the fetched value has not been merged yet.
        assertEquals("[]", repository.settings.getValue().get("applications"));
        shadowOf(Looper.getMainLooper()).idle();
        Map<String, String> settings = repository.settings.getValue();
        assertEquals(7, settings.size());
        assertEquals("[{}]", settings.get("applications"));
        // The banner key is absent from the fetch, so its default stays.
        assertEquals("banner-primary", settings.get("ads_com_kb_apps_earthquakes_bannerPrimary"));
    }
}
