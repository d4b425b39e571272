/*
 * Supplies a Koin definition that builds a PurchaseSettings from a PurchaseRemoteConfig, an
 * Analytics and a LoginSettings, each resolved from the Scope by type.
 */
package app.launcher;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
public final class TripleDependencyFactory extends Lambda implements Function2 {
   public static final TripleDependencyFactory INSTANCE = new TripleDependencyFactory();

   @Override
   public final Object invoke(Object scope, Object params) {
      Scope scope2 = (Scope)scope;
      ParametersHolder context = (ParametersHolder)params;
      // The three lookups run in this order, and the ParametersHolder cast above is never read.
      return new PurchaseSettings((PurchaseRemoteConfig)
         scope2.get(Reflection.getOrCreateKotlinClass(PurchaseRemoteConfig.class), null, null),
         (Analytics)
         scope2.get(Reflection.getOrCreateKotlinClass(Analytics.class), null, null),
         (LoginSettings)
         scope2.get(Reflection.getOrCreateKotlinClass(LoginSettings.class), null, null));
   }

   public TripleDependencyFactory() {
      super(2);
   }
}
