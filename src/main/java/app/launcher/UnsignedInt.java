/*
 * Wraps an int whose 32 bits are read as an unsigned value from 0 to 4294967295 for ordering and
 * text, while equality and hashing use the raw bits.
 */
package app.launcher;

public final class UnsignedInt implements Comparable {
  public final int value;

  public UnsignedInt(int value) {
    this.value = value;
  }

  @Override
  public int compareTo(Object other) {
    // Example: -1 XOR 0x80000000 is 0x7FFFFFFF, and 1 XOR 0x80000000 is 0x80000001, so -1 ranks
    // above 1.
    int otherValue = ((UnsignedInt) other).value;
    // flipping the sign bit makes a signed comparison order the values as unsigned
    return Equality.compare(value ^ 0x80000000, otherValue ^ 0x80000000);
  }

  @Override
  public boolean equals(Object other) {
    return other instanceof UnsignedInt && ((UnsignedInt) other).value == this.value;
  }

  @Override
  public int hashCode() {
    return value;
  }

  @Override
  public String toString() {
    // Masking the widened value drops sign extension, so -1 prints as 4294967295.
    return String.valueOf((long) value & 0xffffffffL);
  }
}
