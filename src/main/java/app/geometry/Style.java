package app.geometry;

import maps.model.MarkerOptions;
import maps.model.PolygonOptions;
import maps.model.PolylineOptions;

import java.util.Observable;

public abstract class Style extends Observable {
    public MarkerOptions markerOptions;
    public PolygonOptions polygonOptions;
    public PolylineOptions polylineOptions;

    /**
     * Every new style starts with its own marker, polyline and polygon options; the polyline and
     * polygon ones start out clickable.
     */
    public Style() {
        this.markerOptions = new MarkerOptions();
        (this.polylineOptions = new PolylineOptions()).clickable = true;
        (this.polygonOptions = new PolygonOptions()).clickable = true;
    }
}
