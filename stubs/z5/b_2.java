// Stand-in: the fused location client's calls under their shortened names (c = requestLocationUpdates,
// d = getLastLocation, e = removeLocationUpdates); u5.f_2 is the client here.
package z5;

import android.location.Location;
import android.os.Looper;

import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.tasks.Task;

public interface b_2 {
    Task<Void> c(LocationRequest request, LocationCallback callback, Looper looper);

    Task<Location> d();

    Task<Void> e(LocationCallback callback);
}
