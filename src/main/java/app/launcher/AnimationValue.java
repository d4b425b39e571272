package app.launcher;

/** An animated value of a layout node, from its input type to its output type. */
public interface AnimationValue<I, O> {
}
