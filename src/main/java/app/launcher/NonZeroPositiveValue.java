package app.launcher;

// Constraint for a value that must be positive and non-zero.
@ValueRange(name = "value", nonNegative = true, nonZero = true)
public final class NonZeroPositiveValue extends ConstraintBase {
}
