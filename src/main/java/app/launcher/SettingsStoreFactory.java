package app.launcher;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Despite the name, create produces an IconPackManager built from the context, shared preferences
 * and feature flags.
 */
public final class SettingsStoreFactory extends AbstractFactory implements BindingFactory {
  public static final SettingsStoreFactory INSTANCE;

  static {
    SettingsStoreFactory obj = new SettingsStoreFactory();
    INSTANCE = obj;
  }

  @Override
  public Object create(Object arg1, Object arg2) {
    Args args = (Args) arg2;
    Scope2 scope = (Scope2) arg1;
    Object object = scope.get(null, ClassRefs.kotlinClass(Context.class), null);
    Context context = (Context) object;
    Object object0 = scope.get(null, ClassRefs.kotlinClass(SharedPreferences.class), null);
    SharedPreferences sharedPreferences = (SharedPreferences) object0;
    // FeatureFlags here is a different binding from FeatureFlags2 used elsewhere; swapping them
    // changes which instance is resolved.
    Object object1 = scope.get(null, ClassRefs.kotlinClass(FeatureFlags.class), null);
    FeatureFlags featureFlags = (FeatureFlags) object1;
    return new IconPackManager(context, sharedPreferences, featureFlags);
  }

  public SettingsStoreFactory() {
    // two-argument factory
    super(2);
  }
}
