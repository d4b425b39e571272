/*
 * Keeps one process-wide SharedPreferences handle for sign-in data, created lazily under a static
 * lock so that concurrent first calls get the same instance.
 */
package app.launcher;

import android.content.Context;
import android.content.SharedPreferences;
import androidx.core.util.Preconditions;

import java.util.concurrent.locks.ReentrantLock;

public final class SignInPreferences {
    public static SignInPreferences instance;
    public static final ReentrantLock instanceLock = new ReentrantLock();
    public final SharedPreferences prefs;
    public final ReentrantLock lock = new ReentrantLock();

    public SignInPreferences(Context ctx) {
        // Mode 0 is Context.MODE_PRIVATE, so only this app can read the file.
        prefs = ctx.getSharedPreferences("com.google.android.gms.signin", 0);
    }

    public static SignInPreferences getInstance(Context ctx) {
        Preconditions.checkNotNull(ctx);
        ReentrantLock rl = instanceLock;
        rl.lock();
        try {
            if (instance == null) {
                // The application context keeps the singleton from holding a short-lived Activity
                // context for the life of the process.
                instance = new SignInPreferences(ctx.getApplicationContext());
            }
            return instance;
        } finally {
            rl.unlock();
        }
    }

}
