// Stand-in for maps-utils' GeoJSON line-string style: the polyline options a layer draws lines with.
package app.geometry;

public final class LineStringStyle extends Style {
    public void setColor(int color) {
        polylineOptions.color = color;
    }
}
