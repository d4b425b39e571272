package app.launcher;

import java.util.concurrent.atomic.AtomicLong;

public final class Clock {
    // next value handed out by nextSubId()
    public static final AtomicLong subIdCounter = new AtomicLong(549755813888L);
    public static final AtomicLong hsiIdCounter = new AtomicLong(0);
    /** The row id counter (hsiIdCounter) under the name the options sheet uses. */
    public static final AtomicLong counter = hsiIdCounter;

    /** The next row id. */
    public static long current() {
        return counter.getAndIncrement();
    }

    /** The next row id, as a new icon-and-text row takes it (IconTextModel). */
    public static long now() {
        return current();
    }

    public static long makeHsiId(LauncherItem pub, int drawerGeneration) {
        // The generation fills the upper 32 bits, e.g. generation 1 gives 0x1_0000_0000 before the
        // item's raw id is ORed into the low bits.
        long hsiId = (((long) drawerGeneration) << 32);
        // A zero subId is rejected because the resulting id would not be unique.
        if (pub.getUser().subId != 0) {
            hsiId |= pub.getUser().getId();
        } else {
            throw new IllegalArgumentException("invalid sub id - the generated HsiId would not be unique");
        }
        return hsiId;
    }

    public static long makeDefaultHsiId(LauncherItem pub) {
        if (pub.getUser().subId == 0) {
            throw new IllegalArgumentException("invalid sub id - the generated HsiId would not be unique");
        }
        return pub.getUser().getId();
    }

    public static long nextSubId() {
        return subIdCounter.getAndIncrement();
    }
}
