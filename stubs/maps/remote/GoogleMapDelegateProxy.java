// Stand-in for the Maps SDK's proxy to a map renderer in another process (Play services internals).
// The stand-in renderer here runs in this process, so OnMapReadyStub uses it directly; this proxy
// serves a renderer behind a binder, numbering the calls in the order GoogleMapDelegate declares them.
package maps.remote;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.maps.model.CameraPosition;

import maps.binder.IMarkerDelegate;
import maps.binder.IPolygonDelegate;
import maps.binder.IPolylineDelegate;
import maps.binder.MarkerDelegateCast;
import maps.binder.ParcelHelper;
import maps.binder.PolygonDelegateProxy;
import maps.binder.PolylineDelegateProxy;
import maps.binder.RemoteProxy;
import maps.model.MarkerOptions;
import maps.model.PolygonOptions;
import maps.model.PolylineOptions;

/**
 * Writes each call with at most one argument: an interface as its binder, an int or boolean as an
 * int, null as a null binder, and any other object through Parcel.writeValue. Each reply is read
 * as a parcelable, an int or a binder, and a null binder gives a null delegate.
 */
public final class GoogleMapDelegateProxy extends RemoteProxy implements GoogleMapDelegate {
    public GoogleMapDelegateProxy(IBinder binder) {
        super(binder, "com.google.android.gms.maps.internal.IGoogleMapDelegate");
    }

    private IBinder call(int code, Object argument) throws RemoteException {
        Parcel data = obtainParcel();
        if (argument instanceof IInterface) {
            data.writeStrongBinder(((IInterface) argument).asBinder());
        } else if (argument instanceof Integer) {
            data.writeInt((Integer) argument);
        } else if (argument instanceof Boolean) {
            data.writeInt((Boolean) argument ? 1 : 0);
        } else if (argument != null) {
            data.writeValue(argument);
        } else {
            data.writeStrongBinder(null);
        }
        Parcel reply = transact(data, code);
        IBinder result = reply.dataAvail() > 0 ? reply.readStrongBinder() : null;
        reply.recycle();
        return result;
    }

    @Override
    public CameraPosition getCameraPosition() throws RemoteException {
        Parcel reply = transact(obtainParcel(), 1);
        CameraPosition position = (CameraPosition) ParcelHelper.readParcelable(reply, CameraPosition.CREATOR);
        reply.recycle();
        return position;
    }

    @Override
    public int getMapType() throws RemoteException {
        Parcel reply = transact(obtainParcel(), 2);
        int type = reply.readInt();
        reply.recycle();
        return type;
    }

    @Override
    public ProjectionDelegate getProjection() throws RemoteException {
        IBinder binder = call(3, null);
        return binder == null ? null : new ProjectionProxy(binder);
    }

    @Override
    public UiSettingsDelegate getUiSettings() throws RemoteException {
        IBinder binder = call(4, null);
        return binder == null ? null : new UiSettingsProxy(binder);
    }

    @Override
    public IMarkerDelegate addMarker(MarkerOptions markerOptions) throws RemoteException {
        return MarkerDelegateCast.asInterface(call(5, markerOptions));
    }

    @Override
    public IPolylineDelegate addPolyline(PolylineOptions polylineOptions) throws RemoteException {
        IBinder binder = call(6, polylineOptions);
        return binder == null ? null : new PolylineDelegateProxy(binder);
    }

    @Override
    public IPolygonDelegate addPolygon(PolygonOptions polygonOptions) throws RemoteException {
        IBinder binder = call(7, polygonOptions);
        return binder == null ? null : new PolygonDelegateProxy(binder);
    }

    @Override
    public void animateCamera(IObjectWrapper objectWrapper) throws RemoteException {
        call(8, objectWrapper);
    }

    @Override
    public void moveCamera(IObjectWrapper objectWrapper) throws RemoteException {
        call(9, objectWrapper);
    }

    @Override
    public void setMapType(int mapType) throws RemoteException {
        call(10, mapType);
    }

    @Override
    public void setMyLocationEnabled(boolean enabled) throws RemoteException {
        call(11, enabled);
    }

    @Override
    public void setOnMapClickListener(maps.api.OnMapClickListener listener) throws RemoteException {
        call(12, listener);
    }

    @Override
    public void setOnMapLongClickListener(maps.api.OnMapLongClickListener listener) throws RemoteException {
        call(13, listener);
    }

    @Override
    public void setOnMarkerClickListener(maps.api.OnMarkerClickListener listener) throws RemoteException {
        call(14, listener);
    }

    @Override
    public void setOnMarkerDragListener(maps.api.OnMarkerDragListener listener) throws RemoteException {
        call(15, listener);
    }

    @Override
    public void setOnInfoWindowClickListener(maps.api.OnInfoWindowClickListener listener) throws RemoteException {
        call(16, listener);
    }

    @Override
    public void setOnInfoWindowLongClickListener(maps.api.OnInfoWindowLongClickListener listener) throws RemoteException {
        call(17, listener);
    }

    @Override
    public void setOnMapLoadedCallback(maps.api.OnMapLoadedListener listener) throws RemoteException {
        call(18, listener);
    }

    @Override
    public void setOnIndoorStateChangeListener(maps.api.OnIndoorStateChangeListener listener) throws RemoteException {
        call(19, listener);
    }

    @Override
    public void setOnPolylineClickListener(maps.api.OnPolylineClickListener listener) throws RemoteException {
        call(20, listener);
    }

    @Override
    public void setOnPolygonClickListener(maps.api.OnPolygonClickListener listener) throws RemoteException {
        call(21, listener);
    }

    @Override
    public void setOnGroundOverlayClickListener(maps.api.OnGroundOverlayClickListener listener) throws RemoteException {
        call(22, listener);
    }

    @Override
    public void setOnCameraIdleListener(maps.api.MapReadyWrapper listener) throws RemoteException {
        call(23, listener);
    }

    @Override
    public void setOnMyLocationButtonClickListener(maps.api.OnMyLocationButtonClickListener listener) throws RemoteException {
        call(24, listener);
    }
}
