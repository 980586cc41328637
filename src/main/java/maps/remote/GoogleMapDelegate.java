/*
 * Declares the calls a client makes on a remote map. It can read the camera, the map type, the
 * projection and the UI settings, and it can add markers, polylines and polygons. It can move the
 * camera with wrapped updates and register listeners. Each call can throw RemoteException. The
 * listener types are the ones the On...Stub classes cast themselves to, so calls from the map come
 * back through those stubs' onTransact.
 */
package maps.remote;

import maps.api.MapReadyWrapper;
import maps.api.OnGroundOverlayClickListener;
import maps.api.OnIndoorStateChangeListener;
import maps.api.OnInfoWindowClickListener;
import maps.api.OnInfoWindowLongClickListener;
import maps.api.OnMapClickListener;
import maps.api.OnMapLoadedListener;
import maps.api.OnMapLongClickListener;
import maps.api.OnMarkerClickListener;
import maps.api.OnMarkerDragListener;
import maps.api.OnMyLocationButtonClickListener;
import maps.api.OnPolygonClickListener;
import maps.api.OnPolylineClickListener;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.model.CameraPosition;

import maps.model.MarkerOptions;
import maps.model.PolygonOptions;
import maps.model.PolylineOptions;

import javax.annotation.Nullable;

import com.google.android.gms.dynamic.IObjectWrapper;

import maps.binder.IMarkerDelegate;
import maps.binder.IPolygonDelegate;
import maps.binder.IPolylineDelegate;

public interface GoogleMapDelegate
        extends IInterface {
    CameraPosition getCameraPosition()
            throws RemoteException;

    int getMapType()
            throws RemoteException;

    /**
     * The returned delegate reports the visible region. ProjectionProxy is one implementation, and
     * it fetches the region over the binder.
     */
    ProjectionDelegate getProjection()
            throws RemoteException;

    /**
     * The returned settings delegate can only switch the compass and the toolbar on; it has no way
     * to switch them off.
     */
    UiSettingsDelegate getUiSettings()
            throws RemoteException;

    /**
     * The returned marker delegate is what a Marker wraps. The marker stubs wrap delegates the
     * same way when events arrive.
     */
    IMarkerDelegate addMarker(MarkerOptions markerOptions)
            throws RemoteException;

    IPolylineDelegate addPolyline(PolylineOptions polylineOptions)
            throws RemoteException;

    IPolygonDelegate addPolygon(PolygonOptions polygonOptions)
            throws RemoteException;

    /**
     * Takes the IObjectWrapper that CameraUpdateFactoryDelegate produces.
     */
    void animateCamera(IObjectWrapper objectWrapper)
            throws RemoteException;

    void moveCamera(IObjectWrapper objectWrapper)
            throws RemoteException;

    void setMapType(int mapType)
            throws RemoteException;

    void setMyLocationEnabled(boolean enabled)
            throws RemoteException;

    void setOnMapClickListener(@Nullable OnMapClickListener onMapClickListener)
            throws RemoteException;

    void setOnMapLongClickListener(@Nullable OnMapLongClickListener onMapLongClickListener)
            throws RemoteException;

    /**
     * Taps arrive through OnMarkerClickStub, which sends the listener's boolean result back as 1
     * or 0.
     */
    void setOnMarkerClickListener(@Nullable OnMarkerClickListener onMarkerClickListener)
            throws RemoteException;

    void setOnMarkerDragListener(@Nullable OnMarkerDragListener onMarkerDragListener)
            throws RemoteException;

    void setOnInfoWindowClickListener(@Nullable OnInfoWindowClickListener onInfoWindowClickListener)
            throws RemoteException;

    void setOnInfoWindowLongClickListener(@Nullable OnInfoWindowLongClickListener onInfoWindowLongClickListener)
            throws RemoteException;

    void setOnMapLoadedCallback(@Nullable OnMapLoadedListener onMapLoadedListener)
            throws RemoteException;

    void setOnIndoorStateChangeListener(@Nullable OnIndoorStateChangeListener onIndoorStateChangeListener)
            throws RemoteException;

    void setOnPolylineClickListener(@Nullable OnPolylineClickListener onPolylineClickListener)
            throws RemoteException;

    void setOnPolygonClickListener(@Nullable OnPolygonClickListener onPolygonClickListener)
            throws RemoteException;

    void setOnGroundOverlayClickListener(@Nullable OnGroundOverlayClickListener onGroundOverlayClickListener)
            throws RemoteException;

    /**
     * The idle listener is a MapReadyWrapper. OnCameraIdleStub forwards code 1 to onCameraIdle on
     * its target.
     */
    void setOnCameraIdleListener(@Nullable MapReadyWrapper listener)
            throws RemoteException;

    /**
     * Clicks arrive through OnMyLocationButtonClickStub, which always replies 0.
     */
    void setOnMyLocationButtonClickListener(@Nullable OnMyLocationButtonClickListener onMyLocationButtonClickListener)
            throws RemoteException;
}
