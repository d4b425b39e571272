package app.launcher;

import android.view.animation.Interpolator;

/** An interpolator that also tells the value its last fraction stands for (ArcInterpolator). */
public abstract class ValueInterpolator implements Interpolator {
    public abstract float getValue();
}
