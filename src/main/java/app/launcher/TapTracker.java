/*
 * Holds a gesture listener, the last tap's time and position, and a tap slop based on the
 * platform's double-tap slop.
 */
package app.launcher;

import android.content.Context;
import android.view.ViewConfiguration;

public final class TapTracker {
    public static final Companion Companion = new Companion();
    public final GestureListener listener;
    public long lastTapTime;
    public float lastX;
    public float lastY;
    public final float tapSlop;

    public static final class Companion {

        public Companion() {
        }
    }

    public TapTracker(Context context, GestureListener listener) {
        this.listener = listener;
        // One third of the scaled double-tap slop, so a slop of 90 gives 29.7.
        this.tapSlop = 0.33f * ViewConfiguration.get(context).getScaledDoubleTapSlop();
    }



}
