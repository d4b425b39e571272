package app.launcher;

import android.content.Context;
import android.content.SharedPreferences;

import dralalio.launcher.core.LauncherCore;

/**
 * The class name does not match its product: create returns an IconPackRepository, not a
 * preferences store.
 */
public final class PreferencesStoreFactory2 extends AbstractFactory implements BindingFactory {
  public static final PreferencesStoreFactory2 INSTANCE;

  static {
    PreferencesStoreFactory2 obj = new PreferencesStoreFactory2();
    INSTANCE = obj;
  }

  @Override
  public Object create(Object arg1, Object arg2) {
    Args args = (Args) arg2;
    Scope2 scope = (Scope2) arg1;
    // All six dependencies are resolved before construction, so a missing binding fails here and
    // no partial IconPackRepository is built.
    Object object = scope.get(null, ClassRefs.kotlinClass(Context.class), null);
    Object object0 = scope.get(null, ClassRefs.kotlinClass(SharedPreferences.class), null);
    Object object1 = scope.get(null, ClassRefs.kotlinClass(ColorScheme.class), null);
    Object object2 = scope.get(null, ClassRefs.kotlinClass(Analytics.class), null);
    Object object3 = scope.get(null, ClassRefs.kotlinClass(QueryTrimmer.class), null);
    Object object4 = scope.get(null, ClassRefs.kotlinClass(LauncherCore.class), null);
    // Argument order must match the IconPackRepository constructor; the casts only check type, not
    // position.
    return new IconPackRepository((Context) object, (SharedPreferences) object0, (ColorScheme) object1, (Analytics) object2, (QueryTrimmer) object3, (LauncherCore) object4);
  }

  public PreferencesStoreFactory2() {
    // two-argument factory
    super(2);
  }
}
