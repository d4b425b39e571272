/*
 * A ValueBase subclass with no members of its own, annotated with the field name "value".
 */
package app.launcher;

@FieldName(name = "value")
public final class NamedValue extends ValueBase {}
