// Stand-in for the Maps SDK's MarkerOptions in the form the map code sets it (plain fields).
package maps.model;

import com.google.android.gms.maps.model.LatLng;

import mapmodel.MarkerIcon;

public final class MarkerOptions {
    public LatLng position;
    public String title;
    /** Null draws the default marker. */
    public MarkerIcon icon;
    public float zIndex;
}
