/*
 * Value pair of a foreground and a background color int, compared and hashed on both fields so it
 * can serve as a map or set key.
 */
package app.launcher;

public final class FgBgColors {
    public final int foregroundColor;
    public final int backgroundColor;

    @Override
    public final boolean equals(Object other) {
        // The same reference is equal at once; otherwise only another FgBgColors with both colors
        // matching is equal, and null fails the instanceof test.
        if (this != other) {
            if (other instanceof FgBgColors) {
                FgBgColors colors = (FgBgColors)other;
                if (this.foregroundColor == colors.foregroundColor) {
                    if (this.backgroundColor == colors.backgroundColor) {
                        return true;
                    }

                    return false;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        int result = this.foregroundColor;
        // Example: foreground 1 and background 2 give 1*31+2 = 33; large values overflow and wrap.
        result = result * 31 + this.backgroundColor;
        return result;
    }

    @Override
    public final String toString() {
        return "FgBgColors(foregroundColor=" + this.foregroundColor + ", backgroundColor=" + this.backgroundColor + ")";
    }

    public FgBgColors(int foregroundColor, int backgroundColor) {
        this.foregroundColor = foregroundColor;
        this.backgroundColor = backgroundColor;
    }
}
