// Stand-in for the Maps SDK's PolygonOptions in the form the map code sets it (plain fields).
package maps.model;

public final class PolygonOptions {
    public boolean clickable;
}
