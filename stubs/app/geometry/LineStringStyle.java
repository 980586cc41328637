// Stand-in for maps-utils' GeoJSON line-string style: the polyline options a layer draws lines with.
package app.geometry;

public final class LineStringStyle extends MapState {
    public void setColor(int color) {
        sourceState.color = color;
    }
}
