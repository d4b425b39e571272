/*
 * Assembles a SesameIntegration from eleven dependencies, all resolved from the Koin scope passed
 * as the first argument with no qualifier and no parameters. Lookups run one after another in
 * constructor order, each cast right away, so the first missing or mistyped binding stops the
 * build and later ones are never requested. The result is a fresh object per call, while the
 * singleton factory itself keeps no state.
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
import dralalio.launcher.savesystem.Database;

public final class FullCompositeFactory extends Lambda implements Function2 {
  public static final FullCompositeFactory INSTANCE;

  static {
    FullCompositeFactory obj = new FullCompositeFactory();
    INSTANCE = obj;
  }

  @Override
  public Object invoke(Object arg1, Object arg2) {
    ParametersHolder args = (ParametersHolder) arg2;
    Scope scope = (Scope) arg1;
    // ProfileAppsReceiver is requested first, so a failure here masks any problem with the later
    // bindings.
    Object object = scope.get(Reflection.getOrCreateKotlinClass(ProfileAppsReceiver.class), null, null);
    ProfileAppsReceiver receiver = (ProfileAppsReceiver) object;
    Object object0 = scope.get(Reflection.getOrCreateKotlinClass(EventBus.class), null, null);
    EventBus bus = (EventBus) object0;
    Object object1 = scope.get(Reflection.getOrCreateKotlinClass(AppSettings.class), null, null);
    AppSettings appSettings = (AppSettings) object1;
    Object object2 = scope.get(Reflection.getOrCreateKotlinClass(ItemPickerActions.class), null, null);
    ItemPickerActions itemPickerActions = (ItemPickerActions) object2;
    Object object3 = scope.get(Reflection.getOrCreateKotlinClass(Database.class), null, null);
    Database database = (Database) object3;
    Object object4 = scope.get(Reflection.getOrCreateKotlinClass(AssistantSettings.class), null, null);
    AssistantSettings cache = (AssistantSettings) object4;
    Object object5 = scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null);
    Context context = (Context) object5;
    Object object6 = scope.get(Reflection.getOrCreateKotlinClass(AnalyticsTracker.class), null, null);
    AnalyticsTracker analyticsTracker = (AnalyticsTracker) object6;
    Object object7 = scope.get(Reflection.getOrCreateKotlinClass(IntegrationSwitch.class), null, null);
    IntegrationSwitch integrationSwitch = (IntegrationSwitch) object7;
    Object object8 = scope.get(Reflection.getOrCreateKotlinClass(SharedPreferences.class), null, null);
    SharedPreferences sharedPreferences = (SharedPreferences) object8;
    Object object9 = scope.get(Reflection.getOrCreateKotlinClass(IconConfig.class), null, null);
    IconConfig iconConfig = (IconConfig) object9;
    // The eleven arguments are positional and must follow SesameIntegration's constructor order:
    // receiver, bus, settings, picker actions, database, cache, context, tracker, switch,
    // preferences, icon config.
    return new SesameIntegration(receiver, bus, appSettings, itemPickerActions, database, cache, context, analyticsTracker, integrationSwitch, sharedPreferences, iconConfig);
  }

  public FullCompositeFactory() {
    // two-argument factory
    super(2);
  }
}
