package app.bridge;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

import maps.api.GoogleMap;

public abstract class ResultBridge<O, C extends ResultBridge.PendingSet> {
    public final HashMap client = new HashMap();
    public final GoogleMap mapClient;

    public class PendingSet {
        public final LinkedHashSet groundOverlays = new LinkedHashSet();

        /**
         * Pending items are handled in insertion order because the set is linked. handleResult
         * must not change this set during the loop, or the iterator will fail.
         */
        public final void flush() {
            Set set = this.groundOverlays;
            Iterator it = set.iterator();
            while (it.hasNext()) {
                Object next = it.next();
                ResultBridge.this.handleResult((O) next);
                ResultBridge.this.client.remove(next);
            }
            set.clear();
        }

        /**
         * Returns false and does nothing for items that are not pending. Unlike flush, this
         * removes the item from client before handling it.
         */
        public final boolean remove(O obj) {
            if (!this.groundOverlays.remove(obj)) {
                return false;
            }
            ResultBridge.this.client.remove(obj);
            ResultBridge.this.handleResult(obj);
            return true;
        }
    }

    public abstract void handleResult(O obj);

    public ResultBridge(GoogleMap clientVar) {
        new HashMap<>();
        this.mapClient = clientVar;
        // Listeners are registered on the main thread
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public final void run() {
                ResultBridge.this.registerCallbacks();
            }
        });
    }

    public abstract void registerCallbacks();
}
