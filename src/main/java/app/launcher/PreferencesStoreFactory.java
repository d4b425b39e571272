/*
 * Creates a StoredValueReader for Koin from the Android Context and the SharedPreferences
 * registered in the scope given to invoke. Each call builds a new reader around whatever instances
 * the scope returns.
 */
package app.launcher;

import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import android.content.Context;
import android.content.SharedPreferences;

public final class PreferencesStoreFactory
extends Lambda
implements Function2 {
   public static final PreferencesStoreFactory INSTANCE = new PreferencesStoreFactory();

   public PreferencesStoreFactory() {
      super(2);
   }

   @Override
   public final Object invoke(Object serviceLocator, Object context) {
      Scope locator = (Scope)serviceLocator;
      ParametersHolder injectionContext = (ParametersHolder)context;
      // Context is resolved and passed first and SharedPreferences second, which matches the
      // constructor's parameter order.
      return
      new StoredValueReader(
          (Context)locator.get(Reflection.getOrCreateKotlinClass(Context.class), null, null),
          (SharedPreferences)locator.get(Reflection.getOrCreateKotlinClass(SharedPreferences.class), null, null));
   }
}
