package analytics;

import receivers.EventReceiver;

// Stand-in: firebase-crashlytics' analytics listener: the breadcrumb receiver and the event logger it feeds.
public final class AnalyticsListener {
    public EventReceiver receiver;
    public Object logger;
}
