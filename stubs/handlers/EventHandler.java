package handlers;

// Stand-in: firebase-crashlytics' breadcrumb handler, told of each analytics event as a breadcrumb.
public interface EventHandler {
    void handleBreadcrumb(String breadcrumb);
}
