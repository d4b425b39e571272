package app.launcher;

import android.content.Context;

import dralalio.launcher.dialog.ItemPickerActions;

/**
 * Builds an AppPickerModel from the context, picker actions, FeatureFlags2, the app blacklist and
 * analytics.
 */
public final class ContextBoundFactory2 extends AbstractFactory implements BindingFactory {
  public static final ContextBoundFactory2 INSTANCE;

  static {
    ContextBoundFactory2 obj = new ContextBoundFactory2();
    INSTANCE = obj;
  }

  @Override
  public Object create(Object arg1, Object arg2) {
    Args args = (Args) arg2;
    Scope2 scope = (Scope2) arg1;
    Object object = scope.get(null, ClassRefs.kotlinClass(Context.class), null);
    Context context = (Context) object;
    Object object0 = scope.get(null, ClassRefs.kotlinClass(ItemPickerActions.class), null);
    ItemPickerActions itemPickerActions = (ItemPickerActions) object0;
    // Uses FeatureFlags2, not FeatureFlags; each names a separate binding in the scope.
    Object object1 = scope.get(null, ClassRefs.kotlinClass(FeatureFlags2.class), null);
    FeatureFlags2 featureFlags2 = (FeatureFlags2) object1;
    Object object2 = scope.get(null, ClassRefs.kotlinClass(AppListBlacklist.class), null);
    AppListBlacklist appListBlacklist = (AppListBlacklist) object2;
    Object object3 = scope.get(null, ClassRefs.kotlinClass(Analytics.class), null);
    Analytics analytics = (Analytics) object3;
    // Each call returns a new model, so state is not shared between pickers created by this
    // factory.
    AppPickerModel appPickerModel = new AppPickerModel(context, itemPickerActions, featureFlags2, appListBlacklist, analytics);
    return appPickerModel;
  }

  public ContextBoundFactory2() {
    // two-argument factory
    super(2);
  }
}
