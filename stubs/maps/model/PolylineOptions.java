// Stand-in for the Maps SDK's PolylineOptions in the form the map code sets it (plain fields).
package maps.model;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public final class PolylineOptions {
    public final List<LatLng> points = new ArrayList<>();
    public int color = 0xff000000;
    public boolean clickable;
}
