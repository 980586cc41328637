package app.firebase.bridge;

import g8.c0_2;

// Stand-in: firebase-crashlytics' native crash component (not served): a(session) gives the session's file
// provider, b() and c(session) tell whether crash data exists, d(...) prepares a native session.
public interface a_2 {
    f_2 a(String sessionId);

    boolean b();

    boolean c(String sessionId);

    void d(String sessionId, String generator, long startedAtSeconds, c0_2 sessionData);
}
