/*
 * Client side of the UI settings. Each setter writes the value 1 and sends it under its own code,
 * 2 for the compass and 3 for the toolbar. No reply is read.
 */
package maps.remote;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import maps.binder.RemoteProxy;

public final class UiSettingsProxy extends RemoteProxy implements UiSettingsDelegate {
    public UiSettingsProxy(IBinder binder) {
        super(binder, "com.google.android.gms.maps.internal.IUiSettingsDelegate");
    }

    @Override
    public final void setMapToolbarEnabled() throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        // A parcel carries true as the int 1, so these calls can only enable a setting, never
        // disable it.
        obtainParcel.writeInt(1);
        transactNoReply(obtainParcel, 3);
    }

    @Override
    public final void setCompassEnabled() throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        obtainParcel.writeInt(1);
        transactNoReply(obtainParcel, 2);
    }
}
