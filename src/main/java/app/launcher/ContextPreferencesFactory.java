package app.launcher;

import android.content.Context;
import android.content.SharedPreferences;

import dralalio.launcher.dialog.ItemPickerActions;

/**
 * Builds a ContextPreferences from twelve scope bindings, including the Android Context and
 * SharedPreferences.
 */
public final class ContextPreferencesFactory extends AbstractFactory implements BindingFactory {
   public static final ContextPreferencesFactory INSTANCE = new ContextPreferencesFactory();

   @Override
   public final Object create(Object scope, Object params) {
      Scope2 scope2 = (Scope2)scope;
      // The params object must be an InjectionContext or this cast throws, even though the context
      // itself is never read.
      InjectionContext context = (InjectionContext)params;
      // Each lookup is cast to the constructor parameter at the same position; a binding
      // registered under a different class key fails the cast at runtime.
      return new ContextPreferences((Context)
         scope2.get(null, ClassRefs.keyOf(Context.class), null),
         (SharedPreferences)
         scope2.get(null, ClassRefs.keyOf(SharedPreferences.class), null),
         (ReminderCallback)
         scope2.get(null, ClassRefs.keyOf(ReminderCallback.class), null),
         (HomeScreen)
         scope2.get(null, ClassRefs.keyOf(HomeScreen.class), null),
         (AccountController)
         scope2.get(null, ClassRefs.keyOf(AccountController.class), null),
         (PurchaseStatus)
         scope2.get(null, ClassRefs.keyOf(PurchaseStatus.class), null),
         (ItemPickerActions)
         scope2.get(null, ClassRefs.keyOf(ItemPickerActions.class), null),
         (IntegrationSwitch)
         scope2.get(null, ClassRefs.keyOf(IntegrationSwitch.class), null),
         (AnalyticsController)
         scope2.get(null, ClassRefs.keyOf(AnalyticsController.class), null),
         (Clock)
         scope2.get(null, ClassRefs.keyOf(Clock.class), null),
         (Request)
         scope2.get(null, ClassRefs.keyOf(Request.class), null),
         (MorningModeController)
         scope2.get(null, ClassRefs.keyOf(MorningModeController.class), null));
   }

   /**
    * Passes the same value 2 to AbstractFactory as every sibling factory.
    */
   public ContextPreferencesFactory() {
      super(2);
   }
}
