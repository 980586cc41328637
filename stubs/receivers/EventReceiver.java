package receivers;

import handlers.EventHandler;

import java.util.ArrayList;
import java.util.List;

// Stand-in: firebase-crashlytics' breadcrumb source that hands analytics events to its registered handlers.
public final class EventReceiver {
    public final List<EventHandler> handlers = new ArrayList<>();

    public synchronized void register(EventHandler handler) {
        handlers.add(handler);
    }
}
