package app.firebase.bridge;

// Stand-in: firebase-crashlytics' provider of a native session's files; none of its members is called here.
public interface f_2 {
}
