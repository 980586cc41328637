/*
 * Reacts to each new earthquake marker list by requesting the fragment's map and handing the list
 * to a ClusterRefreshCallback, which runs once the map is available.
 */
package app.config;

import androidx.lifecycle.Observer;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class EarthquakeListObserver implements Observer {
    public final EarthquakeMapFragment owner;

    @Override
    public final void onChanged(Object obj) {
        List list = (List) obj;
        EarthquakeMapFragment earthquakeMapFragment = this.owner;
        Intrinsics.checkNotNullParameter(earthquakeMapFragment, "this$0");
        // A null list is ignored, which leaves the clusters on the map unchanged.
        if (list != null) {
            earthquakeMapFragment.getMapAsync(new ClusterRefreshCallback(earthquakeMapFragment, list));
        }
    }

    public EarthquakeListObserver(EarthquakeMapFragment owner) {
        this.owner = owner;
    }
}
