// Stand-in map renderer (the host: the served play-services-maps needs the Play services app to draw a
// map). Serves the project's GoogleMapDelegate in memory: markers, polylines, polygons, camera, map
// type and listeners. A run or test acts on it through the public methods at the end, which call the
// listeners through their binder stubs as the renderer would.
package maps.standin;

import android.os.Binder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

import mapfactory.IconFactory;
import maps.api.BitmapDescriptorFactory;
import maps.api.CameraUpdateFactory;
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
import maps.binder.IGroundOverlayDelegate;
import maps.binder.IMarkerDelegate;
import maps.binder.IPolygonDelegate;
import maps.binder.IPolylineDelegate;
import maps.binder.ParcelHelper;
import maps.model.MarkerOptions;
import maps.model.PolygonOptions;
import maps.model.PolylineOptions;
import maps.remote.GoogleMapDelegate;
import maps.remote.ProjectionDelegate;
import maps.remote.UiSettingsDelegate;

/**
 * Keeps markers, polylines, polygons, camera, map type and listeners as plain in-memory fields and
 * draws nothing, unlike the Play services renderer. Its constructor writes its own camera and icon
 * factories into the static delegate fields of CameraUpdateFactory and BitmapDescriptorFactory, so
 * each new instance replaces the factories of the one before.
 */
public final class StandInMap extends Binder implements GoogleMapDelegate {
    public final List<Shape> markers = new ArrayList<>();
    public final List<Shape> polylines = new ArrayList<>();
    public final List<Shape> polygons = new ArrayList<>();
    public CameraPosition camera = new CameraPosition(new LatLng(0, 0), 2f, 0f, 0f);
    public int mapType = 1;
    public boolean myLocationEnabled;
    public IInterface mapClick, mapLongClick, markerClick, markerDrag, infoWindowClick, infoWindowLongClick,
            mapLoaded, indoorStateChange, polylineClick, polygonClick, groundOverlayClick, cameraIdle,
            myLocationButtonClick;

    public StandInMap() {
        attachInterface(this, "com.google.android.gms.maps.internal.IGoogleMapDelegate");
        CameraUpdateFactory.delegate = new Camera();
        BitmapDescriptorFactory.delegate = new Icons();
    }

    /** A marker, polyline or polygon on the map: its options as given, until removed. */
    public static final class Shape extends Binder implements IMarkerDelegate, IPolylineDelegate, IPolygonDelegate, IGroundOverlayDelegate {
        public final Object options;
        private final List<Shape> layer;

        Shape(Object options, List<Shape> layer, String descriptor) {
            this.options = options;
            this.layer = layer;
            attachInterface(this, descriptor);
            layer.add(this);
        }

        @Override
        public void handle() {
            layer.remove(this);
        }

        @Override
        public android.os.IBinder asBinder() {
            return this;
        }
    }

    /** Camera moves as the renderer's camera factory makes them: a LatLng keeps the zoom, a CameraPosition sets both. */
    static final class Camera extends Binder implements maps.remote.CameraUpdateFactoryDelegate {
        @Override
        public IObjectWrapper newLatLng(LatLng latLng) {
            return ObjectWrapper.wrap(latLng);
        }

        @Override
        public IObjectWrapper newLatLngZoom(LatLng latLng, float zoom) {
            return ObjectWrapper.wrap(new CameraPosition(latLng, zoom, 0f, 0f));
        }

        @Override
        public android.os.IBinder asBinder() {
            return this;
        }
    }

    /** Default marker icons: the image is the hue it was made with (0 red ... 240 blue). */
    static final class Icons extends Binder implements IconFactory {
        @Override
        public IObjectWrapper defaultMarker(float hue) {
            return ObjectWrapper.wrap(hue);
        }

        @Override
        public android.os.IBinder asBinder() {
            return this;
        }
    }

    @Override
    public android.os.IBinder asBinder() {
        return this;
    }

    @Override
    public CameraPosition getCameraPosition() {
        return camera;
    }

    @Override
    public int getMapType() {
        return mapType;
    }

    /** The stand-in keeps no screen projection or UI settings. */
    @Override
    public ProjectionDelegate getProjection() {
        return null;
    }

    @Override
    public UiSettingsDelegate getUiSettings() {
        return null;
    }

    @Override
    public IMarkerDelegate addMarker(MarkerOptions markerOptions) {
        return new Shape(markerOptions, markers, "com.google.android.gms.maps.model.internal.IMarkerDelegate");
    }

