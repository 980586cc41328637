package app.net;

import android.net.ConnectivityManager;

import androidx.work.impl.constraints.NetworkState;
import androidx.work.impl.constraints.trackers.NetworkStateTrackerKt;

// Stand-in: work-runtime's ConnectivityManager.activeNetworkState, which Kotlin callers outside work-runtime
// cannot see (internal), for ConnectivityObserver.
public final class ActiveNetwork {
    private ActiveNetwork() {}

    public static NetworkState of(ConnectivityManager connectivityManager) {
        return NetworkStateTrackerKt.getActiveNetworkState(connectivityManager);
    }
}
