/*
 * Builds a DialogBuilder for Koin from an IconBuilder and an EventDispatcher. Both are resolved
 * from the scope passed to invoke and given to the constructor in that order.
 */
package app.launcher;

import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
public final class PairedServicesFactory
extends Lambda
implements Function2 {
   public static final PairedServicesFactory INSTANCE = new PairedServicesFactory();

   public PairedServicesFactory() {
      super(2);
   }

   @Override
   public final Object invoke(Object serviceLocator, Object context) {
      Scope locator = (Scope)serviceLocator;
      ParametersHolder injectionContext = (ParametersHolder)context;
      // A null qualifier and null parameters select the default binding of each type. The
      // IconBuilder lookup runs before the EventDispatcher lookup.
      return
      new DialogBuilder(
          (IconBuilder)locator.get(Reflection.getOrCreateKotlinClass(IconBuilder.class), null, null),
          (EventDispatcher)locator.get(Reflection.getOrCreateKotlinClass(EventDispatcher.class), null, null));
   }
}
