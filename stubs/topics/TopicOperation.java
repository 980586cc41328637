package topics;

// Stand-in: firebase-messaging's topic operation: an operation ("S" subscribe, "U" unsubscribe) on a topic,
// serialized as "operation!topic" in the topic store's queue.
public final class TopicOperation {
    public final String operation;
    public final String topic;
    public final String serialized;

    public TopicOperation(String operation, String topic) {
        this.operation = operation;
        this.topic = topic;
        this.serialized = operation + "!" + topic;
    }
}
