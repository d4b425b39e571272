/*
 * Returns a new HomeLauncher2 on each invoke without reading the scope argument, so it needs no
 * other bindings.
 */
package app.launcher;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
public final class SimpleObjectFactory extends Lambda implements Function2 {
  public static final SimpleObjectFactory INSTANCE;

  static {
    SimpleObjectFactory obj = new SimpleObjectFactory();
    INSTANCE = obj;
  }

  @Override
  public Object invoke(Object arg1, Object arg2) {
    // The holder cast still rejects a second argument of another type with ClassCastException.
    ParametersHolder args = (ParametersHolder) arg2;
    HomeLauncher2 launcher = new HomeLauncher2();
    return launcher;
  }

  public SimpleObjectFactory() {
    // two-argument factory
    super(2);
  }
}
