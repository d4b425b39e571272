/*
 * Mutable serializable holder for one double; toString prints the number alone.
 */
package app.launcher;

import java.io.Serializable;

public final class DoubleValue implements Serializable {
    public double value;

    @Override
    public final String toString() {
        return String.valueOf(this.value);
    }
}
