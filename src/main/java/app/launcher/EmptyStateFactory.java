package app.launcher;

import kotlin.jvm.internal.FunctionBase;
/**
 * Produces a fresh EmptyState on every call; the locator is not consulted.
 */
public final class EmptyStateFactory
extends FunctionBase
implements TwoArgFunction {
   public static final EmptyStateFactory INSTANCE = new EmptyStateFactory();

   public EmptyStateFactory() {
      super(2);
   }

   @Override
   public final Object create(Object serviceLocator, Object context) {
      ServiceLocator locator = (ServiceLocator)serviceLocator;
      InjectionContext injectionContext = (InjectionContext)context;
      // Nothing is resolved here, so this never fails on missing bindings.
      return
      new EmptyState();
   }
}
