// Stand-in for MPAndroidChart (not served): a bar data set, keeping its entries, label and colours.
package j3;

import java.util.List;

public class b_2 {
    public final List<c_2> entries;
    public final String label;
    public List<Integer> a; // colours
    public boolean j = true; // draw values

    public b_2(List<c_2> entries, String label) {
        this.entries = entries;
        this.label = label;
    }
}
