package app.launcher;

/** A float animation as a spec gives it. */
public interface AnimationValueSource extends AnimationValue<Float, Float> {
}
