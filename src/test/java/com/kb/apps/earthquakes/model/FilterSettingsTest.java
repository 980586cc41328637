/*
 * Checks that filter positions stored in Hawk, and a sort order saved through
 * FilterSettings.save(), are read back by a new FilterSettings instance, together with its summary
 * text.
 */
package com.kb.apps.earthquakes.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.orhanobut.hawk.Hawk;

import earthquake.data.SortField;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FilterSettingsTest {
    @Test
    public void savedPositionsAndSortOrderComeBackInTheNextSettings() {
        Application app = RuntimeEnvironment.getApplication();
        Hawk.put("filter.depth", 1);
        Hawk.put("filter.distance", 0);
        FilterSettings saved = new FilterSettings(app);
        saved.setSortingType(SortField.DEPTH);
        saved.save();

        FilterSettings settings = new FilterSettings(app);
        // Depth position 1 gives 10 km. Distance position 0 gives 250000 in metres, which the
        // summary shows as 250.0 km. The magnitude limit 4.0 is used with no magnitude stored
        // here.
        assertEquals(10.0, settings.getDepthLimit(), 0);
        assertEquals(250000.0, settings.getDistanceLimit(), 0);
        assertEquals(4.0, settings.getMagnitudeLimit(), 0);
        assertEquals(SortField.DEPTH, settings.getSortingType());
        String summary = settings.formatSummary(app);
        assertTrue(summary, summary.startsWith("Magnitude: 4.0+; Distance: <250.0 km; Depth: <10.0 km;"));
    }
}
