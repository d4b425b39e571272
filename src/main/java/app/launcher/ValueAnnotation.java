package app.launcher;

/**
 * Marks the annotated value with the name "value".
 */
@NamedValue(name = "value")
public final class ValueAnnotation extends BaseValue {}
