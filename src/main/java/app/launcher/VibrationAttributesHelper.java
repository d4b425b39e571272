/*
 * Sets a fixed usage on a vibration attributes builder and returns the builder that setUsage gives
 * back.
 */
package app.launcher;

import android.os.VibrationAttributes;

public final class VibrationAttributesHelper {

    public static VibrationAttributes.Builder applyVibrationUsage(VibrationAttributes.Builder builder) {
        // VibrationAttributes.USAGE_TOUCH
        return builder.setUsage(0x12);

    }
}
