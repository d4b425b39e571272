/*
 * Supplies a Koin definition that builds a RootComponent from a ScreenNode.Payload and nine
 * further dependencies, each resolved from the Scope by type alone. The ParametersHolder argument
 * is cast to check its type but contributes nothing.
 */
package app.launcher;

import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import dralalio.launcher.dialog.ItemPickerActions;

public final class RootComponentFactory extends Lambda implements Function2 {
   /**
    * Stateless and shared, so one instance serves every resolution.
    */
   public static final RootComponentFactory INSTANCE = new RootComponentFactory();

   @Override
   public final Object invoke(Object scope, Object params) {
      Scope scope2 = (Scope)scope;
      ParametersHolder context = (ParametersHolder)params;
      // Lookups run in constructor order, starting with the payload, and a scope lacking any of
      // these ten types throws before the RootComponent is created.
      return new RootComponent((ScreenNode.Payload)
         scope2.get(Reflection.getOrCreateKotlinClass(ScreenNode.Payload.class), null, null),
         (ScheduleStore)
         scope2.get(Reflection.getOrCreateKotlinClass(ScheduleStore.class), null, null),
         (PackSelection)
         scope2.get(Reflection.getOrCreateKotlinClass(PackSelection.class), null, null),
         (IconCache)
         scope2.get(Reflection.getOrCreateKotlinClass(IconCache.class), null, null),
         (ProfileRepository)
         scope2.get(Reflection.getOrCreateKotlinClass(ProfileRepository.class), null, null),
         (ThemeStore)
         scope2.get(Reflection.getOrCreateKotlinClass(ThemeStore.class), null, null),
         (LocaleProvider)
         scope2.get(Reflection.getOrCreateKotlinClass(LocaleProvider.class), null, null),
         (CoroutineScope)
         scope2.get(Reflection.getOrCreateKotlinClass(CoroutineScope.class), null, null),
         (ItemPickerActions)
         scope2.get(Reflection.getOrCreateKotlinClass(ItemPickerActions.class), null, null),
         (QueryTrimmer)
         scope2.get(Reflection.getOrCreateKotlinClass(QueryTrimmer.class), null, null));
   }

   public RootComponentFactory() {
      // Arity 2 matches the Scope and ParametersHolder arguments of invoke.
      super(2);
   }
}
