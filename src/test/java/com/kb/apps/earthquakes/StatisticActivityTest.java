/*
 * Checks that StatisticActivity draws stored statistics rows into its bar charts. Rows are written
 * through the DAO on the worker thread and the activity is started. The main looper is then idled
 * until both charts have data, and only then are their bars compared.
 */
package com.kb.apps.earthquakes;

import static database.DbTestSupport.onWorker;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarDataSet;
import com.kb.apps.earthquakes.database.AppDatabase;

import earthquake.data.EarthquakeStat;
import earthquake.data.EarthquakeStatDao;

import host.Device;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StatisticActivityTest {
    @Rule
    public final TestRule device = Device.perTest();

    /**
     * Compares the chart's first data set with the expected counts, exactly, and the x-axis
     * formatter's label for each entry's x. labels must hold at least as many items as counts.
     */
    private static void assertBars(BarChart chart, float[] counts, String... labels) {
        BarDataSet set = chart.getData().getDataSets().get(0);
        assertEquals(counts.length, set.getEntries().size());
        for (int i = 0; i < counts.length; i++) {
            assertEquals(counts[i], set.getEntries().get(i).getY(), 0f);
            assertEquals(labels[i], chart.getXAxis().getValueFormatter().getFormattedValue(set.getEntries().get(i).getX()));
        }
    }

    /** Rows as the stats sync stores them: one bar per month with its count and label, then the current
     *  month's empty entry; a row with an empty list shows only that entry. */
    @Test
    public void chartsShowTheStoredStatistics() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        EarthquakeStatDao dao = AppDatabase.DatabaseProvider.getInstance(app).earthquakeStatDao();
        onWorker(() -> {
            // The first argument picks the chart: magnitude 1 feeds chart1M and magnitude 6 feeds
            // chart6M, as the assertions below show.
            dao.insert(new EarthquakeStat(1, "[{\"count\":3,\"date\":\"2024-01-01\"},{\"count\":5,\"date\":\"2024-02-01\"}]"));
            dao.insert(new EarthquakeStat(6, "[]"));
            return null;
        });

        StatisticActivity activity = Robolectric.buildActivity(StatisticActivity.class).setup().get();
        // The charts fill asynchronously, so this polls up to 500 times 10 ms, about five seconds,
        // idling the looper for posted results. If time runs out, the assertions fail on missing
        // data.
        for (int i = 0; i < 500 && (activity.getBinding().chart1M.getData() == null
                || activity.getBinding().chart6M.getData() == null); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertBars(activity.getBinding().chart1M, new float[]{3, 5, 0}, "Jan", "Feb", "");
        assertBars(activity.getBinding().chart6M, new float[]{0}, "");
    }
}
