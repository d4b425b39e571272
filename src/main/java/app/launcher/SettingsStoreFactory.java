/*
 * Produces an IconPackManager from the Context, SharedPreferences and FeatureFlags resolved, in
 * that order, from the Koin scope passed as the first argument; each lookup uses no qualifier and
 * no parameters.
 */
package app.launcher;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import android.content.Context;
import android.content.SharedPreferences;

public final class SettingsStoreFactory extends Lambda implements Function2 {
  public static final SettingsStoreFactory INSTANCE;

  static {
    SettingsStoreFactory obj = new SettingsStoreFactory();
    INSTANCE = obj;
  }

  @Override
  public Object invoke(Object arg1, Object arg2) {
    ParametersHolder args = (ParametersHolder) arg2;
    Scope scope = (Scope) arg1;
    // Each result is cast straight after its lookup, so a mistyped binding stops the build before
    // the following lookups run.
    Object object = scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null);
    Context context = (Context) object;
    Object object0 = scope.get(Reflection.getOrCreateKotlinClass(SharedPreferences.class), null, null);
    SharedPreferences sharedPreferences = (SharedPreferences) object0;
    Object object1 = scope.get(Reflection.getOrCreateKotlinClass(FeatureFlags.class), null, null);
    FeatureFlags featureFlags = (FeatureFlags) object1;
    // A new manager is built per call.
    return new IconPackManager(context, sharedPreferences, featureFlags);
  }

  public SettingsStoreFactory() {
    // two-argument factory
    super(2);
  }
}
