/*
 * Produces a Sorter for Koin whose only input is the ColorPalette resolved from the scope passed
 * to invoke. A new Sorter is built on every call.
 */
package app.launcher;

import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
public final class SingleDependencyFactory
extends Lambda
implements Function2 {
   public static final SingleDependencyFactory INSTANCE = new SingleDependencyFactory();

   public SingleDependencyFactory() {
      super(2);
   }

   @Override
   public final Object invoke(Object serviceLocator, Object context) {
      Scope locator = (Scope)serviceLocator;
      ParametersHolder injectionContext = (ParametersHolder)context;
      // The palette lookup passes no qualifier, so it resolves the default, unqualified
      // ColorPalette binding.
      return
      new Sorter((ColorPalette)locator.get(Reflection.getOrCreateKotlinClass(ColorPalette.class), null, null));
   }
}
