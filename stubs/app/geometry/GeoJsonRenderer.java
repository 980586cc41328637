// Stand-in for maps-utils' GeoJSON renderer: draws a layer's LineString features as polylines in its
// line-string style and keeps each feature's polyline.
package app.geometry;

import java.util.HashMap;

import maps.api.GoogleMap;
import maps.model.PolylineOptions;

public final class GeoJsonRenderer {
    public final GoogleMap map;
    public final HashMap<Feature, Object> features;
    public final LineStringStyle lineStringStyle = new LineStringStyle();
    public boolean layerOnMap;

    public GeoJsonRenderer(GoogleMap map, HashMap<Feature, Object> features) {
        this.map = map;
        this.features = features;
    }

    public void addFeature(Feature feature) {
        if (feature.geometry instanceof LineString) {
            PolylineOptions options = new PolylineOptions();
            options.points.addAll(((LineString) feature.geometry).coordinates);
            options.color = lineStringStyle.polylineOptions.color;
            options.clickable = lineStringStyle.polylineOptions.clickable;
            features.put(feature, map.addPolyline(options));
        }
    }
}
