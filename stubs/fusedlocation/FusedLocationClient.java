// Stand-in: the fused location client's calls that the app makes; DeviceLocationClient is the client here.
package fusedlocation;

import android.location.Location;
import android.os.Looper;

import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.tasks.Task;

public interface FusedLocationClient {
    Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper);

    Task<Location> getLastLocation();

    Task<Void> removeLocationUpdates(LocationCallback callback);
}
