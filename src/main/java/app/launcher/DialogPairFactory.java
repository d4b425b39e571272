/*
 * Supplies a Koin definition that resolves an ItemInfo.Payload and an IconCache from the Scope by
 * type and passes them, in that order, to a new IconConfig.
 */
package app.launcher;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
/**
 * Despite its name, this factory builds an IconConfig from an item payload and the icon
 * cache.
 */
public final class DialogPairFactory extends Lambda implements Function2 {
   public static final DialogPairFactory INSTANCE = new DialogPairFactory();

   @Override
   public final Object invoke(Object scope, Object params) {
      Scope scope2 = (Scope)scope;
      // Cast for the Function2 contract only; the parameters are never passed on.
      ParametersHolder context = (ParametersHolder)params;
      return new IconConfig((ItemInfo.Payload)
         scope2.get(Reflection.getOrCreateKotlinClass(ItemInfo.Payload.class), null, null),
         (IconCache)
         scope2.get(Reflection.getOrCreateKotlinClass(IconCache.class), null, null));
   }

   public DialogPairFactory() {
      super(2);
   }
}
