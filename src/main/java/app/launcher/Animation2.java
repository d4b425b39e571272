/*
 * Drives a frame-by-frame animation: each frame the clock calls doFrame, which does nothing unless
 * running has been set to true. The first frame after a start only records the timestamp, sets
 * magnitude to the absolute initialValue and reports 0 to the update listeners. Each later frame
 * passes the elapsed time to the subclass's advance, which sets velocity, and reports that
 * velocity, signed like initialValue, to the update listeners. When velocity reaches exactly zero,
 * the end listeners fire, the animation stops and doFrame returns true, only on that frame.
 */
package app.launcher;

import java.util.ArrayList;

public abstract class Animation2<T extends Animation2<T>> implements FrameClock.FrameCallback {
    /**
     * Raw lists: doFrame casts every entry to UpdateListener, so adding any other object throws
     * ClassCastException on the next frame.
     */
    public final ArrayList updateListeners;
    public final ArrayList endListeners;
    public final float initialValue;
    public boolean running;
    /**
     * Zero means no frame has been seen since the last start, and doFrame uses it to pick the
     * first-frame path.
     */
    public long lastTime;
    public float velocity;
    public float magnitude;

    public Animation2(float initialValue) {
        this.initialValue = initialValue;
        this.updateListeners = new ArrayList<>();
        this.endListeners = new ArrayList<>();
    }

    /**
     * Receives the time since the previous frame, in the clock's units; doFrame reads velocity
     * once this returns.
     */
    public abstract void advance(long j);

    @Override
    public final boolean doFrame(long j) {
        boolean z2 = this.running;
        boolean z = false;
        if (!z2) {
            return false;
        }
        long j2 = this.lastTime;
        ArrayList arrayList = this.updateListeners;
        float f = this.initialValue;
        if (j2 == 0L) {
            // First frame only records the start time.
            this.lastTime = j;
            this.magnitude = Math.abs(f);
            int size = arrayList.size();
            for (int i = 0; i < size; i++) {
                ((UpdateListener) arrayList.get(i)).onUpdate(0.0f);
            }
            return false;
        }
        this.lastTime = j;
        advance(j - j2);
        // Example: velocity 3 with initialValue -5 reports -3; a positive or zero initialValue
        // reports 3.
        float copySign = Math.copySign(this.velocity, f);
        Math.copySign(this.magnitude, f);
        int size = arrayList.size();
        for (int i2 = 0; i2 < size; i2++) {
            ((UpdateListener) arrayList.get(i2)).onUpdate(copySign);
        }
        // Exact comparison, so advance must set velocity to 0 itself; a tiny nonzero value keeps
        // the animation running.
        if (this.velocity == 0.0f) {
            ArrayList arrayList2 = this.endListeners;
            int size1 = arrayList2.size();
            for (int i = 0; i < size1; i++) {
                ((EndListener) arrayList2.get(i)).onEnd();
            }
            this.running = false;
            // Resetting to 0 sends the next start through the first-frame path again.
            this.lastTime = 0L;
            z = true;
        }
        return z;
    }

    public interface EndListener {
        void onEnd();
    }

    public interface UpdateListener {
        void onUpdate(float v);
    }
}
