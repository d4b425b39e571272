/*
 * Accessibility service with no event handling that exposes itself through a static weak reference
 * while bound, so other code can reach the connected instance without keeping it alive.
 */
package dralalio.launcher.lock_screen;

import android.accessibilityservice.AccessibilityService;
import android.content.Intent;
import android.view.accessibility.AccessibilityEvent;

import java.lang.ref.WeakReference;

public final class LockScreenService extends AccessibilityService {

    // Set while the service is connected, cleared when it is unbound.
    public static WeakReference<LockScreenService> instance;
    public static final Companion Companion = new Companion();


    @Override
    public final void onServiceConnected() {
        instance = new WeakReference<>(this);
    }

    @Override
    public final void onAccessibilityEvent(AccessibilityEvent accessibilityEvent) {
    }

    @Override
    public final void onInterrupt() {
    }

    @Override
    public final boolean onUnbind(Intent intent) {
        instance = null;
        // Returning false means the system will not call onRebind when a client binds again.
        return false;
    }

    public static final class Companion {
    }
}
