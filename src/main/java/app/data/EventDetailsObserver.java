/*
 * Plays two roles, chosen by what target holds. As a SQL function it groups cursor rows into a map
 * from id to a set of sender records. As a LiveData observer it renders a DetailsActivity from an
 * Earthquake. The target must match the role being used, or the cast fails.
 */
package app.data;

import android.content.Context;
import android.database.Cursor;

import androidx.lifecycle.Observer;

import com.google.android.gms.maps.SupportMapFragment;
import com.kb.apps.earthquakes.DetailsActivity;
import com.kb.apps.earthquakes.R;
import com.kb.apps.earthquakes.model.EarthquakeEvent;
import app.location.EarthquakeMarkerCallback;
import earthquake.data.Earthquake;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

public final class EventDetailsObserver implements DatabaseHelper.SqlFunction, Observer {

    public final Object target;

    public EventDetailsObserver(Object target) {
        this.target = target;
    }

    @Override
    public final Object apply(Object obj) {
        // The target must be a Map. It is filled in place and apply returns null, so callers read
        // the results from the map they passed in.
        Map map = (Map)this.target;
        Cursor cursor = (Cursor)obj;


        while (cursor.moveToNext()) {
                long id = cursor.getLong(0);
                // The id autoboxes to Long, so only Long keys match. Example: rows (7,a,b) and
                // (7,c,d) give {7 -> {record(a,b), record(c,d)}}, with the set created on the
                // first row for 7.
                Set set = (Set)map.get(id);
                if (set == null) {
                    set = new HashSet();
                    map.put(id, set);
                }

                // Column 0 is the id; columns 1 and 2 become the record's two strings.
                set.add(new DatabaseHelper.SenderRecord(cursor.getString(1), cursor.getString(2)));
            }


        return null;
    }


    @Override
    public final void onChanged(Object obj) {

        DetailsActivity detailsActivity = (DetailsActivity)this.target;
        Earthquake earthquake = (Earthquake)obj;
        Intrinsics.checkNotNullParameter(detailsActivity, "this$0");
        // A null emission leaves the title, map and details as they were.
        if (earthquake != null) {
            EarthquakeEvent event = EarthquakeEvent.Factory.fromEntity(earthquake);
            Context baseContext = detailsActivity.getBaseContext();
            Intrinsics.checkNotNullExpressionValue(baseContext, "baseContext");
            String timeAndDate = event.formatTimeAndDate(baseContext);
            // The title is the formatted time and date, then ", M: ", then the formatted
            // magnitude.
            detailsActivity.setTitle(timeAndDate + ", M: " + event.formatMagnitude());

            SupportMapFragment mapFragment = (SupportMapFragment)detailsActivity.getSupportFragmentManager().findFragmentById(R.id.map);
            // The layout must contain the R.id.map fragment; checkNotNull throws if it is absent.
            Intrinsics.checkNotNull(mapFragment);
            // The marker is placed later, when the map is ready, by EarthquakeMarkerCallback.
            mapFragment.getMapAsync(new EarthquakeMarkerCallback(event));

            detailsActivity.buildDetailItems(event, "");

        }
    }
}
