/*
 * A callback that copies a received Location, tags the copy's extras with permission "granted" and
 * posts the copy to a LocationLiveData. A null input is ignored.
 */
package app.location2;

import android.location.Location;
import android.os.BaseBundle;
import android.os.Bundle;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class GrantedLocationForwarder extends Lambda implements Function1
{
    public final LocationLiveData target;

    public GrantedLocationForwarder(final LocationLiveData target) {
        super(1);
        this.target = target;
    }

    @Override
    public final Object invoke(final Object o) {
        final Location location = (Location)o;
        if (location != null) {
            // Working on a copy leaves the caller's Location and its extras unchanged.
            final Location location2 = new Location(location);
            // An extras bundle is created when the copy has none, so the tag can be written.
            if (location2.getExtras() == null) {
                location2.setExtras(new Bundle());
            }
            final BaseBundle extras = location2.getExtras();
            if (extras != null) {
                extras.putString("permission", "granted");
            }
            // postValue may be called from any thread; observers receive the value later on the
            // main thread.
            this.target.postValue(location2);
        }
        return Unit.INSTANCE;
    }
}
