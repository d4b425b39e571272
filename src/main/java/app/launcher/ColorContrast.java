package app.launcher;

import android.graphics.Color;

import androidx.core.graphics.ColorUtils;

/**
 * Adjusts a colour until it stands out enough against a background.
 */
public final class ColorContrast {
    private ColorContrast() {
    }

    /**
     * Returns color (made opaque) when its contrast ratio against the opaque background reaches
     * minRatio; otherwise blends it step by step toward black on light backgrounds, or white on
     * dark ones, until it does.
     */
    public static int ensureContrast(int color, int background, double minRatio) {
        int opaque = ColorUtils.setAlphaComponent(color, 255);
        int bg = ColorUtils.setAlphaComponent(background, 255);
        if (ColorUtils.calculateContrast(opaque, bg) >= minRatio) {
            return opaque;
        }
        int target = ColorUtils.calculateLuminance(bg) > 0.5 ? Color.BLACK : Color.WHITE;
        for (int step = 1; step <= 20; step++) {
            int blended = ColorUtils.blendARGB(opaque, target, step / 20f);
            if (ColorUtils.calculateContrast(blended, bg) >= minRatio) {
                return blended;
            }
        }
        return target;
    }
}
