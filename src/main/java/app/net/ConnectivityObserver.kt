package app.net

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import androidx.work.Logger as Tracker

class ConnectivityObserver(
    context: Context,
    callback: ConnectivityCallback
) : ConnectivityReceiver(context, callback) {

    val connectivityManager =
        appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    override fun onConnectivityChanged(intent: Intent) {
        // Only CONNECTIVITY_ACTION broadcasts are acted on; any other intent reaching this
        // receiver is ignored.
        if (intent.action == ConnectivityManager.CONNECTIVITY_ACTION) {
            Tracker.get()
            onNetworkState(connectivityManager.networkState)
        }
    }

    /**
     * Initial reads and change events both come from networkState.
     */
    override fun readState() = connectivityManager.networkState

    override fun createFilter(): IntentFilter {
        return IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
    }
}
