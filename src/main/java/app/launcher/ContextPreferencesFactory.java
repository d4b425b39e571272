/*
 * Supplies a Koin definition that builds a ContextPreferences by resolving each of its twelve
 * constructor dependencies from the Scope by type alone, with no qualifier and no parameters. Koin
 * runs the definition as a two-argument function whose first argument is the Scope and whose
 * second is the ParametersHolder.
 */
package app.launcher;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import android.content.Context;
import android.content.SharedPreferences;

import dralalio.launcher.dialog.ItemPickerActions;

public final class ContextPreferencesFactory extends Lambda implements Function2 {
   /**
    * One shared instance is enough because the lambda holds no state; each invoke call resolves
    * its dependencies afresh from the scope it is given.
    */
   public static final ContextPreferencesFactory INSTANCE = new ContextPreferencesFactory();

   @Override
   public final Object invoke(Object scope, Object params) {
      Scope scope2 = (Scope)scope;
      // The params object must be an ParametersHolder or this cast throws, even though the context
      // itself is never read.
      ParametersHolder context = (ParametersHolder)params;
      // Java evaluates the arguments left to right, so lookups happen in constructor order, and if
      // any type has no definition, Scope.get throws and no ContextPreferences is built. Adding a
      // constructor parameter means adding a lookup at the same position.
      return new ContextPreferences((Context)
         scope2.get(Reflection.getOrCreateKotlinClass(Context.class), null, null),
         (SharedPreferences)
         scope2.get(Reflection.getOrCreateKotlinClass(SharedPreferences.class), null, null),
         (ReminderCallback)
         scope2.get(Reflection.getOrCreateKotlinClass(ReminderCallback.class), null, null),
         (HomeScreen)
         scope2.get(Reflection.getOrCreateKotlinClass(HomeScreen.class), null, null),
         (AccountController)
         scope2.get(Reflection.getOrCreateKotlinClass(AccountController.class), null, null),
         (PurchaseStatus)
         scope2.get(Reflection.getOrCreateKotlinClass(PurchaseStatus.class), null, null),
         (ItemPickerActions)
         scope2.get(Reflection.getOrCreateKotlinClass(ItemPickerActions.class), null, null),
         (IntegrationSwitch)
         scope2.get(Reflection.getOrCreateKotlinClass(IntegrationSwitch.class), null, null),
         (AnalyticsController)
         scope2.get(Reflection.getOrCreateKotlinClass(AnalyticsController.class), null, null),
         (Clock)
         scope2.get(Reflection.getOrCreateKotlinClass(Clock.class), null, null),
         (Request)
         scope2.get(Reflection.getOrCreateKotlinClass(Request.class), null, null),
         (MorningModeController)
         scope2.get(Reflection.getOrCreateKotlinClass(MorningModeController.class), null, null));
   }

   public ContextPreferencesFactory() {
      // The arity of 2 passed to Lambda matches the two arguments of invoke.
      super(2);
   }
}
