package billingclient;

// Stand-in for Play Billing's service connection: holds the setup listener; no service is bound.
import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.android.billingclient.api.BillingClientStateListener;

public final class BillingServiceConnection implements ServiceConnection {
    public final Object lock = new Object();
    public BillingClientStateListener listener;
    public boolean disconnected;

    public BillingServiceConnection(BillingClientStateListener listener) {
        this.listener = listener;
    }

    /**
     * Empty in this stub, so setup is never reported; Play Billing's connection uses this callback
     * to set up and notify the listener.
     */
    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        synchronized (lock) {
            if (listener != null && !disconnected)
                listener.onBillingServiceDisconnected();
        }
    }
}
