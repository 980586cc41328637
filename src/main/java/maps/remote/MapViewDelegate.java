/*
 * Declares the remote calls that drive a hosted map view. They pass on the view's lifecycle from
 * onCreate to onDestroy, create its view and request the map. Each call can throw RemoteException.
 */
package maps.remote;

import maps.api.OnMapReadyCallback;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.GoogleMapOptions;

import javax.annotation.Nullable;

import com.google.android.gms.dynamic.IObjectWrapper;

public interface MapViewDelegate
        extends IInterface {
    /**
     * The callback is an OnMapReadyStub subclass. When the map is ready, that stub wraps the
     * received GoogleMapDelegate in a GoogleMap.
     */
    void getMapAsync(OnMapReadyCallback onMapReadyCallback)
            throws RemoteException;

    void onCreate(Bundle bundle)
            throws RemoteException;

    void onResume()
            throws RemoteException;

    void onPause()
            throws RemoteException;

    void onDestroy()
            throws RemoteException;

    void onLowMemory()
            throws RemoteException;

    void onSaveInstanceState(Bundle bundle)
            throws RemoteException;

    /**
     * The inflater and the parent view go in wrapped as IObjectWrapper, and the created view comes
     * back wrapped the same way.
     */
    IObjectWrapper onCreateView(IObjectWrapper layoutInflaterObjectWrapper, IObjectWrapper viewGroupObjectWrapper, Bundle bundle)
            throws RemoteException;

    void onStart()
            throws RemoteException;

    void onStop()
            throws RemoteException;

    void onEnterAmbient()
            throws RemoteException;

    /**
     * The context travels wrapped. The options may be null.
     */
    void initialize(IObjectWrapper contextWrapper, @Nullable GoogleMapOptions googleMapOptions, Bundle bundle)
            throws RemoteException;
}
