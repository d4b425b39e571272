package app.launcher;

import android.content.Context;
import android.content.SharedPreferences;

import dralalio.launcher.dialog.ItemPickerActions;
import dralalio.launcher.savesystem.Database;

/**
 * Builds a SesameIntegration from eleven scope bindings, the widest dependency set among these
 * factories.
 */
public final class FullCompositeFactory extends AbstractFactory implements BindingFactory {
  public static final FullCompositeFactory INSTANCE;

  static {
    FullCompositeFactory obj = new FullCompositeFactory();
    INSTANCE = obj;
  }

  @Override
  public Object create(Object arg1, Object arg2) {
    Args args = (Args) arg2;
    Scope2 scope = (Scope2) arg1;
    // Every binding is resolved eagerly, so any one missing aborts construction before the object
    // exists.
    Object object = scope.get(null, ClassRefs.kotlinClass(ProfileAppsReceiver.class), null);
    ProfileAppsReceiver receiver = (ProfileAppsReceiver) object;
    Object object0 = scope.get(null, ClassRefs.kotlinClass(LauncherEvents.class), null);
    LauncherEvents bus = (LauncherEvents) object0;
    Object object1 = scope.get(null, ClassRefs.kotlinClass(AppSettings.class), null);
    AppSettings appSettings = (AppSettings) object1;
    Object object2 = scope.get(null, ClassRefs.kotlinClass(ItemPickerActions.class), null);
    ItemPickerActions itemPickerActions = (ItemPickerActions) object2;
    // The whole Database is passed, unlike the DAO factories that expose one accessor each.
    Object object3 = scope.get(null, ClassRefs.kotlinClass(Database.class), null);
    Database database = (Database) object3;
    Object object4 = scope.get(null, ClassRefs.kotlinClass(LauncherCache.class), null);
    LauncherCache cache = (LauncherCache) object4;
    Object object5 = scope.get(null, ClassRefs.kotlinClass(Context.class), null);
    Context context = (Context) object5;
    Object object6 = scope.get(null, ClassRefs.kotlinClass(AnalyticsTracker.class), null);
    AnalyticsTracker analyticsTracker = (AnalyticsTracker) object6;
    Object object7 = scope.get(null, ClassRefs.kotlinClass(IntegrationSwitch.class), null);
    IntegrationSwitch integrationSwitch = (IntegrationSwitch) object7;
    // Lookup order here does not matter to the result; only the constructor argument order below
    // does.
    Object object8 = scope.get(null, ClassRefs.kotlinClass(SharedPreferences.class), null);
    SharedPreferences sharedPreferences = (SharedPreferences) object8;
    Object object9 = scope.get(null, ClassRefs.kotlinClass(IconConfig.class), null);
    IconConfig iconConfig = (IconConfig) object9;
    // Arguments must stay in this order to match the SesameIntegration constructor; several share
    // no type distinction at runtime beyond their casts.
    return new SesameIntegration(receiver, bus, appSettings, itemPickerActions, database, cache, context, analyticsTracker, integrationSwitch, sharedPreferences, iconConfig);
  }

  public FullCompositeFactory() {
    // two-argument factory
    super(2);
  }
}
