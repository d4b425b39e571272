/*
 * Returns a new EmptyState on every invoke without consulting the Koin scope, so this definition
 * has no dependencies.
 */
package app.launcher;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
public final class EmptyStateFactory
extends Lambda
implements Function2 {
   public static final EmptyStateFactory INSTANCE = new EmptyStateFactory();

   public EmptyStateFactory() {
      super(2);
   }

   @Override
   public final Object invoke(Object serviceLocator, Object context) {
      Scope locator = (Scope)serviceLocator;
      ParametersHolder injectionContext = (ParametersHolder)context;
      // A new object is allocated on every call, so this lambda carries no state from one
      // invocation to the next.
      return
      new EmptyState();
   }
}
