// Stand-in for MPAndroidChart (not served): axis labels by index.
package k3;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class c_2 {
    public final List<String> labels;

    public c_2(Collection<String> labels) {
        this.labels = new ArrayList<>(labels);
    }

    public String getFormattedValue(float value) {
        int index = Math.round(value);
        return index >= 0 && index < labels.size() ? labels.get(index) : "";
    }
}
