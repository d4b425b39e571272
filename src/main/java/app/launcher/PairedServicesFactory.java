package app.launcher;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionBase;
/**
 * Builds a DialogBuilder from an IconBuilder and an EventDispatcher, both resolved from the
 * locator.
 */
public final class PairedServicesFactory
extends FunctionBase
implements Function2 {
   public static final PairedServicesFactory INSTANCE = new PairedServicesFactory();

   public PairedServicesFactory() {
      super(2);
   }

   @Override
   public final Object invoke(Object serviceLocator, Object context) {
      ServiceLocator locator = (ServiceLocator)serviceLocator;
      InjectionContext injectionContext = (InjectionContext)context;
      // Argument order must match the DialogBuilder constructor.
      return
      new DialogBuilder(
          (IconBuilder)locator.resolve(null, ClassRefs.of(IconBuilder.class), null),
          (EventDispatcher)locator.resolve(null, ClassRefs.of(EventDispatcher.class), null));
   }
}
