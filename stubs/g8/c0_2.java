package g8;

// Stand-in: firebase-crashlytics' static session data handed to a native session; it is only passed on.
public final class c0_2 {
}
