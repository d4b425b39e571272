package app.launcher;

import android.content.Context;
import android.content.SharedPreferences;

import dralalio.launcher.dialog.ItemPickerActions;
import dralalio.launcher.lock_screen.LockScreenController;

/**
 * Builds a LockScreenController from five eagerly resolved dependencies plus one lazy lookup bound
 * to the same scope.
 */
public final class LockScreenFactory extends AbstractFactory implements BindingFactory {
  public static final LockScreenFactory INSTANCE;

  static {
    LockScreenFactory obj = new LockScreenFactory();
    INSTANCE = obj;
  }

  @Override
  public Object create(Object arg1, Object arg2) {
    Args args = (Args) arg2;
    Scope2 scope = (Scope2) arg1;
    // Read but never passed on; construction goes through the constructor below.
    Object companion = LockScreenController.Companion;
    Object object = scope.get(null, ClassRefs.kotlinClass(ApplicationScope.class), null);
    ApplicationScope applicationScope = (ApplicationScope) object;
    Object object0 = scope.get(null, ClassRefs.kotlinClass(Context.class), null);
    Context context = (Context) object0;
    Object object1 = scope.get(null, ClassRefs.kotlinClass(SharedPreferences.class), null);
    SharedPreferences sharedPreferences = (SharedPreferences) object1;
    Object object2 = scope.get(null, ClassRefs.kotlinClass(AnalyticsTracker.class), null);
    AnalyticsTracker analyticsTracker = (AnalyticsTracker) object2;
    Object object3 = scope.get(null, ClassRefs.kotlinClass(ItemPickerActions.class), null);
    ItemPickerActions itemPickerActions = (ItemPickerActions) object3;
    // The provider keeps a reference to this scope, so the lazy value is resolved from it on first
    // use, not now.
    ScopedProvider provider = new ScopedProvider(scope);
    // Deferring this lookup lets the controller be created before whatever the lazy handle
    // resolves to is available.
    ServiceLocatorLazy lazy = new ServiceLocatorLazy<>(provider);
    LockScreenController lockScreenController = new LockScreenController(applicationScope, context, sharedPreferences, analyticsTracker, itemPickerActions, lazy);
    return lockScreenController;
  }

  public LockScreenFactory() {
    // two-argument factory
    super(2);
  }
}
