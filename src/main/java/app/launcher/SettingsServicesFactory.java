package app.launcher;

import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import android.content.SharedPreferences;

/**
 * Builds the ShortcutRepository, the largest graph here, from twenty-four resolved dependencies.
 */
public final class SettingsServicesFactory
extends Lambda
implements Function2 {
   public static final SettingsServicesFactory INSTANCE = new SettingsServicesFactory();

   public SettingsServicesFactory() {
      super(2);
   }

   @Override
   public final Object invoke(Object serviceLocator, Object context) {
      Scope locator = (Scope)serviceLocator;
      ParametersHolder injectionContext = (ParametersHolder)context;
      // Each argument is resolved and cast separately; a type bound to the wrong class fails at
      // its own cast, naming that type.
      return
      new ShortcutRepository(
          (WorkScope)locator.get(Reflection.getOrCreateKotlinClass(WorkScope.class), null, null),
          (ActivityLauncher)locator.get(Reflection.getOrCreateKotlinClass(ActivityLauncher.class), null, null),
          (ContactSearchSettings)locator.get(Reflection.getOrCreateKotlinClass(ContactSearchSettings.class), null, null),
          (AppSettings)locator.get(Reflection.getOrCreateKotlinClass(AppSettings.class), null, null),
          (Client)locator.get(Reflection.getOrCreateKotlinClass(Client.class), null, null),
          (SharedPreferences)locator.get(Reflection.getOrCreateKotlinClass(SharedPreferences.class), null, null),
          (AppInfoLookup)locator.get(Reflection.getOrCreateKotlinClass(AppInfoLookup.class), null, null),
          (AssistantSettings)locator.get(Reflection.getOrCreateKotlinClass(AssistantSettings.class), null, null),
          (ShortcutDao)locator.get(Reflection.getOrCreateKotlinClass(ShortcutDao.class), null, null),
          (NougatSupport)locator.get(Reflection.getOrCreateKotlinClass(NougatSupport.class), null, null),
          (AnalyticsTracker)locator.get(Reflection.getOrCreateKotlinClass(AnalyticsTracker.class), null, null),
          (ShortcutInfoMapper)locator.get(Reflection.getOrCreateKotlinClass(ShortcutInfoMapper.class), null, null),
          (AppShortcutFactory)locator.get(Reflection.getOrCreateKotlinClass(AppShortcutFactory.class), null, null),
          (LegacyShortcutFactory)locator.get(Reflection.getOrCreateKotlinClass(LegacyShortcutFactory.class), null, null),
          (NativeShortcutFactory)locator.get(Reflection.getOrCreateKotlinClass(NativeShortcutFactory.class), null, null),
          (ShortcutDelegate)locator.get(Reflection.getOrCreateKotlinClass(ShortcutDelegate.class), null, null),
          (ShortcutIdMapper)locator.get(Reflection.getOrCreateKotlinClass(ShortcutIdMapper.class), null, null),
          (ShortcutUpdater)locator.get(Reflection.getOrCreateKotlinClass(ShortcutUpdater.class), null, null),
          (BatchFactory)locator.get(Reflection.getOrCreateKotlinClass(BatchFactory.class), null, null),
          (IconAssistantController)locator.get(Reflection.getOrCreateKotlinClass(IconAssistantController.class), null, null),
          (ProfileRepository)locator.get(Reflection.getOrCreateKotlinClass(ProfileRepository.class), null, null),
          (AssistantRepository)locator.get(Reflection.getOrCreateKotlinClass(AssistantRepository.class), null, null),
          (ProfileEventSource)locator.get(Reflection.getOrCreateKotlinClass(ProfileEventSource.class), null, null),
          (PromptSettings)locator.get(Reflection.getOrCreateKotlinClass(PromptSettings.class), null, null));
   }
}
