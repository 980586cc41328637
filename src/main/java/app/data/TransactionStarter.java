/*
 * One untyped target serves three callbacks. produce begins a transaction on an SQLiteDatabase.
 * accept rejects every registry entry. then, as a task continuation, queues a topic operation
 * tagged "S" and returns a task that completes through the syncer.
 */
package app.data;

import android.database.sqlite.SQLiteDatabase;

import topics.TopicOperation;
import topics.TopicStore;
import topics.TopicSyncer;

import display.ScreenController;
import core.Registry;
import items.Entry;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class TransactionStarter implements DatabaseHelper.DatabaseAction, SuccessContinuation, Registry.Filter {

    public final Object target;

    public TransactionStarter(Object target) {
        this.target = target;
    }

    @Override
    public final Object produce() {
        ((SQLiteDatabase)this.target).beginTransaction();
        return null;
    }

    @Override
    public final boolean accept(Entry entry) {
        ScreenController controller = (ScreenController)this.target;
        controller.getClass();
        return false;
    }

    @Override
    public final Task then(Object obj) {
        String topic = (String)this.target;
        TopicSyncer syncer = (TopicSyncer)obj;
        syncer.getClass();
        TopicOperation operation = new TopicOperation("S", topic);
        TopicStore store = syncer.store;
        // The serialized operation is appended under the store's lock, so concurrent writers to
        // the queue do not interleave.
        synchronized(store) {
            store.queue.add(operation.serialized);
        }
        TaskCompletionSource source = new TaskCompletionSource<>();
        // The returned task completes through this source, which is handed to the syncer along
        // with the operation. Sync starts only after both the queue write and this call.
        syncer.enqueue(operation, source);
        Task result = source.getTask();
        syncer.startSyncIfNecessary();
        return result;
    }
}
