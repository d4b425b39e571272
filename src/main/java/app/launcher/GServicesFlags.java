/*
 * Process-wide flag source that reads string values through the GServices content provider.
 * getInstance builds the single instance once, with a context and a content observer only if the
 * read permission check passes; otherwise the instance has no context and getString returns null
 * for every key. resetInstance unregisters the observer and clears the instance, so the next
 * getInstance builds a new one. On API 24 and up, reads return null while the user is still
 * locked.
 */
package app.launcher;

import android.content.Context;
import android.os.Binder;
import android.os.Build;
import android.os.UserManager;

public final class GServicesFlags implements FlagSource {
    public static GServicesFlags instance;
    public final Context context;
    public final GServicesObserver observer;

    public static GServicesFlags getInstance(Context context) {
        synchronized (GServicesFlags.class) {
            if (instance == null) {
                // A result of 0 counts as granted; any other value gives the context-free
                // instance.
                boolean grantedPermission = PermissionCheck.check(context, "com.google.android.providers.gsf.permission.READ_GSERVICES") == 0;
                GServicesFlags flags;
                if (grantedPermission) {
                    flags = new GServicesFlags(context);
                } else {
                    flags = new GServicesFlags();
                }
                instance = flags;
            }
            GServicesFlags gServicesFlags = instance;
            return gServicesFlags;
        }
    }

    public static synchronized void resetInstance() {
        // Only an instance built with a context has an observer registered, so only that one has
        // anything to unregister.
        if (instance != null && instance.context != null && instance.observer != null) {
            instance.context.getContentResolver().unregisterContentObserver(instance.observer);
        }
        instance = null;
    }

    @Override
    public final String getString(String key) {
        // A null context means the permission check failed at creation, so no lookup is attempted.
        if (this.context != null) {
            return getContentResolver(this.context, key);
        }
        return null;
    }

    public GServicesFlags() {
        this.context = null;
        this.observer = null;
    }

    public GServicesFlags(Context context) {
        this.context = context;
        this.observer = new GServicesObserver();
        // The true flag also reports changes under descendants of PrefsFlag.contentUri, until
        // resetInstance unregisters the observer.
        context.getContentResolver().registerContentObserver(PrefsFlag.contentUri, true, this.observer);
    }

    private String getContentResolver(final Context context, final String str) {
        boolean locked = false;
        checkLock:
        {
            // On API 24+ GServices cannot be read while the user is still locked (direct boot)
            if (Build.VERSION.SDK_INT >= 24 && !UserUnlockState.unlocked) {
                boolean unlocked;
                synchronized (UserUnlockState.class) {
                    // Checked again under the class lock because another thread may have set the
                    // flag after the unlocked test above.
                    if (UserUnlockState.unlocked) {
                        break checkLock;
                    }
                    int attempt = 1;
                    while (true) {
                        // At most two attempts: a NullPointerException from UserManager drops the
                        // cached manager and retries with a new lookup, and after the second
                        // failure the user counts as locked.
                        if (attempt <= 2) {
                            if (UserUnlockState.userManager == null) {
                                UserUnlockState.userManager = (UserManager) SystemServiceLookup.getService(context);
                            }
                            UserManager userManager = UserUnlockState.userManager;
                            // With no UserManager available, the user is taken as unlocked.
                            if (userManager == null) {
                                unlocked = true;
                                break;
                            }
                            try {
                                // A user that is not running also counts as unlocked, so only a
                                // running, still-locked user blocks the read.
                                unlocked = userManager.isUserUnlocked()
                                        || !userManager.isUserRunning(android.os.Process.myUserHandle());
                            } catch (NullPointerException e) {
                                UserUnlockState.userManager = null;
                                attempt++;
                                continue;
                            }
                        } else {
                            unlocked = false;
                        }
                        if (unlocked) {
                            UserUnlockState.userManager = null;
                        }
                        break;
                    }
                    if (unlocked) {
                        // The static flag is only ever set to true, so after the first success
                        // every later read skips this whole block.
                        UserUnlockState.unlocked = true;
                    }
                }
                if (!unlocked) {
                    locked = true;
                }
            }
        }
        if (locked) {
            return null;
        }
        try {
            GServicesReader reader = new GServicesReader(this, str);
            Object value;
            try {
                value = reader.read();
            } catch (SecurityException e) {
                // A SecurityException on the first read leads to one retry with the caller's
                // binder identity cleared. The finally block restores that identity even if the
                // retry throws, and a second SecurityException is caught below and yields null.
                long identity = Binder.clearCallingIdentity();
                try {
                    value = reader.read();
                } finally {
                    Binder.restoreCallingIdentity(identity);
                }
            }
            return (String) value;
        } catch (IllegalStateException | SecurityException | NullPointerException e) {
            "Unable to read GServices for: ".concat(String.valueOf(str));
            return null;
        }
    }
}
