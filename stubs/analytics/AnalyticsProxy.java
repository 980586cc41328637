package analytics;

import handlers.EventHandler;

import receivers.EventReceiver;

import java.util.ArrayList;

// Stand-in: firebase-crashlytics' deferred analytics dependencies: the breadcrumb handlers waiting for analytics,
// and the receiver and event logger set once analytics is available.
public final class AnalyticsProxy {
    public final ArrayList<EventHandler> handlers = new ArrayList<>();
    public EventReceiver receiver;
    public Object logger;
}
