package app.config;

import android.content.Context;
import android.os.RemoteException;

import androidx.activity.n_2;

import common.Checks;

import dynamic.ObjectWrapper;

import mapapi.MapController;

import mapfactory.IconFactory;

import mapmodel.MarkerIcon;
import mapmodel.MarkerSettings;
import mapmodel.RemoteCallException;

import maps.cluster.ClusterItem;
import maps.cluster.ClusterManager;

import rendering.MarkerRenderer;

import kotlin.jvm.internal.Intrinsics;

/**
 * Sets each earthquake marker's icon and stacking from its magnitude.
 */
public final class EarthquakeRenderer extends MarkerRenderer {
    @Override
    public final void beforeItemRendered(ClusterItem clusterItem, MarkerSettings markerSettings) {
        EarthquakeMarker earthquakeMarker = (EarthquakeMarker) clusterItem;
        Intrinsics.checkNotNullParameter(earthquakeMarker, "item");
        // The cut is strict: magnitude 6.0 keeps the 240 value, and 6.01 gets 0.
        double d = earthquakeMarker.magnitude;
        // Earthquakes above magnitude 6 get a distinct marker.
        float f = d > 6.0d ? 0.0f : 240.0f;
        MarkerIcon markerIcon;
        try {
            IconFactory iconFactory = n_2.s;
            // Fails with this message when the icon factory is null.
            Checks.checkNotNull(iconFactory, "IBitmapDescriptorFactory is not initialized");
            ObjectWrapper wrapper = iconFactory.defaultMarker(f);
            markerIcon = new MarkerIcon(wrapper);
        } catch (RemoteException e) {
            // The checked RemoteException is rethrown unchecked.
            throw new RemoteCallException(e);
        }
        markerSettings.icon = markerIcon;
        // Stronger quakes draw on top, so a 6.5 marker covers a 4.2.
        markerSettings.zIndex = (float) d;
    }

    public EarthquakeRenderer(Context context, MapController mapController, ClusterManager clusterManager) {
        super(context, mapController, clusterManager);
    }
}
