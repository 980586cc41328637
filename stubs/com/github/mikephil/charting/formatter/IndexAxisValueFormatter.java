// Stand-in for MPAndroidChart (not served): axis labels by index.
package com.github.mikephil.charting.formatter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class IndexAxisValueFormatter {
    private final List<String> labels;

    public IndexAxisValueFormatter(Collection<String> labels) {
        this.labels = new ArrayList<>(labels);
    }

    public String getFormattedValue(float value) {
        int index = Math.round(value);
        // Fractions round to a label here; MPAndroidChart returns empty.
        return index >= 0 && index < labels.size() ? labels.get(index) : "";
    }
}
