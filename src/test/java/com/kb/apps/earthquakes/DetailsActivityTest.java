/*
 * Opens the details screen for an event saved through DbTestSupport.storeEvent, addressed either
 * by its database id or by its origin id, and reads the rows of its ListView back as "hint|text"
 * strings. Loading is asynchronous, so rows idles the main looper in a loop until the expected row
 * count and text appear, for up to about five seconds. A shadow geocoder can be given an address
 * before the activity starts, which then shows on the location row; an id with no stored event
 * leaves the screen loading.
 */
package com.kb.apps.earthquakes;

import static database.DbTestSupport.storeEvent;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.location.Address;
import android.os.Looper;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.google.android.gms.maps.SupportMapFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import maps.model.MarkerOptions;

import host.Device;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** J7: the details screen for one stored event. */
@RunWith(RobolectricTestRunner.class)
public class DetailsActivityTest {
    @Rule
    public final TestRule device = Device.perTest();

    /**
     * Stores one event 60 minutes old at 35.5, 139.25 with depth 12.34 km and magnitude 5.5, and
     * returns its database id.
     */
    private static long store(long originId) throws Exception {
        return storeEvent(originId, 60, 35.5, 139.25, 12.34, 5.5);
    }

    /**
     * The geocoder answer is set between create and start, so it is in place before the screen is
     * started, resumed and made visible.
     */
    private static ActivityController<DetailsActivity> open(String extra, long value, Address address) {
        ActivityController<DetailsActivity> controller = Robolectric.buildActivity(DetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DetailsActivity.class).putExtra(extra, value)).create();
        if (address != null)
            shadowOf(controller.get().getViewModel().getGeocoder()).setFromLocation(Collections.singletonList(address));
        return controller.start().resume().visible();
    }

    /** The rows' texts once the list has the given number of rows and the last place text is in. */
    private static List<String> rows(DetailsActivity activity, int count, String expected) throws InterruptedException {
        ListView list = activity.findViewById(R.id.details);
        List<String> texts = new ArrayList<>();
        // 500 rounds with a 10 ms sleep give roughly five seconds before the last reading is
        // returned as it stands.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            texts.clear();
            for (int row = 0; list.getAdapter() != null && row < list.getAdapter().getCount(); row++) {
                // Passing no convertView builds each row fresh from the adapter, so rows are read
                // even if they are not laid out.
                View view = list.getAdapter().getView(row, null, list);
                texts.add(((TextView) view.findViewById(R.id.hint)).getText() + "|" + ((TextView) view.findViewById(R.id.text)).getText());
            }
            // Both the row count and the text must match; a timeout still returns the last
            // reading, so the assertion shows what did arrive.
            if (texts.size() == count && String.join("\n", texts).contains(expected))
                break;
            Thread.sleep(10);
        }
        return texts;
    }

    @Test
    public void eventByIdShowsTitleMarkerRowsAndPlace() throws Exception {
        Address address = new Address(Locale.getDefault());
        address.setAddressLine(0, "1 Harbour Road, Yokohama");
        DetailsActivity activity = open("id", store(41), address).get();
        List<String> rows = rows(activity, 5, "Yokohama");

        assertTrue(String.valueOf(activity.getTitle()), String.valueOf(activity.getTitle()).endsWith(", M: 5.5"));
        // The location row's hint is the coordinates at six decimals in the default locale, and
        // its text is the stored place followed by the geocoded address line.
        assertEquals(String.format(Locale.getDefault(), "%.6f, %.6f|near Tokyo\n1 Harbour Road, Yokohama", 35.5, 139.25), rows.get(1));
        assertEquals("Magnitude|5.5", rows.get(2));
        // The stored depth of 12.34 km is shown with one decimal, as 12.3 km.
        assertEquals("Depth|12.3 km", rows.get(3));
        assertEquals("Source|127.0.0.1", rows.get(4));
        assertTrue(rows.get(0).startsWith("Time|"));
        SupportMapFragment map = (SupportMapFragment) activity.getSupportFragmentManager().findFragmentById(R.id.map);
        // The map's first marker carries the same "M: 5.5" label that ends the title.
        assertEquals("M: 5.5", ((MarkerOptions) map.map.markers.get(0).options).title);
        assertEquals(View.GONE, activity.findViewById(R.id.progressBar).getVisibility());
    }

    @Test
    public void eventByOriginIdShowsItsRows() throws Exception {
        store(42);
        // No geocoder answer is given here, so the wait is only for the stored place text.
        DetailsActivity activity = open("origin_id", 42, null).get();
        List<String> rows = rows(activity, 5, "near Tokyo");
        assertEquals("Magnitude|5.5", rows.get(2));
        assertTrue(String.valueOf(activity.getTitle()).endsWith(", M: 5.5"));
        // the rows' link binder takes any spannable text, not only the location row's kind
        SimpleAdapter adapter = (SimpleAdapter) ((ListView) activity.findViewById(R.id.details)).getAdapter();
        // A true result means the binder took the plain SpannableStringBuilder itself.
        assertTrue(adapter.getViewBinder().setViewValue(new TextView(activity), new SpannableStringBuilder("near Tokyo"), ""));
    }

    @Test
    public void unknownIdStaysLoading() throws Exception {
        // Id 999 was never stored, so the wait for one row never succeeds, runs its full five
        // seconds and ends with no rows.
        DetailsActivity activity = open("id", 999, null).get();
        assertEquals(0, rows(activity, 1, "-").size());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.progressBar).getVisibility());
        // While loading, the map's view stays dimmed at half opacity.
        assertEquals(0.5f, activity.getSupportFragmentManager().findFragmentById(R.id.map).getView().getAlpha(), 0f);
    }
}
