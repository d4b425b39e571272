@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package app.launcher

import org.koin.core.component.KoinScopeComponent
import org.koin.core.context.GlobalContext

import android.content.Context
import android.content.SharedPreferences
import android.database.SQLException
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Each block runs once for every install whose stored version is below its threshold, so an old
 * install runs every step in order.
 */
suspend fun runStartupTasks(currentVersion: Int, host: ServiceComponent, context: Context, prefs: SharedPreferences) {
  val scope = host as? KoinScopeComponent
  val rootScope = if(scope != null) scope.scope else GlobalContext.get().scopeRegistry.rootScope

  if(currentVersion < 390 && atLeastApi25) {
    val stackEntriesLoader = StackEntriesLoader(host)
    val entries = withContext(Dispatchers.IO) {
      stackEntriesLoader.load()
    }

    val shortcutUpdater = rootScope.get(ShortcutUpdater::class)
    LoginSettings(
        false,
        true,
        entries,
        shortcutUpdater.first,
        shortcutUpdater.second,
        shortcutUpdater.third,
        shortcutUpdater.fourth,
        shortcutUpdater.fifth,
        shortcutUpdater.sixth).execute()
  }

  if(currentVersion < 450) {
    try {
      val cacheFile = File(context.getCacheDir(), "weather")
      // Deletion failure is not reported; only a SecurityException is caught.
      if(cacheFile.exists()) cacheFile.delete()
    } catch(e: SecurityException) {
      ErrorReporter.logException(e)
    }
  }
  
  if(currentVersion < 460) {
    rootScope.get(IconApplier::class).apply(IconRefresh.Target.APP_ALL_PROPERTIES).execute()
  }

  if(currentVersion < 500) {
    if(prefs.contains("dralalio.launcher.key.CUSTOM_FONT_NAME")) {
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

    // Runs for every install below 500, whether or not a custom font name was stored.
    val provider = rootScope.get(FontManager::class)
    provider.clear()
  }

  if(currentVersion < 700) {
    val colorScheme = rootScope.get(ColorScheme::class)
    colorScheme.refreshColors(true, false, null)
    rootScope.get(AppearanceSettings::class).migrate()
  }

  if(currentVersion < 702) {
    rootScope.get(IconApplier::class).apply(IconRefresh.Target.ALL_ICONS).execute()
  }

  if(currentVersion < 800) {
    rootScope.get(Analytics::class).track()
  }

  if(currentVersion < 807) {
    rootScope.get(IconApplier::class).apply(IconRefresh.Target.APP_ALL_PROPERTIES).execute()

    val editor = prefs.edit()
    editor.remove("dralalio.launcher.key.FORCED_LOCALE")
    editor.apply()

    if(!rootScope.get(LanguageSettings::class).isDefault()) {
      rootScope.get(AppearanceSettings::class).reset()
    }
  }

  // Inclusive bound: version 807 itself also runs this block, unlike the strict checks above.
  if(currentVersion <= 807) {
    if(rootScope.get(PurchaseStore::class).activePurchase() != null) {
      syncRemoteConfig(rootScope.get(Context::class), rootScope.get(RemoteConfig::class))
    }

    prefs.edit().run {
      remove("dralalio.launcher.key.CACHED_MAX_FREE_TRIAL_DURATION")
      apply()
    }
  }

  if(currentVersion <= 815) {
    // The flag is true only when the loaded count is zero.
    val hasEntries = rootScope.get(SurveyProvider::class).load() != 0
    prefs.edit().run {
      putBoolean("dralalio.launcher.key.MORNING_MODE_SURVEY_TAKEN", !hasEntries)
      apply()
    }
  }

  if(currentVersion <= 817) {
    rootScope.get(IconApplier::class).apply(IconRefresh.Target.ALL_ICONS).execute()

    val items = rootScope.get(WorkingList::class).get().items
    // Only the first item is checked; the cast throws if it is not a StackItem.
    val item = items.elementAtOrNull(0) as StackItem?
    if(item != null) {
      val record = try {
        rootScope.get(IconManagerHolder::class).loadItem(item.key.id)
      } catch (e: SQLException) {
        CrashLogger.logAndReport(e)
        null
      }

      if(record != null && record.mode == 1) {
        prefs.saveBoolean("dralalio.launcher.key.HOME_WIDGET_STACK_FILL_SCREEN", true)
      }
    }
  }

  // Written after every migration block, so an exception thrown above leaves the old version
  // stored and the steps run again on the next start.
  prefs.edit().putInt("dralalio.launcher.key.VERSION_NAME", 905).apply()

  if(!LauncherSetup.isComplete(prefs)) {
    val remoteConfig = rootScope.get(RemoteConfig::class)
    remoteConfig.enable(enabled = true)
  }
}
