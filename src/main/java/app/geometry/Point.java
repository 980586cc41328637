/*
 * A Geometry for a single LatLng position that refuses a null coordinate when built and reports
 * its type as Point.
 */
package app.geometry;

import com.google.android.gms.maps.model.LatLng;

public class Point implements Geometry
{
    public final LatLng coordinate;

    public Point(final LatLng coordinate) {
        // Because null is refused here, coordinate is never null on any Point that was
        // constructed.
        if (coordinate != null) {
            this.coordinate = coordinate;
            return;
        }
        throw new IllegalArgumentException("Coordinates cannot be null");
    }

    @Override
    public final String getType() {
        return "Point";
    }

    @Override
    public final String toString() {
        // The result is "Point{", then a newline, " coordinates=" and the LatLng's own string,
        // then a newline, the closing brace and a final newline.
        final StringBuilder sb = new StringBuilder();
        sb.append("Point{\n");
        sb.append(" coordinates=");
        sb.append(this.coordinate);
        sb.append("\n");
        sb.append('}');
        sb.append("\n");
        return sb.toString();
    }
}
