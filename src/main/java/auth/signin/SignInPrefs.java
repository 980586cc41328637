/*
 * Keeps one process-wide holder of the app's private sign-in preferences file. getInstance creates
 * it lazily while holding the static lock sLk.
 */
package auth.signin;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.common.internal.Preconditions;

import java.util.concurrent.locks.ReentrantLock;

import javax.annotation.concurrent.GuardedBy;

public final class SignInPrefs {
    @GuardedBy("instanceLock")
    public final SharedPreferences prefs;

    public SignInPrefs(Context ctx) {
        prefs = ctx.getSharedPreferences("com.google.android.gms.signin", Context.MODE_PRIVATE);
    }

    public static SignInPrefs getInstance(Context ctx) {
        Preconditions.checkNotNull(ctx);
        // sLk is held across both the null check and the assignment, so two threads can't each
        // create an instance.
        sLk.lock();
        try {
            if(instance == null) {
                // Only the application context is passed on, whatever context the caller supplied.
                instance = new SignInPrefs(ctx.getApplicationContext());
            }
            return instance;
        } finally {
            sLk.unlock();
        }
    }

    @GuardedBy("sLk")
    public static SignInPrefs instance = null;

    public static final ReentrantLock sLk = new ReentrantLock();
    public final ReentrantLock instanceLock = new ReentrantLock();
}