    @Override
    public IPolylineDelegate addPolyline(PolylineOptions polylineOptions) {
        return new Shape(polylineOptions, polylines, "com.google.android.gms.maps.model.internal.IPolylineDelegate");
    }

    @Override
    public IPolygonDelegate addPolygon(PolygonOptions polygonOptions) {
        return new Shape(polygonOptions, polygons, "com.google.android.gms.maps.model.internal.IPolygonDelegate");
    }

    @Override
    public void animateCamera(IObjectWrapper objectWrapper) {
        // The camera jumps at once instead of moving over time as the Play services renderer
        // animates it, and neither this nor moveCamera calls the camera idle listener; only
        // moveCameraAndIdle does.
        moveCamera(objectWrapper);
    }

    @Override
    public void moveCamera(IObjectWrapper objectWrapper) {
        Object update = ObjectWrapper.unwrap(objectWrapper);
        camera = update instanceof LatLng ? new CameraPosition((LatLng) update, camera.zoom, 0f, 0f) : (CameraPosition) update;
    }

    @Override
    public void setMapType(int mapType) {
        this.mapType = mapType;
    }

    @Override
    public void setMyLocationEnabled(boolean enabled) {
        this.myLocationEnabled = enabled;
    }

    @Override
    public void setOnMapClickListener(OnMapClickListener listener) {
        mapClick = listener;
    }

    @Override
    public void setOnMapLongClickListener(OnMapLongClickListener listener) {
        mapLongClick = listener;
    }

    @Override
    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClick = listener;
    }

    @Override
    public void setOnMarkerDragListener(OnMarkerDragListener listener) {
        markerDrag = listener;
    }

    @Override
    public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
        infoWindowClick = listener;
    }

    @Override
    public void setOnInfoWindowLongClickListener(OnInfoWindowLongClickListener listener) {
        infoWindowLongClick = listener;
    }

    @Override
    public void setOnMapLoadedCallback(OnMapLoadedListener listener) {
        mapLoaded = listener;
    }

    @Override
    public void setOnIndoorStateChangeListener(OnIndoorStateChangeListener listener) {
        indoorStateChange = listener;
    }

    @Override
    public void setOnPolylineClickListener(OnPolylineClickListener listener) {
        polylineClick = listener;
    }

    @Override
    public void setOnPolygonClickListener(OnPolygonClickListener listener) {
        polygonClick = listener;
    }

    @Override
    public void setOnGroundOverlayClickListener(OnGroundOverlayClickListener listener) {
        groundOverlayClick = listener;
    }

    @Override
    public void setOnCameraIdleListener(MapReadyWrapper listener) {
        cameraIdle = listener;
    }

    @Override
    public void setOnMyLocationButtonClickListener(OnMyLocationButtonClickListener listener) {
        myLocationButtonClick = listener;
    }

    // Acting on the map, as a user or the renderer would. Each call goes to the listener's binder stub.

    /** Calls a listener with one argument (a binder, a parcelable or none) and returns the int it answers, if any. */
    public static int send(IInterface listener, Object argument) {
        if (listener == null) {
            return 0;
        }
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(listener.asBinder().getInterfaceDescriptor());
            if (argument instanceof IInterface) {
                data.writeStrongBinder(((IInterface) argument).asBinder());
            } else if (argument != null) {
                ParcelHelper.writeParcelable(data, (android.os.Parcelable) argument);
            }
            // Every listener is sent transaction code 1, so only that one code reaches any
            // listener stub; no method here sends marker drag, info window, indoor state,
            // polyline, polygon or ground overlay events.
            listener.asBinder().transact(1, data, reply, 0);
            reply.readException();
            return reply.dataAvail() > 0 ? reply.readInt() : 0;
        } catch (RemoteException e) {
            throw new IllegalStateException(e);
        } finally {
            data.recycle();
            reply.recycle();
        }
    }

    public void moveCameraAndIdle(LatLng target, float zoom) {
        camera = new CameraPosition(target, zoom, 0f, 0f);
        send(cameraIdle, null);
    }

    public void click(LatLng point) {
        send(mapClick, point);
    }

    public void longClick(LatLng point) {
        send(mapLongClick, point);
    }

    public boolean clickMarker(Shape marker) {
        return send(markerClick, marker) != 0;
    }

    public boolean clickMyLocationButton() {
        return send(myLocationButtonClick, null) != 0;
    }

    public void loaded() {
        send(mapLoaded, null);
    }
}
