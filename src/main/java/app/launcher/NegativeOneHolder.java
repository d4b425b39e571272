/*
 * Value type named "value" whose static initializer creates a BigDecimal of -1 without keeping it.
 */
package app.launcher;

import java.math.BigDecimal;

@ValueName(name = "value")
public final class NegativeOneHolder extends BaseValue {

    static {
        BigDecimal.valueOf(-1L);
    }
}
