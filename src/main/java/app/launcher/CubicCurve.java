/*
 * Holds one cubic segment as a vertex and two control points, each a PointF, with a readable text
 * dump.
 */
package app.launcher;

import android.annotation.SuppressLint;
import android.graphics.PointF;

public final class CubicCurve {
    public final PointF controlPoint1;
    public final PointF controlPoint2;
    public final PointF vertex;

    /**
     * Gives each point its own fresh PointF at 0,0, so callers can fill the points in place.
     */
    public CubicCurve() {
        this.controlPoint1 = new PointF();
        this.controlPoint2 = new PointF();
        this.vertex = new PointF();
    }

    @Override
    @SuppressLint({"DefaultLocale"})
    public final String toString() {
        Object[] objArr = new Object[6];
        objArr[0] = Float.valueOf(this.vertex.x);
        objArr[1] = Float.valueOf(this.vertex.y);
        objArr[2] = Float.valueOf(this.controlPoint1.x);
        objArr[3] = Float.valueOf(this.controlPoint1.y);
        objArr[4] = Float.valueOf(this.controlPoint2.x);
        objArr[5] = Float.valueOf(this.controlPoint2.y);
        // Prints each coordinate to two decimals, e.g. v=1.00,2.50 cp1=0.00,0.00 cp2=3.14,0.00;
        // the default locale is used, so the decimal separator can differ between devices.
        return String.format("v=%.2f,%.2f cp1=%.2f,%.2f cp2=%.2f,%.2f", objArr);
    }

    /**
     * Keeps the given PointF objects themselves, so later changes to them show through in this
     * curve.
     */
    public CubicCurve(PointF controlPoint1, PointF controlPoint2, PointF vertex) {
        this.controlPoint1 = controlPoint1;
        this.controlPoint2 = controlPoint2;
        this.vertex = vertex;
    }
}
