package app.geometry;

import c6.g_2;
import c6.j_2;
import c6.l_2;

import java.util.Observable;

public abstract class MapState extends Observable {
    public g_2 cameraState;
    public j_2 layerState;
    public l_2 sourceState;

    /**
     * Every new state starts with its own sub-state objects, and two flags start out true.
     */
    public MapState() {
        this.cameraState = new g_2();
        (this.sourceState = new l_2()).y = true;
        (this.layerState = new j_2()).A = true;
    }
}
