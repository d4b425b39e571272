/*
 * Supplies a Koin definition that wraps the PurchasePlanSheet.Payload found in the Scope in a new
 * ResultHolder, with the ParametersHolder argument cast but unused.
 */
package app.launcher;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
public final class DialogFactory extends Lambda implements Function2 {
   public static final DialogFactory INSTANCE = new DialogFactory();

   @Override
   public final Object invoke(Object scope, Object params) {
      Scope scope2 = (Scope)scope;
      ParametersHolder context = (ParametersHolder)params;
      // The payload is looked up by its nested class type with no qualifier, so a scope without
      // one fails at this call.
      return new ResultHolder((PurchasePlanSheet.Payload)
         scope2.get(Reflection.getOrCreateKotlinClass(PurchasePlanSheet.Payload.class), null, null));
   }

   public DialogFactory() {
      super(2);
   }
}
