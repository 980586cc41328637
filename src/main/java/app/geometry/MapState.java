package app.geometry;

import maps.model.MarkerOptions;
import maps.model.PolygonOptions;
import maps.model.PolylineOptions;

import java.util.Observable;

public abstract class MapState extends Observable {
    public MarkerOptions cameraState;
    public PolygonOptions layerState;
    public PolylineOptions sourceState;

    /**
     * Every new state starts with its own sub-state objects, and two flags start out true.
     */
    public MapState() {
        this.cameraState = new MarkerOptions();
        (this.sourceState = new PolylineOptions()).clickable = true;
        (this.layerState = new PolygonOptions()).clickable = true;
    }
}
