/*
 * Adds a ConstraintSpec with name value and nonZero true to ConstraintBase.
 */
package app.launcher;

@ConstraintSpec(name = "value", nonZero = true)
public final class NonZeroValueConstraint extends ConstraintBase {
}
