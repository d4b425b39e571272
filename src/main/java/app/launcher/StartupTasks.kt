/*
 * Runs one-time migration steps for installs upgraded from an older version, then records the new
 * version and fetches remote config when setup is unfinished. Each step is guarded by its own
 * comparison against currentVersion and runs in file order, so older installs run more steps: with
 * currentVersion 460, every step from the "< 500" check onward runs, but the "< 390", "< 450" and
 * "< 460" steps are skipped. All dependencies come from one Koin scope resolved at the start.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package app.launcher

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.context.GlobalContext

import app.launcher.SdkLevels.atLeastApi25
import android.content.Context
import android.content.SharedPreferences
import android.database.SQLException
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun runStartupTasks(currentVersion: Int, host: KoinComponent, context: Context, prefs: SharedPreferences) {
  // Uses the host's own scope when it is a KoinScopeComponent, otherwise the global root scope.
  val scope = host as? KoinScopeComponent
  val rootScope = if(scope != null) scope.scope else GlobalContext.get().scopeRegistry.rootScope

  if(currentVersion < 390 && atLeastApi25) {
    val stackEntriesLoader = StackEntriesLoader(host)
    // Database read is moved to the IO dispatcher and finishes before the sync task is built from
    // its result.
    val entries = withContext(Dispatchers.IO) {
      stackEntriesLoader.load()
    }

    val shortcutUpdater = rootScope.get<ShortcutSyncDependencies>()
    // The task runs when constructed, on the constructing thread: off the main thread, as the load above.
    withContext(Dispatchers.IO) { ShortcutSyncTask(
        false,
        true,
        entries,
        shortcutUpdater.context,
        shortcutUpdater.shortcutHost,
        shortcutUpdater.shortcutDao,
        shortcutUpdater.itemStore,
        shortcutUpdater.userProfiles,
        shortcutUpdater.iconCache) }
  }

  if(currentVersion < 450) {
    // Only SecurityException is caught here; any other exception from the file calls leaves this
    // function.
    try {
      val cacheFile = File(context.getCacheDir(), "weather")
      if(cacheFile.exists()) cacheFile.delete()
    } catch(e: SecurityException) {
      ErrorReporter.logException(e)
    }
  }
  
  if(currentVersion < 460) {
    rootScope.get<IconApplier>().apply(IconRefresh.Target.APP_ALL_PROPERTIES).execute()
  }

  if(currentVersion < 500) {
    if(prefs.contains("dralalio.launcher.key.CUSTOM_FONT_NAME")) {
      // A failed delete is reported, but the preference key is still removed below.
      try {
        val f = File(context.getFilesDir(), "launcher_font.ttf")
        if(f.exists()) f.delete()
      } catch(e: Exception) {
        ErrorReporter.reportException(e)
      }

      val editor = prefs.edit()
      editor.remove("dralalio.launcher.key.CUSTOM_FONT_NAME")
      editor.apply()
    }

    // Runs for every install below 500, whether or not a custom font key was stored.
    val provider = rootScope.get<FontManager>()
    provider.chatHistory()
  }

  if(currentVersion < 700) {
    val colorScheme = rootScope.get<ColorScheme>()
    colorScheme.refreshColors(true, false, null)
    rootScope.get<AppearanceSettings>().migrate()
  }

  if(currentVersion < 702) {
    rootScope.get<IconApplier>().apply(IconRefresh.Target.ALL_ICONS).execute()
  }

  if(currentVersion < 800) {
    rootScope.get<Analytics>().refreshCrashlyticsUserId()
  }

  if(currentVersion < 807) {
    rootScope.get<IconApplier>().apply(IconRefresh.Target.APP_ALL_PROPERTIES).execute()

    val editor = prefs.edit()
    editor.remove("dralalio.launcher.key.FORCED_LOCALE")
    editor.apply()

    if(!rootScope.get<LanguageSettings>().isDefault()) {
      rootScope.get<AppearanceSettings>().reset()
    }
  }

  // Inclusive bound, so version 807 runs this step but not the "< 807" step above.
  if(currentVersion <= 807) {
    if(rootScope.get<PurchaseRepository>().getStatus().purchased) {
      syncRemoteConfig(rootScope.get<Context>(), rootScope.get<FeatureFlags>())
    }

    prefs.edit().run {
      remove("dralalio.launcher.key.CACHED_MAX_FREE_TRIAL_DURATION")
      apply()
    }
  }

  if(currentVersion <= 815) {
    val hasEntries = rootScope.get<SurveyProvider>().load() != 0
    prefs.edit().run {
      // The flag becomes true only when the provider's load returns 0.
      putBoolean("dralalio.launcher.key.MORNING_MODE_SURVEY_TAKEN", !hasEntries)
      apply()
    }
  }

  if(currentVersion <= 817) {
    rootScope.get<IconApplier>().apply(IconRefresh.Target.ALL_ICONS).execute()

    val items = ItemCoordinator.widgets().items
    // Only the first widget of the home page's stack is checked.
    val item = items.elementAtOrNull(0)
    if(item != null) {
      // A SQLException yields null, which skips the fill-screen preference.
      val record = try {
        rootScope.get<IconManagerHolder>().loadItem(item.widgetId)
      } catch (e: SQLException) {
        CrashLogger.logAndReport(e)
        null
      }

      if(record != null && record.mode == 1) {
        prefs.edit().putBoolean("dralalio.launcher.key.HOME_WIDGET_STACK_FILL_SCREEN", true).apply()
      }
    }
  }

  // Written only after every step above completes without throwing.
  prefs.edit().putInt("dralalio.launcher.key.VERSION_NAME", 905).apply()

  // Forces a config fetch for installs whose launcher setup is not complete.
  if(!LauncherSetup.isComplete(prefs)) {
    val remoteConfig = rootScope.get<FeatureFlags>()
    remoteConfig.fetchConfig(true)
  }
}
