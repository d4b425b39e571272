package app.launcher;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
/**
 * Ignores the scope and returns a new StandaloneObject2 on each call.
 */
public final class StandaloneObjectFactory extends Lambda implements Function2 {
  public static final StandaloneObjectFactory INSTANCE;

  static {
    StandaloneObjectFactory obj = new StandaloneObjectFactory();
    INSTANCE = obj;
  }

  @Override
  public Object invoke(Object arg1, Object arg2) {
    // Cast kept though unused, so a non-ParametersHolder second argument fails with a ClassCastException.
    ParametersHolder args = (ParametersHolder) arg2;
    StandaloneObject2 standaloneObject = new StandaloneObject2();
    return standaloneObject;
  }

  public StandaloneObjectFactory() {
    // two-argument factory
    super(2);
  }
}
