package app.launcher;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionBase;
/**
 * Builds a Sorter that needs only a ColorPalette from the locator.
 */
public final class SingleDependencyFactory
extends FunctionBase
implements Function2 {
   public static final SingleDependencyFactory INSTANCE = new SingleDependencyFactory();

   public SingleDependencyFactory() {
      super(2);
   }

   @Override
   public final Object invoke(Object serviceLocator, Object context) {
      ServiceLocator locator = (ServiceLocator)serviceLocator;
      InjectionContext injectionContext = (InjectionContext)context;
      // A missing ColorPalette binding makes this resolution fail before any Sorter exists.
      return
      new Sorter((ColorPalette)locator.resolve(null, ClassRefs.of(ColorPalette.class), null));
   }
}
