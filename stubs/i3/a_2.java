// Stand-in for MPAndroidChart (not served): one chart component type (axis, legend, description)
// with the fields the app sets; BarChart reads them when it draws.
package i3;

public class a_2 {
    public boolean a = true; // enabled
    public k3.c_2 f; // label formatter
    public boolean o = true; // grid lines
    public boolean v; // custom minimum set
    public float w; // maximum
    public float x; // minimum
    public float y; // range
    public int A; // x-axis position
}
