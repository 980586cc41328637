package g9;

import org.json.JSONArray;

// Stand-in: Remote Config's fetched config container, read for its A/B experiments (d).
public final class e_2 {
    public final JSONArray d;

    public e_2(JSONArray abtExperiments) {
        d = abtExperiments;
    }
}
