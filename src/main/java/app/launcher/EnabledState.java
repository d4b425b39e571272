/*
 * Serializable mutable flag whose text form is "true" or "false".
 */
package app.launcher;

import java.io.Serializable;

public final class EnabledState implements Serializable {
    public boolean enabled;

    @Override
    public final String toString() {
        return String.valueOf(this.enabled);
    }
}
