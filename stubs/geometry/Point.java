// Stand-in for maps-utils' projected point (geometry.Point): a position in the clustering plane.
package geometry;

public final class Point {
    public final double x;
    public final double y;

    public Point(double x, double y) {
        this.x = x;
        this.y = y;
    }
}
