/*
 * Sets the look of each earthquake marker before it is drawn. The icon hue is chosen from the
 * magnitude, and the z-index equals the magnitude, so stronger quakes are drawn above weaker ones
 * where markers overlap. MapReadyCallback installs it as the cluster manager's renderer.
 */
package app.config;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.maps.model.RuntimeRemoteException;

import maps.api.BitmapDescriptorFactory;
import maps.api.GoogleMap;

import mapfactory.IconFactory;

import mapmodel.MarkerIcon;

import maps.model.MarkerOptions;

import maps.cluster.ClusterItem;
import maps.cluster.ClusterManager;

import rendering.MarkerRenderer;

import kotlin.jvm.internal.Intrinsics;

public final class EarthquakeRenderer extends MarkerRenderer {
    @Override
    public final void beforeItemRendered(ClusterItem clusterItem, MarkerOptions markerOptions) {
        EarthquakeMarker earthquakeMarker = (EarthquakeMarker) clusterItem;
        Intrinsics.checkNotNullParameter(earthquakeMarker, "item");
        double magnitude = earthquakeMarker.magnitude;
        // Earthquakes above magnitude 6 get a distinct marker.
        float hue = magnitude > 6.0d ? 0.0f : 240.0f;
        MarkerIcon markerIcon;
        try {
            IconFactory iconFactory = BitmapDescriptorFactory.delegate;
            // The factory delegate must be set up before any marker is rendered; otherwise
            // checkNotNull throws with this message.
            Preconditions.checkNotNull(iconFactory, "IBitmapDescriptorFactory is not initialized");
            IObjectWrapper wrapper = iconFactory.defaultMarker(hue);
            markerIcon = new MarkerIcon(wrapper);
        } catch (RemoteException e) {
            // RemoteException is checked, so it is rethrown as the unchecked
            // RuntimeRemoteException.
            throw new RuntimeRemoteException(e);
        }
        markerOptions.icon = markerIcon;
        // The float cast keeps the fraction, so a marker of magnitude 7.2 is drawn above one of
        // magnitude 4.5.
        markerOptions.zIndex = (float) magnitude;
    }

    public EarthquakeRenderer(Context context, GoogleMap map, ClusterManager clusterManager) {
        super(context, map, clusterManager);
    }
}
