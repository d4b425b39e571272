/*
 * Value type whose Constraint names it "value" and requires non-zero.
 */
package app.launcher;

@Constraint(
  name = "value",
  nonZero = true
)
public final class NonZeroValue extends ValueBase {
}
