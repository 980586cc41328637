// Stand-in: firebase-crashlytics' static session data handed to a native session; it is only passed on.
package com.google.firebase.crashlytics.internal.model;

public final class StaticSessionData {
}
