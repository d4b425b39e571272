/*
 * Builds the WallpaperAdapter stored as lockScreenController: invoke resolves a CoroutineScope,
 * Context, SharedPreferences, AnalyticsTracker and ItemPickerActions from the Koin scope, then
 * adds a lazily computed value fed by a ServiceLocatorLazy built on that same scope, and passes
 * all six to the constructor.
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
import dralalio.launcher.lock_screen.WallpaperAdapter;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlinx.coroutines.CoroutineScope;

public final class LockScreenFactory extends Lambda implements Function2 {
  public static final LockScreenFactory INSTANCE;

  static {
    LockScreenFactory obj = new LockScreenFactory();
    INSTANCE = obj;
  }

  @Override
  public Object invoke(Object arg1, Object arg2) {
    ParametersHolder args = (ParametersHolder) arg2;
    Scope scope = (Scope) arg1;
    // Reading Companion triggers WallpaperAdapter's static initialization before any lookup runs.
    Object companion = WallpaperAdapter.Companion;
    Object object = scope.get(Reflection.getOrCreateKotlinClass(CoroutineScope.class), null, null);
    CoroutineScope applicationScope = (CoroutineScope) object;
    Object object0 = scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null);
    Context context = (Context) object0;
    Object object1 = scope.get(Reflection.getOrCreateKotlinClass(SharedPreferences.class), null, null);
    SharedPreferences sharedPreferences = (SharedPreferences) object1;
    Object object2 = scope.get(Reflection.getOrCreateKotlinClass(AnalyticsTracker.class), null, null);
    AnalyticsTracker analyticsTracker = (AnalyticsTracker) object2;
    Object object3 = scope.get(Reflection.getOrCreateKotlinClass(ItemPickerActions.class), null, null);
    ItemPickerActions itemPickerActions = (ItemPickerActions) object3;
    // ServiceLocatorLazy receives the scope and LazyKt.lazy uses it as the initializer, so its
    // work is deferred until the Lazy value is first read and, in the default synchronized mode,
    // runs once on success.
    ServiceLocatorLazy provider = new ServiceLocatorLazy(scope);
    Lazy lazy = LazyKt.lazy(provider);
    WallpaperAdapter lockScreenController = new WallpaperAdapter(applicationScope, context, sharedPreferences, analyticsTracker, itemPickerActions, lazy);
    return lockScreenController;
  }

  public LockScreenFactory() {
    // two-argument factory
    super(2);
  }
}
