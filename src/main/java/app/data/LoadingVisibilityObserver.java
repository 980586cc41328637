/*
 * Plays two roles, chosen by the target's type. As a SQL function it reports per-transport counts
 * as dropped events with reason MESSAGE_TOO_OLD. As an observer it shows or hides a
 * DetailsActivity's progress bar and dims the map while loading.
 */
package app.data;

import android.database.Cursor;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.google.android.gms.maps.SupportMapFragment;
import com.kb.apps.earthquakes.DetailsActivity;
import com.kb.apps.earthquakes.R;

import mapping.Mapper;
import metrics.DroppedEvent;
import kotlin.jvm.internal.Intrinsics;

public final class LoadingVisibilityObserver implements DatabaseHelper.SqlFunction, Mapper, Observer {

    public final Object target;

    public LoadingVisibilityObserver(Object target) {
        this.target = target;
    }

    @Override
    public final Object apply(Object obj) {
        DatabaseHelper database = (DatabaseHelper)this.target;
        Cursor cursor = (Cursor)obj;
        database.getClass();
            // Expects rows of (count, transport name); each row leads to one recordDropped call.
            // apply returns null.
            while (cursor.moveToNext()) {
                int count = cursor.getInt(0);
                String transport = cursor.getString(1);
                database.recordDropped(count, DroppedEvent.Reason.MESSAGE_TOO_OLD, transport);
            }
        return null;
    }


    @Override
    public final void onChanged(Object obj) {

        DetailsActivity detailsActivity = (DetailsActivity)this.target;
        // The value is unboxed at the if below, so a null emission throws NullPointerException.
        final Boolean isLoading = (Boolean)obj;
        Intrinsics.checkNotNullParameter(detailsActivity, "this$0");
        Fragment fragment = (SupportMapFragment)detailsActivity.getSupportFragmentManager().findFragmentById(R.id.map);
        View progressBar = detailsActivity.findViewById(R.id.progressBar);
        int visibility;
        // When not loading, the bar is hidden and the map is fully opaque. When loading, the bar
        // is shown and the map is drawn at half opacity. The alpha change is skipped while the
        // fragment or its view does not exist.
        if (!isLoading) {
            visibility = View.GONE;
            if (fragment != null) {
                View view = fragment.getView();
                if (view != null) {
                    view.setAlpha(1.0F);
                }
            }
        } else {
            visibility = View.VISIBLE;
            if (fragment != null) {
                View view = fragment.getView();
                if (view != null) {
                    view.setAlpha(0.5F);
                }
            }
        }
        // The layout must contain R.id.progressBar; if it does not, findViewById returns null and
        // this line throws.
        progressBar.setVisibility(visibility);
    }
}
