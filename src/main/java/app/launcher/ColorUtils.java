package app.launcher;

/** Colour helpers of ColorSpaces. */
public final class ColorUtils {
    private ColorUtils() {
    }

    /** The opaque sRGB colour of CIE XYZ values on a 0-100 scale (D65), each channel clamped. */
    public static int packArgb(float x, float y, float z) {
        return androidx.core.graphics.ColorUtils.XYZToColor(x, y, z);
    }
}
