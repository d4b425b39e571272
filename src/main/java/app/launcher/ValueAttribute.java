/*
 * Declares an attribute named value that is marked nonZero and has no members of its own.
 */
package app.launcher;

@AttributeInfo(name = "value", nonZero = true)
public final class ValueAttribute extends BaseAttribute {
}
