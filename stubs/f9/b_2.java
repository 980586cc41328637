package f9;

import com.google.firebase.abt.AbtException;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

// Stand-in: Remote Config's instance parts that its activate continuation uses: the fetched-configs cache (d)
// and the A/B testing experiments (b, absent when A/B testing is not there).
public final class b_2 {
    public final g9.d_2 d = new g9.d_2();
    public Experiments b;

    /** Each experiment of the JSON array as a map of its values. */
    public static List<Map<String, String>> c(JSONArray experiments) throws JSONException {
        List<Map<String, String>> list = new ArrayList<>();
        for (int i = 0; i < experiments.length(); i++) {
            JSONObject experiment = experiments.getJSONObject(i);
            Map<String, String> map = new HashMap<>();
            Iterator<String> keys = experiment.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                map.put(key, experiment.getString(key));
            }
            list.add(map);
        }
        return list;
    }

    /** firebase-abt's experiment store: b replaces all running experiments. */
    public static final class Experiments {
        public List<Map<String, String>> running = new ArrayList<>();

        public void b(List<Map<String, String>> experiments) throws AbtException {
            running = experiments;
        }
    }
}
