/*
 * Represents the present case of OptionalValue by holding one value. Equality and hashing follow
 * that value, and its string form reads Optional.of(value).
 */
package app.launcher;

public final class OptionalPresent extends OptionalValue {
  public final Object value;

  public OptionalPresent(Object value) {
    this.value = value;
  }

  @Override
  public final boolean isPresent() {
    return true;
  }

  @Override
  public final Object get() {
    return value;
  }

  @Override
  public final boolean equals(Object object) {
    if (object instanceof OptionalPresent) {
      OptionalPresent other = (OptionalPresent) object;
      // Only another OptionalPresent can be equal, and equality is decided by the held values
      // alone.
      return value.equals(other.value);
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Hash is the value's hash offset by a fixed constant.
    return 1502476572 + value.hashCode();
  }

  @Override
  public final String toString() {
    return StringConcat.concat("Optional.of(", value.toString(), ")");
  }
}
