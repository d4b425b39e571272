/*
 * Creates an IconPackRepository from six values resolved in the Koin scope given as the first
 * argument: Context, SharedPreferences, ColorScheme, Analytics, QueryTrimmer and LauncherCore.
 */
package app.launcher;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import android.content.Context;
import android.content.SharedPreferences;

import dralalio.launcher.core.LauncherCore;

public final class PreferencesStoreFactory2 extends Lambda implements Function2 {
  public static final PreferencesStoreFactory2 INSTANCE;

  static {
    PreferencesStoreFactory2 obj = new PreferencesStoreFactory2();
    INSTANCE = obj;
  }

  @Override
  public Object invoke(Object arg1, Object arg2) {
    ParametersHolder args = (ParametersHolder) arg2;
    Scope scope = (Scope) arg1;
    // All six lookups finish before any cast, so a binding of the wrong type is reported only
    // after every dependency has been resolved.
    Object object = scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null);
    Object object0 = scope.get(Reflection.getOrCreateKotlinClass(SharedPreferences.class), null, null);
    Object object1 = scope.get(Reflection.getOrCreateKotlinClass(ColorScheme.class), null, null);
    Object object2 = scope.get(Reflection.getOrCreateKotlinClass(Analytics.class), null, null);
    Object object3 = scope.get(Reflection.getOrCreateKotlinClass(QueryTrimmer.class), null, null);
    Object object4 = scope.get(Reflection.getOrCreateKotlinClass(LauncherCore.class), null, null);
    // Casts happen left to right inside the argument list, which must match IconPackRepository's
    // constructor order.
    return new IconPackRepository((Context) object, (SharedPreferences) object0, (ColorScheme) object1, (Analytics) object2, (QueryTrimmer) object3, (LauncherCore) object4);
  }

  public PreferencesStoreFactory2() {
    // two-argument factory
    super(2);
  }
}
