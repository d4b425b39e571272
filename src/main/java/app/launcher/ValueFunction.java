package app.launcher;

/** A value worked out from an Input, or null (AlphaScaleFunction scales one, ShadowStyleBinder applies it). */
public abstract class ValueFunction<T> {
    public abstract T apply(Input input);
}
