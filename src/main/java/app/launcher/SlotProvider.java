/*
 * Interface for an object that reports a size, a readiness flag and a SlotFinder slot.
 */
package app.launcher;

import app.launcher.SlotFinder.Slot;

public interface SlotProvider {
    int getSize();

    boolean isReady();

    Slot getSlot();
}
