/*
 * Supplies an AllLabelsLoader: invoke treats its first argument as a Koin Scope, resolves an
 * IconApplier and a LabelHost from it, and passes both to the constructor in that order; INSTANCE
 * is one shared, field-free object.
 */
package app.launcher;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
public final class CompositeServiceFactory extends Lambda implements Function2 {
  public static final CompositeServiceFactory INSTANCE;

  static {
    CompositeServiceFactory obj = new CompositeServiceFactory();
    INSTANCE = obj;
  }

  @Override
  public Object invoke(Object arg1, Object arg2) {
    ParametersHolder args = (ParametersHolder) arg2;
    Scope scope = (Scope) arg1;
    // Null qualifier and null parameters select the unnamed definition of each type, and the
    // incoming ParametersHolder is not forwarded.
    Object object = scope.get(Reflection.getOrCreateKotlinClass(IconApplier.class), null, null);
    Object object0 = scope.get(Reflection.getOrCreateKotlinClass(LabelHost.class), null, null);
    return new AllLabelsLoader((IconApplier) object, (LabelHost) object0);
  }

  public CompositeServiceFactory() {
    // two-argument factory
    super(2);
  }
}
