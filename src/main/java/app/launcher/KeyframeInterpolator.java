/*
 * Produces the FrameValue for a keyframe at a given position. With an evaluator set, the evaluator
 * receives the keyframe's start and end frames, its value, the next value, diff and both progress
 * figures. Without an evaluator the value steps: the keyframe's value holds until diff equals
 * exactly 1.0.
 */
package app.launcher;

import java.util.List;

public final class KeyframeInterpolator extends KeyframeAnimationBase {

    public KeyframeInterpolator(List keyframes) {
        super(keyframes);
    }

    @Override
    public final Object interpolate(Keyframe keyframe, float diff) {
        ValueEvaluator<FrameValue> evaluator = this.evaluator;
        Object value = keyframe.value;
        FrameValue result;
        if (evaluator != null) {
            float startFrame = keyframe.startFrame;
            Float endFrameValue = keyframe.endFrame;
            // A null end frame is treated as open-ended by using Float.MAX_VALUE.
            float endFrame = endFrameValue == null ? Float.MAX_VALUE : endFrameValue.floatValue();
            FrameValue start = (FrameValue) value;
            Object next = keyframe.next;
            // With no next value, the start value is passed as both endpoints.
            result = evaluator.evaluate(startFrame, endFrame, start,
                    next == null ? start : (FrameValue) next, diff, getInterpolatedProgress(), progress);
        } else {
            // At the end of the keyframe the next value is used when there is one
            if (diff == 1.0F) {
                Object next = keyframe.next;
                if (next != null) {
                    return (FrameValue) next;
                }
            }
            result = (FrameValue) value;
        }
        return result;
    }
}
