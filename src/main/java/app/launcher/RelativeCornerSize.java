/*
 * A Material CornerSize that scales with the shape, so the radius is a fixed fraction of the
 * shorter side of the bounds.
 */
package app.launcher;

import android.graphics.RectF;
import com.google.android.material.shape.CornerSize;

import java.util.Arrays;

public final class RelativeCornerSize implements CornerSize {
    public final float ratio;

    public RelativeCornerSize(float ratio) {
        this.ratio = ratio;
    }

    @Override
    public final float getCornerSize(RectF bounds) {
        // Example: bounds of 200 by 100 with ratio 0.5 give min(200, 100) * 0.5 = 50.
        return Math.min(bounds.width(), bounds.height()) * this.ratio;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RelativeCornerSize)) {
            return false;
        }
        RelativeCornerSize that = (RelativeCornerSize) other;
        // Instances are equal when their ratios compare equal with the float == operator.
        return this.ratio == that.ratio;
    }

    @Override
    public final int hashCode() {
        // The ratio is boxed as a Float in a one-element array, so the result is 31 plus
        // Float.hashCode(ratio).
        Object[] objArr = new Object[1];
        objArr[0] = ratio;
        return Arrays.hashCode(objArr);
    }
}
