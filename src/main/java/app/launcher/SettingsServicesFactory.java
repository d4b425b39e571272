package app.launcher;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionBase;
import android.content.SharedPreferences;

/**
 * Builds the ShortcutRepository, the largest graph here, from twenty-four resolved dependencies.
 */
public final class SettingsServicesFactory
extends FunctionBase
implements Function2 {
   public static final SettingsServicesFactory INSTANCE = new SettingsServicesFactory();

   public SettingsServicesFactory() {
      super(2);
   }

   @Override
   public final Object invoke(Object serviceLocator, Object context) {
      ServiceLocator locator = (ServiceLocator)serviceLocator;
      InjectionContext injectionContext = (InjectionContext)context;
      // Each argument is resolved and cast separately; a type bound to the wrong class fails at
      // its own cast, naming that type.
      return
      new ShortcutRepository(
          (WorkScope)locator.resolve(null, ClassRefs.of(WorkScope.class), null),
          (ActivityLauncher)locator.resolve(null, ClassRefs.of(ActivityLauncher.class), null),
          (ContactSearchSettings)locator.resolve(null, ClassRefs.of(ContactSearchSettings.class), null),
          (AppSettings)locator.resolve(null, ClassRefs.of(AppSettings.class), null),
          (Client)locator.resolve(null, ClassRefs.of(Client.class), null),
          (SharedPreferences)locator.resolve(null, ClassRefs.of(SharedPreferences.class), null),
          (AppInfoLookup)locator.resolve(null, ClassRefs.of(AppInfoLookup.class), null),
          (AssistantSettings)locator.resolve(null, ClassRefs.of(AssistantSettings.class), null),
          (ShortcutDao)locator.resolve(null, ClassRefs.of(ShortcutDao.class), null),
          (NougatSupport)locator.resolve(null, ClassRefs.of(NougatSupport.class), null),
          (AnalyticsTracker)locator.resolve(null, ClassRefs.of(AnalyticsTracker.class), null),
          (ShortcutInfoMapper)locator.resolve(null, ClassRefs.of(ShortcutInfoMapper.class), null),
          (AppShortcutFactory)locator.resolve(null, ClassRefs.of(AppShortcutFactory.class), null),
          (LegacyShortcutFactory)locator.resolve(null, ClassRefs.of(LegacyShortcutFactory.class), null),
          (NativeShortcutFactory)locator.resolve(null, ClassRefs.of(NativeShortcutFactory.class), null),
          (ShortcutDelegate)locator.resolve(null, ClassRefs.of(ShortcutDelegate.class), null),
          (ShortcutIdMapper)locator.resolve(null, ClassRefs.of(ShortcutIdMapper.class), null),
          (ShortcutUpdater)locator.resolve(null, ClassRefs.of(ShortcutUpdater.class), null),
          (BatchFactory)locator.resolve(null, ClassRefs.of(BatchFactory.class), null),
          (IconAssistantController)locator.resolve(null, ClassRefs.of(IconAssistantController.class), null),
          (ProfileRepository)locator.resolve(null, ClassRefs.of(ProfileRepository.class), null),
          (AssistantRepository)locator.resolve(null, ClassRefs.of(AssistantRepository.class), null),
          (ProfileEventSource)locator.resolve(null, ClassRefs.of(ProfileEventSource.class), null),
          (PromptSettings)locator.resolve(null, ClassRefs.of(PromptSettings.class), null));
   }
}
