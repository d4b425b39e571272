/*
 * Wires a ShortcutRepository for Koin by resolving twenty-four collaborators from the scope passed
 * to invoke and handing them to its constructor in one call. SharedPreferences, ItemStore and
 * AppSettings are also requested by other factories in this package. Whether the repository and
 * those other products share the same objects therefore depends on how the scope binds them.
 * INSTANCE is the single stateless function object.
 */
package app.launcher;

import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import android.content.SharedPreferences;
import common.ActivityResultHandler;
import kotlinx.coroutines.CoroutineScope;

public final class SettingsServicesFactory
extends Lambda
implements Function2 {
   public static final SettingsServicesFactory INSTANCE = new SettingsServicesFactory();

   public SettingsServicesFactory() {
      super(2);
   }

   @Override
   public final Object invoke(Object serviceLocator, Object context) {
      // invoke expects the Koin Scope first; any other object there makes this cast throw
      // ClassCastException before any lookup runs.
      Scope locator = (Scope)serviceLocator;
      ParametersHolder injectionContext = (ParametersHolder)context;
      // All twenty-four lookups run left to right in argument order, from CoroutineScope through
      // UpdateChannelFactory. Each uses a null qualifier and no parameters, so only default
      // bindings match. A failure in one lookup stops the chain, which leaves later dependencies
      // unresolved and builds no ShortcutRepository. Adding or reordering a constructor parameter
      // means adding or moving the matching lookup here, because position, not name, connects each
      // resolved object to its parameter.
      return
      new ShortcutRepository(
          (CoroutineScope)locator.get(Reflection.getOrCreateKotlinClass(CoroutineScope.class), null, null),
          (ActivityResultHandler)locator.get(Reflection.getOrCreateKotlinClass(ActivityResultHandler.class), null, null),
          (ContactSearchSettingsListener)locator.get(Reflection.getOrCreateKotlinClass(ContactSearchSettingsListener.class), null, null),
          (UserProfiles)locator.get(Reflection.getOrCreateKotlinClass(UserProfiles.class), null, null),
          (LauncherModel)locator.get(Reflection.getOrCreateKotlinClass(LauncherModel.class), null, null),
          (SharedPreferences)locator.get(Reflection.getOrCreateKotlinClass(SharedPreferences.class), null, null),
          (AppInfoLookup)locator.get(Reflection.getOrCreateKotlinClass(AppInfoLookup.class), null, null),
          (ItemStore)locator.get(Reflection.getOrCreateKotlinClass(ItemStore.class), null, null),
          (ShortcutDao)locator.get(Reflection.getOrCreateKotlinClass(ShortcutDao.class), null, null),
          (SesameIntegration)locator.get(Reflection.getOrCreateKotlinClass(SesameIntegration.class), null, null),
          (SesameSettings)locator.get(Reflection.getOrCreateKotlinClass(SesameSettings.class), null, null),
          (ShortcutItemFactory)locator.get(Reflection.getOrCreateKotlinClass(ShortcutItemFactory.class), null, null),
          (PopupShortcutFactory)locator.get(Reflection.getOrCreateKotlinClass(PopupShortcutFactory.class), null, null),
          (AppShortcutFactory)locator.get(Reflection.getOrCreateKotlinClass(AppShortcutFactory.class), null, null),
          (SesameShortcutFactory)locator.get(Reflection.getOrCreateKotlinClass(SesameShortcutFactory.class), null, null),
          (IconCache)locator.get(Reflection.getOrCreateKotlinClass(IconCache.class), null, null),
          (AppSettings)locator.get(Reflection.getOrCreateKotlinClass(AppSettings.class), null, null),
          (ShortcutSyncDependencies)locator.get(Reflection.getOrCreateKotlinClass(ShortcutSyncDependencies.class), null, null),
          (ShortcutEntityBuilderProvider)locator.get(Reflection.getOrCreateKotlinClass(ShortcutEntityBuilderProvider.class), null, null),
          (PanelRepository)locator.get(Reflection.getOrCreateKotlinClass(PanelRepository.class), null, null),
          (PanelItemPlacer)locator.get(Reflection.getOrCreateKotlinClass(PanelItemPlacer.class), null, null),
          (OpenPanelTracker)locator.get(Reflection.getOrCreateKotlinClass(OpenPanelTracker.class), null, null),
          (ProfileRepo)locator.get(Reflection.getOrCreateKotlinClass(ProfileRepo.class), null, null),
          (UpdateChannelFactory)locator.get(Reflection.getOrCreateKotlinClass(UpdateChannelFactory.class), null, null));
   }
}
