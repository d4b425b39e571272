package app.launcher;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionBase;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * Builds a StoredValueReader from the bound Context and SharedPreferences.
 */
public final class PreferencesStoreFactory
extends FunctionBase
implements Function2 {
   public static final PreferencesStoreFactory INSTANCE = new PreferencesStoreFactory();

   public PreferencesStoreFactory() {
      super(2);
   }

   @Override
   public final Object invoke(Object serviceLocator, Object context) {
      ServiceLocator locator = (ServiceLocator)serviceLocator;
      InjectionContext injectionContext = (InjectionContext)context;
      // Both dependencies are resolved on each call; the reader itself is new every time this
      // runs.
      return
      new StoredValueReader(
          (Context)locator.resolve(null, ClassRefs.of(Context.class), null),
          (SharedPreferences)locator.resolve(null, ClassRefs.of(SharedPreferences.class), null));
   }
}
