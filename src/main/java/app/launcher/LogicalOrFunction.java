/*
 * Two-argument callback that returns true when the Boolean a is already true or the step b is
 * Skipped; for example, false with a Skipped step gives true.
 */
package app.launcher;

import kotlin.jvm.internal.Lambda;
public final class LogicalOrFunction extends Lambda implements BiTransformer {

  public static final LogicalOrFunction INSTANCE = new LogicalOrFunction();

  public LogicalOrFunction() {
    super(2);
  }

  @Override
  public final Object invoke(Object a, Object b) {
    boolean value = (Boolean) a;
    Steps.Step step = (Steps.Step) b;
    return value || (step instanceof Skipped);
  }
}
