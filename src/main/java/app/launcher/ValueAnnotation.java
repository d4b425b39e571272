/*
 * Empty BaseValue subclass whose only content is the FieldName annotation naming value.
 */
package app.launcher;

@FieldName(name = "value")
public final class ValueAnnotation extends BaseValue {}
