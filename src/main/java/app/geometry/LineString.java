/*
 * A Geometry that holds an ordered list of LatLng points, reports its type as LineString and
 * prints a multi-line debug string.
 */
package app.geometry;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class LineString implements Geometry<List<LatLng>> {
    public final List<LatLng> coordinates;

    public LineString(final ArrayList coordinates) {
        // The cast keeps the caller's list object itself, so later changes the caller makes to
        // that list show through this field.
        this.coordinates = (List<LatLng>)coordinates;
    }

    @Override
    public final String getType() {
        return "LineString";
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("LineString{\n");
        sb.append(" coordinates=");
        sb.append(this.coordinates);
        sb.append("\n");
        sb.append('}');
        sb.append("\n");
        return sb.toString();
    }
}
