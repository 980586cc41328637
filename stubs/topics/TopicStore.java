package topics;

import java.util.ArrayDeque;
import java.util.Queue;

// Stand-in: firebase-messaging's topics store: the queue of serialized topic operations waiting to be synced.
public final class TopicStore {
    public final Queue<String> queue = new ArrayDeque<>();
}
