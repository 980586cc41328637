package earthquake.data;

import android.content.Context;

import com.kb.apps.earthquakes.R;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;

import org.json.JSONObject;

import v9.n_2;

public final class BoundariesLoader {
    /**
     * Parses the boundaries raw resource as JSON and draws its features on the map. Any exception
     * goes to vc.a_2.a.c and is not rethrown.
     */
    public static void addTectonicBoundaries(Context context, a6.a_2 map) {
        try {
            InputStream openRawResource = context.getResources().openRawResource(R.raw.boundaries);
            StringBuilder sb = new StringBuilder();
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(openRawResource));
            while (true) {
                String readLine = bufferedReader.readLine();
                if (readLine == null) {
                    break;
                }
                // Lines are joined without separators. JSON strings cannot hold raw newlines, so
                // parsing is unaffected.
                sb.append(readLine);
            }
            bufferedReader.close();
            v9.i_2 boundaryCollection = new v9.i_2(new JSONObject(sb.toString()));
            HashMap hashMap = new HashMap();
            for (v9.b_2 boundaryFeature : boundaryCollection.a) {
                // Every feature maps to a null value.
                hashMap.put(boundaryFeature, null);
            }
            n_2 boundaryOverlay = new n_2(map, hashMap);
            boundaryOverlay.e.b(e0.a_2.b(context, R.color.colorTectonicBoundsLineString));
            // The c flag keeps the features from being added more than once to this overlay.
            if (!boundaryOverlay.c) {
                boundaryOverlay.c = true;
                for (u9.b_2 feature : boundaryOverlay.b.keySet()) {
                    boundaryOverlay.e((v9.b_2) feature);
                }
            }
        } catch (Exception e) {
            vc.a_2.a.c(e);
        }
    }
}
