/*
 * Value type with no members of its own, tagged with the value name "value".
 */
package app.launcher;

@ValueName(name = "value")
public final class EmptyValueMarker extends BaseValue {
}
