package connector;

import analytics.AnalyticsListener;

// Stand-in: Firebase's analytics connector; register(origin, listener) gives a handle, or null when analytics
// (a host) is not there to listen to.
public interface AnalyticsBridge {
    Registration register(String origin, AnalyticsListener listener);
}
