// Stand-in for the Maps SDK's GoogleMap (the served one needs the Play services renderer): the
// caller's handle on a map, handing each call to the renderer's GoogleMapDelegate.
package maps.api;

import android.os.RemoteException;
import android.view.View;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.RuntimeRemoteException;

import maps.binder.IMarkerDelegate;
import maps.binder.IPolylineDelegate;
import maps.model.Marker;
import maps.model.MarkerOptions;
import maps.model.Polyline;
import maps.model.PolylineOptions;
import maps.remote.GoogleMapDelegate;

public final class GoogleMap {
    public final GoogleMapDelegate delegate;

    public GoogleMap(GoogleMapDelegate delegate) {
        this.delegate = delegate;
    }

    public CameraPosition getCameraPosition() {
        try {
            return delegate.getCameraPosition();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public void moveCamera(CameraUpdate update) {
        try {
            delegate.moveCamera(update.wrapper);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public void setMapType(int type) {
        try {
            delegate.setMapType(type);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public Marker addMarker(MarkerOptions options) {
        try {
            IMarkerDelegate marker = delegate.addMarker(options);
            return marker == null ? null : new Marker(marker);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public Polyline addPolyline(PolylineOptions options) {
        try {
            IPolylineDelegate polyline = delegate.addPolyline(options);
            return polyline == null ? null : new Polyline(polyline);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    /**
     * The Maps SDK names these listener interfaces with an On prefix, as OnCameraIdleListener; the
     * methods keep its names.
     */
    public interface CameraIdleListener {
        void onCameraIdle();
    }

    public interface MarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface InfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }

    public interface InfoWindowLongClickListener {
        void onInfoWindowLongClick(Marker marker);
    }

    /**
     * Unlike the Maps SDK's InfoWindowAdapter, whose methods are getInfoWindow and
     * getInfoContents, this one names them createHeaderView and createFooterView.
     */
    public interface InfoWindowAdapter {
        View createHeaderView(Marker marker);

        View createFooterView(Marker marker);
    }

    /** The click listeners below carry no method of their own: their stubs look the shape up in the target. */
    public interface PolylineClickListener {
    }

    public interface PolygonClickListener {
    }

    public interface GroundOverlayClickListener {
    }

    public interface MyLocationButtonClickListener {
    }
}
