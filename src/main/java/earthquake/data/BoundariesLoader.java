/*
 * Reads the boundaries raw resource as text, parses it as GeoJSON, and adds every parsed feature
 * to the map through a new renderer whose line-string color comes from a color resource. All steps
 * share one try block, so a read or parse failure adds nothing to the map and is only logged.
 */
package earthquake.data;

import android.content.Context;

import com.kb.apps.earthquakes.R;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;

import org.json.JSONObject;

import app.geometry.Feature;
import app.geometry.GeoJsonParser;
import app.geometry.GeoJsonRenderer;

import androidx.core.content.ContextCompat;

import maps.api.GoogleMap;
import timber.log.Timber;

public final class BoundariesLoader {
    /**
     * Parses the boundaries raw resource as JSON and draws its features on the map. Any exception
     * goes to Timber.e and is not rethrown.
     */
    public static void loadBoundaries(Context context, GoogleMap map) {
        try {
            InputStream openRawResource = context.getResources().openRawResource(R.raw.boundaries);
            StringBuilder sb = new StringBuilder();
            // readLine strips line breaks, so the whole resource is handed to JSONObject as one
            // line of text.
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(openRawResource));
            while (true) {
                String readLine = bufferedReader.readLine();
                if (readLine == null) {
                    break;
                }
                sb.append(readLine);
            }
            bufferedReader.close();
            GeoJsonParser boundaryCollection = new GeoJsonParser(new JSONObject(sb.toString()));
            // Each parsed feature becomes a key mapped to null, and the renderer takes this map as
            // its feature set.
            HashMap hashMap = new HashMap();
            for (Feature boundaryFeature : boundaryCollection.features) {
                hashMap.put(boundaryFeature, null);
            }
            GeoJsonRenderer boundaryOverlay = new GeoJsonRenderer(map, hashMap);
            // The style color is set on the renderer before the features are added below.
            boundaryOverlay.lineStringStyle.setColor(ContextCompat.getColor(context, R.color.colorTectonicBoundsLineString));
            // The layerOnMap flag keeps the features from being added more than once to this overlay.
            if (!boundaryOverlay.layerOnMap) {
                boundaryOverlay.layerOnMap = true;
                for (Feature feature : boundaryOverlay.features.keySet()) {
                    boundaryOverlay.addFeature(feature);
                }
            }
        } catch (Exception e) {
            Timber.e(e);
        }
    }
}
