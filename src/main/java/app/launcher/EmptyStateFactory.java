package app.launcher;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionBase;
/**
 * Produces a fresh EmptyState on every call; the locator is not consulted.
 */
public final class EmptyStateFactory
extends FunctionBase
implements Function2 {
   public static final EmptyStateFactory INSTANCE = new EmptyStateFactory();

   public EmptyStateFactory() {
      super(2);
   }

   @Override
   public final Object invoke(Object serviceLocator, Object context) {
      ServiceLocator locator = (ServiceLocator)serviceLocator;
      InjectionContext injectionContext = (InjectionContext)context;
      // Nothing is resolved here, so this never fails on missing bindings.
      return
      new EmptyState();
   }
}
