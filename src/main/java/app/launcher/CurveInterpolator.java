package app.launcher;

import android.view.animation.Interpolator;

/** A curve that ArcInterpolator runs: the fraction at a time and the value it reached last. */
public abstract class CurveInterpolator implements Interpolator {
    public abstract float currentValue();
}
