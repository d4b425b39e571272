/*
 * Serves values from a switchable curve: getValue and getInterpolation forward to whichever curve
 * is current, and setupArc points it back to the built-in decay curve and configures that curve
 * from a start, end and velocity.
 */
package app.launcher;

public final class ArcInterpolator extends ValueInterpolator {
    public final DecayCurve defaultInterpolator = new DecayCurve();
    public AlternateCurve activeInterpolator;
    public CurveInterpolator currentInterpolator;

    public ArcInterpolator() {
        this.currentInterpolator = this.defaultInterpolator;
    }

    @Override
    public final float getValue() {
        return this.currentInterpolator.currentValue();
    }

    @Override
    public final float getInterpolation(float f) {
        return this.currentInterpolator.getInterpolation(f);
    }

    public final void setupArc(float start, float end, float velocity, float scale, float minimum, float maximum) {
        DecayCurve curve = this.defaultInterpolator;
        this.currentInterpolator = curve;
        curve.startValue = start;
        boolean z;
        // A falling arc flips the velocity sign and uses start - end as the distance, e.g. start
        // 10, end 4, velocity 3 gives configure(-3, 6, ...); otherwise the distance is end -
        // start.
        if (start > end) {
            z = true;
        } else {
            z = false;
        }
        curve.decreasing = z;
        if (z) {
            curve.configure(-velocity, start - end, minimum, maximum, scale);
        } else {
            curve.configure(velocity, end - start, minimum, maximum, scale);
        }
    }
}
