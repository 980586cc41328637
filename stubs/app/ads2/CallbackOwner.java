// Stand-in: the owner type of a merged library callback role (SettingsUpdateListener.onResult,
// TaggedObserver.onResultReceived); that role has no caller and no member of it is called.
package app.ads2;

public final class CallbackOwner {
}
