/*
 * Wraps a single mutable HashMap exposed directly as a field.
 */
package app.launcher;

import java.util.HashMap;

public final class ValueMap {
  public final HashMap values = new HashMap<>();
}
