package topics;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// Stand-in: firebase-messaging's topics subscriber: keeps the result sources of pending topic operations and
// schedules their sync with the push service, a host that cannot run here, so a scheduled sync stays pending.
public final class TopicSyncer {
    public final TopicStore store = new TopicStore();
    public final Map<String, List<TaskCompletionSource>> pending = new HashMap<>();
    public boolean syncScheduled;

    public void enqueue(TopicOperation operation, TaskCompletionSource source) {
        synchronized (pending) {
            List<TaskCompletionSource> sources = pending.get(operation.serialized);
            if (sources == null) {
                sources = new ArrayList<>();
                pending.put(operation.serialized, sources);
            }
            sources.add(source);
        }
    }

    public synchronized void startSyncIfNecessary() {
        synchronized (store) {
            if (!store.queue.isEmpty()) {
                syncScheduled = true;
            }
        }
    }
}
