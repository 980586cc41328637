package app.bridge;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

import maps.api.GoogleMap;

public abstract class ResultBridge<O, C extends ResultBridge.PendingSet> {
    public final HashMap allObjects = new HashMap();
    public final GoogleMap mapClient;

    public class PendingSet {
        public final LinkedHashSet objects = new LinkedHashSet();

        /**
         * Items are removed in insertion order because the set is linked. removeObjectFromMap
         * must not change this set during the loop, or the iterator will fail.
         */
        public final void clear() {
            Set set = this.objects;
            Iterator it = set.iterator();
            while (it.hasNext()) {
                Object next = it.next();
                ResultBridge.this.removeObjectFromMap((O) next);
                ResultBridge.this.allObjects.remove(next);
            }
            set.clear();
        }

        /**
         * Returns false and does nothing for items not in this set. Unlike clear, this
         * removes the item from allObjects before removing it from the map.
         */
        public final boolean remove(O obj) {
            if (!this.objects.remove(obj)) {
                return false;
            }
            ResultBridge.this.allObjects.remove(obj);
            ResultBridge.this.removeObjectFromMap(obj);
            return true;
        }
    }

    public abstract void removeObjectFromMap(O obj);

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
