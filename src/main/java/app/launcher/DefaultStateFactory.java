/*
 * A Koin definition that reads nothing from the scope's bindings and returns a fresh DefaultState
 * each time invoke runs. INSTANCE is the shared, stateless function object.
 */
package app.launcher;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
public final class DefaultStateFactory
extends Lambda
implements Function2 {
   public static final DefaultStateFactory INSTANCE = new DefaultStateFactory();

   public DefaultStateFactory() {
      super(2);
   }

   @Override
   public final Object invoke(Object serviceLocator, Object context) {
      // This cast throws ClassCastException if the first argument is not a Koin Scope.
      Scope locator = (Scope)serviceLocator;
      ParametersHolder injectionContext = (ParametersHolder)context;
      return
      new DefaultState();
   }
}
