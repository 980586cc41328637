package app.data;

import android.database.sqlite.SQLiteDatabase;

import topics.TopicOperation;
import topics.TopicStore;
import topics.TopicSyncer;

import com.google.firebase.messaging.FirebaseMessaging;

import display.ScreenController;
import core.Registry;
import items.Entry;
import tasks.AsyncResult;
import tasks.ResultContinuation;
import tasks.ResultImpl;
import tasks.ResultSource;

/**
 * The cast of target depends on the callback: produce expects an SQLiteDatabase, accept a
 * ScreenController and then a topic String.
 */
public final class TransactionStarter implements DatabaseHelper.DatabaseAction, ResultContinuation, Registry.Filter {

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
        int[] states = ScreenController.STATES;
        controller.getClass();
        // Every entry is rejected.
        return false;
    }

    @Override
    public final AsyncResult then(Object obj) {
        String topic = (String)this.target;
        TopicSyncer syncer = (TopicSyncer)obj;
        com.google.firebase.messaging.a_2 shared = FirebaseMessaging.n;
        syncer.getClass();
        TopicOperation operation = new TopicOperation("S", topic);
        TopicStore store = syncer.store;
        // The operation is added to the store queue under its lock before it is enqueued and
        // before the sync starts.
        synchronized(store) {
            store.queue.add(operation.serialized);
        }
        ResultSource source = new ResultSource<>();
        syncer.enqueue(operation, source);
        ResultImpl result = source.result;
        // The returned result completes through the source handed to enqueue.
        syncer.startSyncIfNecessary();
        return result;
    }
}
