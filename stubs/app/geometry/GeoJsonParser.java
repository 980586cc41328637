// Stand-in for maps-utils' GeoJSON parser (its served form builds its own feature types): reads a
// FeatureCollection into the project's data-layer Features, with LineString geometries.
package app.geometry;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class GeoJsonParser {
    public final ArrayList<Feature> features = new ArrayList<>();

    public GeoJsonParser(JSONObject collection) throws JSONException {
        JSONArray array = collection.getJSONArray("features");
        for (int i = 0; i < array.length(); i++) {
            JSONObject feature = array.getJSONObject(i);
            HashMap<String, String> properties = new HashMap<>();
            JSONObject json = feature.optJSONObject("properties");
            if (json != null) {
                for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    properties.put(key, json.isNull(key) ? null : json.get(key).toString());
                }
            }
            features.add(new Feature(geometry(feature.optJSONObject("geometry")),
                    feature.has("id") ? feature.get("id").toString() : null, properties));
        }
    }

    /** A LineString, or null for a missing or other geometry. */
    private static Geometry geometry(JSONObject geometry) throws JSONException {
        // Only LineString is built here; other types, which the library's parser also builds
        // (Point, Polygon, the Multi kinds, GeometryCollection), leave the feature's geometry
        // null.
        if (geometry == null || !"LineString".equals(geometry.optString("type"))) {
            return null;
        }
        JSONArray coordinates = geometry.getJSONArray("coordinates");
        ArrayList<LatLng> points = new ArrayList<>();
        for (int i = 0; i < coordinates.length(); i++) {
            JSONArray point = coordinates.getJSONArray(i);
            points.add(new LatLng(point.getDouble(1), point.getDouble(0)));
        }
        return new LineString(points);
    }
}
