// Stand-in for MPAndroidChart (not served): a bar entry, x and y.
package j3;

public class c_2 {
    public final float x;
    public final float y;

    public c_2(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
