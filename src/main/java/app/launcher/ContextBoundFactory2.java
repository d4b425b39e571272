/*
 * Builds an AppPickerModel from five dependencies looked up in the Koin scope passed as the first
 * argument: Context, ItemPickerActions, FeatureFlags2, AppListBlacklist and Analytics. Each lookup
 * is cast at once, so a binding of the wrong type fails at that step before later lookups run.
 */
package app.launcher;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import android.content.Context;

import dralalio.launcher.dialog.ItemPickerActions;

public final class ContextBoundFactory2 extends Lambda implements Function2 {
  public static final ContextBoundFactory2 INSTANCE;

  static {
    ContextBoundFactory2 obj = new ContextBoundFactory2();
    INSTANCE = obj;
  }

  @Override
  public Object invoke(Object arg1, Object arg2) {
    ParametersHolder args = (ParametersHolder) arg2;
    Scope scope = (Scope) arg1;
    // Each get passes null qualifier and null parameters, so the default unnamed binding is used
    // and the ParametersHolder is not forwarded.
    Object object = scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null);
    Context context = (Context) object;
    Object object0 = scope.get(Reflection.getOrCreateKotlinClass(ItemPickerActions.class), null, null);
    ItemPickerActions itemPickerActions = (ItemPickerActions) object0;
    Object object1 = scope.get(Reflection.getOrCreateKotlinClass(FeatureFlags2.class), null, null);
    FeatureFlags2 featureFlags2 = (FeatureFlags2) object1;
    Object object2 = scope.get(Reflection.getOrCreateKotlinClass(AppListBlacklist.class), null, null);
    AppListBlacklist appListBlacklist = (AppListBlacklist) object2;
    Object object3 = scope.get(Reflection.getOrCreateKotlinClass(Analytics.class), null, null);
    Analytics analytics = (Analytics) object3;
    // Argument order must match AppPickerModel's constructor, context first and analytics last.
    AppPickerModel appPickerModel = new AppPickerModel(context, itemPickerActions, featureFlags2, appListBlacklist, analytics);
    return appPickerModel;
  }

  public ContextBoundFactory2() {
    // two-argument factory
    super(2);
  }
}
