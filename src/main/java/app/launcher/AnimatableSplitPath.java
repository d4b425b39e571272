/*
 * Combines two separately animated scalar dimensions into one animated point. createAnimation
 * builds a float animation for each axis and pairs them in a split-path animation, so x and y keep
 * their own keyframes. The value is static only when both axes are static.
 */
package app.launcher;

import android.graphics.PointF;

import java.util.List;

public final class AnimatableSplitPath implements AnimatableSource<PointF, PointF> {
    public final AnimatableDimension xDimension;
    public final AnimatableDimension yDimension;

    public AnimatableSplitPath(AnimatableDimension xDimension, AnimatableDimension yDimension) {
        this.xDimension = xDimension;
        this.yDimension = yDimension;
    }

    @Override // app.launcher.AnimatableSource
    public final KeyframeAnimation<PointF, PointF> createAnimation() {
        // Both casts assume each dimension's animation is a FloatAnimation; any other kind throws
        // ClassCastException here.
        return new SplitPathAnimation((FloatAnimation) this.xDimension.createAnimation(), (FloatAnimation) this.yDimension.createAnimation());
    }

    @Override // app.launcher.AnimatableSource
    public final List<AnimationKeyframe<PointF>> getKeyframes() {
        throw new UnsupportedOperationException("Cannot call getKeyframes on AnimatableSplitDimensionPathValue.");
    }

    @Override // app.launcher.AnimatableSource
    public final boolean isStatic() {
        return this.xDimension.isStatic() && this.yDimension.isStatic();
    }
}
