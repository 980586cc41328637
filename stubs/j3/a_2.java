// Stand-in for MPAndroidChart (not served): bar data holding the data sets and the bar width.
package j3;

import java.util.Arrays;
import java.util.List;

public class a_2 {
    public final List<b_2> dataSets;
    public float j = 0.85f; // bar width in x units

    public a_2(b_2... dataSets) {
        this.dataSets = Arrays.asList(dataSets);
    }
}
