/*
 * Supplies a Koin definition for a ShortcutRepository: invoke receives the Scope and a
 * ParametersHolder, resolves every constructor argument from the Scope by type, and passes them
 * straight to the constructor. No lookup is given a qualifier or parameters, so each type is
 * matched only by its unqualified definition reachable from the scope.
 */
package app.launcher;

import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import android.content.SharedPreferences;
import common.ActivityResultHandler;

/**
 * Builds a ShortcutRepository from its twenty-four dependencies, each resolved by type in the
 * constructor's order.
 */
public final class DatabaseFactory extends Lambda implements Function2 {
   /**
    * A single shared instance is kept because invoke reads no fields; each call makes a fresh set
    * of lookups against the scope passed in.
    */
   public static final DatabaseFactory INSTANCE = new DatabaseFactory();

   @Override
   public final Object invoke(Object scope, Object params) {
      Scope scope2 = (Scope)scope;
      // The cast only checks the argument's type; nothing from the ParametersHolder reaches the
      // repository.
      ParametersHolder context = (ParametersHolder)params;
      // Arguments are evaluated left to right, so a lookup failure for, say, the twelfth type
      // leaves the first eleven already resolved and the constructor never called. Because each
      // cast names a distinct type, reordering the constructor's parameters without changing this
      // list fails to compile rather than passing the wrong object.
      return new ShortcutRepository((CoroutineScope)
         scope2.get(Reflection.getOrCreateKotlinClass(CoroutineScope.class), null, null),
         (ActivityResultHandler)
         scope2.get(Reflection.getOrCreateKotlinClass(ActivityResultHandler.class), null, null),
         (ContactSearchSettingsListener)
         scope2.get(Reflection.getOrCreateKotlinClass(ContactSearchSettingsListener.class), null, null),
         (UserProfiles)
         scope2.get(Reflection.getOrCreateKotlinClass(UserProfiles.class), null, null),
         (LauncherModel)
         scope2.get(Reflection.getOrCreateKotlinClass(LauncherModel.class), null, null),
         (SharedPreferences)
         scope2.get(Reflection.getOrCreateKotlinClass(SharedPreferences.class), null, null),
         (AppInfoLookup)
         scope2.get(Reflection.getOrCreateKotlinClass(AppInfoLookup.class), null, null),
         (ItemStore)
         scope2.get(Reflection.getOrCreateKotlinClass(ItemStore.class), null, null),
         (ShortcutDao)
         scope2.get(Reflection.getOrCreateKotlinClass(ShortcutDao.class), null, null),
         (SesameIntegration)
         scope2.get(Reflection.getOrCreateKotlinClass(SesameIntegration.class), null, null),
         (SesameSettings)
         scope2.get(Reflection.getOrCreateKotlinClass(SesameSettings.class), null, null),
         (ShortcutItemFactory)
         scope2.get(Reflection.getOrCreateKotlinClass(ShortcutItemFactory.class), null, null),
         (PopupShortcutFactory)
         scope2.get(Reflection.getOrCreateKotlinClass(PopupShortcutFactory.class), null, null),
         (AppShortcutFactory)
         scope2.get(Reflection.getOrCreateKotlinClass(AppShortcutFactory.class), null, null),
         (SesameShortcutFactory)
         scope2.get(Reflection.getOrCreateKotlinClass(SesameShortcutFactory.class), null, null),
         (IconCache)
         scope2.get(Reflection.getOrCreateKotlinClass(IconCache.class), null, null),
         (AppSettings)
         scope2.get(Reflection.getOrCreateKotlinClass(AppSettings.class), null, null),
         (ShortcutSyncDependencies)
         scope2.get(Reflection.getOrCreateKotlinClass(ShortcutSyncDependencies.class), null, null),
         (ShortcutEntityBuilderProvider)
         scope2.get(Reflection.getOrCreateKotlinClass(ShortcutEntityBuilderProvider.class), null, null),
         (PanelRepository)
         scope2.get(Reflection.getOrCreateKotlinClass(PanelRepository.class), null, null),
         (PanelItemPlacer)
         scope2.get(Reflection.getOrCreateKotlinClass(PanelItemPlacer.class), null, null),
         (OpenPanelTracker)
         scope2.get(Reflection.getOrCreateKotlinClass(OpenPanelTracker.class), null, null),
         (ProfileRepo)
         scope2.get(Reflection.getOrCreateKotlinClass(ProfileRepo.class), null, null),
         (UpdateChannelFactory)
         scope2.get(Reflection.getOrCreateKotlinClass(UpdateChannelFactory.class), null, null));
   }

   public DatabaseFactory() {
      // Arity 2 tells the Kotlin Lambda base how many arguments invoke takes.
      super(2);
   }
}
