/*
 * Tracks the device's network state for WorkManager's constraint tracking by listening for
 * connectivity broadcasts. The base tracker registers a receiver with intentFilter;
 * readSystemState supplies the first value and each CONNECTIVITY_ACTION broadcast replaces state,
 * both built by ActiveNetwork.of from the same ConnectivityManager.
 */
package app.net

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import androidx.work.Logger
import androidx.work.impl.constraints.NetworkState
import androidx.work.impl.constraints.trackers.BroadcastReceiverConstraintTracker
import androidx.work.impl.utils.taskexecutor.TaskExecutor

class ConnectivityObserver(
    context: Context,
    taskExecutor: TaskExecutor
) : BroadcastReceiverConstraintTracker<NetworkState>(context, taskExecutor) {

    val connectivityManager =
        appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    override fun onBroadcastReceive(intent: Intent) {
        // Other actions are ignored, leaving state unchanged.
        if (intent.action == ConnectivityManager.CONNECTIVITY_ACTION) {
            Logger.get()
            state = ActiveNetwork.of(connectivityManager)
        }
    }

    /**
     * Initial reads and change events both come from ActiveNetwork.of.
     */
    override fun readSystemState() = ActiveNetwork.of(connectivityManager)

    override val intentFilter: IntentFilter
        get() = IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
}
