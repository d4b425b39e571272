package app.launcher;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionBase;
/**
 * Produces a fresh DefaultState on every call without resolving any dependency.
 */
public final class DefaultStateFactory
extends FunctionBase
implements Function2 {
   public static final DefaultStateFactory INSTANCE = new DefaultStateFactory();

   public DefaultStateFactory() {
      super(2);
   }

   @Override
   public final Object invoke(Object serviceLocator, Object context) {
      ServiceLocator locator = (ServiceLocator)serviceLocator;
      InjectionContext injectionContext = (InjectionContext)context;
      // No locator lookups, so no missing binding can make this fail.
      return
      new DefaultState();
   }
}
