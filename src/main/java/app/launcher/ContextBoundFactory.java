/*
 * Builds an AppContext for Koin. invoke receives the resolving scope and a parameters holder,
 * looks up the Context registered in that scope, and wraps it in a new AppContext on each call.
 */
package app.launcher;

import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import android.content.Context;

public final class ContextBoundFactory
extends Lambda
implements Function2 {
   public static final ContextBoundFactory INSTANCE = new ContextBoundFactory();

   public ContextBoundFactory() {
      // Declares arity 2, which matches the scope and parameters that invoke accepts.
      super(2);
   }

   @Override
   public final Object invoke(Object serviceLocator, Object context) {
      Scope locator = (Scope)serviceLocator;
      ParametersHolder injectionContext = (ParametersHolder)context;
      return
      new AppContext((Context)locator.get(Reflection.getOrCreateKotlinClass(Context.class), null, null));
   }
}
