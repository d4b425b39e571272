package app.launcher;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionBase;
import android.content.Context;

/**
 * Wraps the bound Android Context in an AppContext.
 */
public final class ContextBoundFactory
extends FunctionBase
implements Function2 {
   public static final ContextBoundFactory INSTANCE = new ContextBoundFactory();

   public ContextBoundFactory() {
      super(2);
   }

   @Override
   public final Object invoke(Object serviceLocator, Object context) {
      ServiceLocator locator = (ServiceLocator)serviceLocator;
      InjectionContext injectionContext = (InjectionContext)context;
      // The Context is taken from the locator, so its lifetime follows that binding, not this
      // factory.
      return
      new AppContext((Context)locator.resolve(null, ClassRefs.of(Context.class), null));
   }
}
