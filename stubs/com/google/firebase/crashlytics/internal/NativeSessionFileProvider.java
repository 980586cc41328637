// Stand-in: firebase-crashlytics' provider of a native session's files; none of its members is called here.
package com.google.firebase.crashlytics.internal;

public interface NativeSessionFileProvider {
}
