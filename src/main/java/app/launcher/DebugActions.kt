/*
 * Collects diagnostic information about the launcher and shows each result in a dialog through the
 * injected dialog manager's observeItem. The sources are preferences, the selected icon pack,
 * recorded events, domain verification, per-app state, usage counts, the next alarm, the install
 * source and store checks. Collaborators come lazily from Koin; the activity is used only for
 * toasts, system services and strings. Slow reads run inside withContext on the IO or Default
 * dispatcher, and the dialog is opened after returning to the caller's context. The suspending
 * members must be called from a coroutine, and some end early on release builds or older API
 * levels.
 */
package app.launcher

import android.content.SharedPreferences
import android.content.pm.verify.domain.DomainVerificationManager
import android.content.pm.verify.domain.DomainVerificationUserState
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.TypefaceSpan
import android.widget.Toast
import dralalio.launcher.R
import dralalio.launcher.core.LauncherApplication
import dralalio.launcher.dialog.ItemPickerActions as DialogManager
import dralalio.launcher.dialog.DialogActions
import dralalio.launcher.savesystem.Database
import dralalio.launcher.ui.BaseLauncherActivity as LauncherActivity
import dralalio.launcher.util.ServerConnectionException
import dralalio.launcher.util.VeException
import app.launcher.InfoDialogAction as TextDialogContent
import common.TimeUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.component.inject
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import kotlin.math.abs

/**
 * Koin supplies every collaborator except the activity, which comes through the constructor; `by
 * inject()` resolves each field on first access, and `get()` inside the methods resolves a fresh
 * lookup at each call.
 */
class DebugActions(@JvmField val context: LauncherActivity) : KoinComponent {
    val dialog: DialogManager by inject()
    private val homeScreen: HomeScreen by inject()
    val prefs: SharedPreferences by inject()
    private val errorHandler: ErrorHandler by inject()

    /** A dialog that shows only [text]: DialogComposer needs a title, so it gets an empty one. */
    private fun message(text: CharSequence) = { d: DialogActions -> d.setTitle(""); d.setMessage(text, false, false) }

    suspend fun showPreferenceDump() {
        try {
            val text = withContext(Dispatchers.IO) {
                val builder = StringBuilder()
                // One "key: value" block per stored preference, separated by blank lines; with no
                // preferences the dialog gets an empty builder.
                for (pref in prefs.all) {
                    val k: String = pref.key
                    val config = get<Config>()
                    // Each entry of the app's preferences (prefs.all) is loaded by key through Config and
                    // is expected to be a Collection.
                    val value = config.load(k) as Collection<*>
                    builder.append(k)
                    builder.append(": ")
                    builder.append(value)
                    builder.append("\n\n")
                }
                builder
            }
            // The StringBuilder itself is handed to the dialog content, not a String copy.
            dialog.observeItem(null, TagsDialogAction(text))
        } catch (e: ServerConnectionException) {
            errorHandler.logAndReport(e, null)
        }
    }

    suspend fun showInvalidIcons() {
        // The toast appears before the pack lookup and the IO scan, so there is feedback while the
        // scan runs.
        Toast.makeText(context, "Loading...", Toast.LENGTH_SHORT).show()
        val iconRepository = get<PackSelection>()
        val iconPack = iconRepository.loadSelectedPack()
        // With no selected pack nothing is scanned; a toast is shown instead of a dialog.
        if (iconPack == null) {
            CrashLogger.showAppNotAvailableToast(context)
            return
        }
        val invalidIcons = withContext(Dispatchers.IO) {
            iconPack.findInvalidEntries()
        }

        val builder = StringBuilder()
        if (invalidIcons.isEmpty()) {
            builder.append("No invalid icons \uD83C\uDF89")
        } else {
            builder.append(invalidIcons.size).append(" <item> entries in the icon pack's res/xml/drawable.xml file don't point to a valid drawable. Please contact the icon pack developer that they should remove these entries or let them point to a drawable.")
            builder.append("\n\nInvalid entries:\n")
            // joinToString uses its default ", " separator, so entries A and B appear as "A, B".
            builder.append(invalidIcons.joinToString { it.toString() })
        }

        // The dialog title is taken from a second PackSelection lookup, not from iconPack.
        dialog.observeItem(null, TextDialogContent(get<PackSelection>().title(), builder.toString()))
    }

    suspend fun showRecentEvents() {
        // On non-debug builds this returns without any feedback.
        if (!LauncherApplication.isDebug) return
        val now = System.currentTimeMillis()
        // one week back
        val weekAgo = now - 604_800_000L
        val recentEvents = withContext(Dispatchers.IO) {
            // Both bounds are epoch milliseconds, and the window ends at the moment captured in
            // now.
            get<Database>().eventDao().recentEvents(weekAgo, now)
        }

        val builder = StringBuilder()
        // A new formatter per call, using the default locale and time zone, with a two-digit year
        // and a 24-hour clock.
        val df = SimpleDateFormat("dd.MM.yy HH:mm", Locale.getDefault())
        for (event in recentEvents) {
            builder.append("${event.name} ")
            builder.append(df.format(event.time))
            builder.append("\n")
        }

        dialog.observeItem(null, message(builder))
    }

    fun showDomainStatus() {
        // DomainVerificationManager exists only from API 31, so older systems get a separate
        // dialog before the service is requested.
        if (!BuildFlags.atLeastApi31) {
            dialog.observeItem(null, DeepLinkCheckAction)
            return
        }
        val state = context
            .getSystemService(DomainVerificationManager::class.java)
            ?.getDomainVerificationUserState(context.packageName)
        if (state == null) {
            // A missing service or missing user state leads to DeepLinksCheckAction, a different
            // object from the one used below API 31.
            dialog.observeItem(null, DeepLinksCheckAction)
            return
        }
        // Known state codes become readable labels; any other code is shown as its number.
        val hostMap = state
            .hostToStateMap
            .mapValues { entry ->
                when (entry.value) {
                    DomainVerificationUserState.DOMAIN_STATE_VERIFIED -> "verified"
                    DomainVerificationUserState.DOMAIN_STATE_SELECTED -> "selected but unapproved"
                    DomainVerificationUserState.DOMAIN_STATE_NONE -> "unapproved"
                    else -> entry.value.toString()
                }
            }
        // Copying into a LinkedHashMap keeps the host order from mapValues and gives the dialog a
        // concrete map type.
        dialog.observeItem(null, DomainStatusDialogAction(LinkedHashMap(hostMap)))
    }

    suspend fun showAppStatuses() {
        try {
            val text = withContext(Dispatchers.IO) {
                val builder = StringBuilder()
                for (app in get<AssistantSettings>().apps) {
                    // The package name is used both as the displayed tag and as the key for
                    // Config.loadStatus.
                    val tag = app.itemKey.packageName
                    builder.append(app.label)
                    builder.append(" (")
                    builder.append(tag)
                    builder.append("): ")
                    val status = get<Config>().loadStatus(tag)
                    builder.append(status).append("\n\n")
                }
                builder
            }
            dialog.observeItem(null, TagsHeaderAction(text))
        } catch (e: ServerConnectionException) {
            errorHandler.logAndReport(e, null)
        }
    }

    suspend fun showAnalytics() {
        val title = context.getText(R.string.dialog_analytics_title)
        // No try block here, so a failure fetching the id propagates to the caller.
        val summary = get<Analytics>().fetchUserId()
        dialog.observeItem(null, TextDialogContent(title, summary))
    }

    suspend fun showAppPermissions() {
        try {
            val text = withContext(Dispatchers.IO) {
                val builder = StringBuilder()
                for (app in get<AssistantSettings>().apps) {
                    val tag = app.itemKey.packageName
                    builder.append(app.label)
                    builder.append(" (")
                    builder.append(tag)
                    builder.append("): ")
                    // Same loop as showAppStatuses, but it shows Config.load(tag) and uses
                    // TagsMessageAction.
                    val value = get<Config>().load(tag)
                    builder.append(value).append("\n\n")
                }
                builder
            }
            dialog.observeItem(null, TagsMessageAction(text))
        } catch (e: ServerConnectionException) {
            errorHandler.logAndReport(e, null)
        }
    }

    suspend fun showUsageSummary() {
        if (!LauncherApplication.isDebug) return
        val summary = withContext(Dispatchers.Default) {
            val apps = get<AssistantSettings>().apps
            // spanY is read as a usage count: apps with zero count as rarely used, and the rest
            // are sorted by count, highest first.
            val usedApps = apps.filterNot { it.spanY == 0 }.sortedByDescending { it.spanY }
            val threshold = homeScreen.currentSettings().usageConfig.oftenThreshold
            // Often used means strictly above the threshold. With counts 5, 2 and 0 and threshold
            // 3, this gives often 1, occasionally 1 and rarely 1.
            val usages = usedApps.count { it.spanY > threshold }
            // The header is the prefix, then one "count label" line per used app.
            usedApps.joinToString(
                "\n",
                "Number of ... used apps: \noften: " + usages + " \noccasionally: " + (usedApps.size - usages) +
                    "\nrarely: " + (apps.size - usedApps.size) + "\n\nAt least occasionally used (usage > " +
                    threshold + " means often used):\n"
            ) { "${it.spanY} ${it.label}" }
        }

        dialog.observeItem(null,
            TextDialogContent(
                context.getString(R.string.dialog_debug_dump_usage),
                summary
            )
        )
    }

    suspend fun showNextAlarm() {
        val alarms = get<NextAlarmClockProvider>()
        // Waits one second before reading nextAlarmClock from the provider.
        delay(1_000)
        val nextAlarm = alarms.nextAlarmClock

        val df = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US)
        // GMT makes the literal 'Z' suffix in the pattern correct, and Locale.US keeps the digits
        // ASCII.
        df.timeZone = TimeZone.getTimeZone("GMT")
        dialog.observeItem(null, TextDialogContent("Next alarm", df.format(nextAlarm)))
    }

    suspend fun showInstallSource() {
        val info = withContext(Dispatchers.IO) {
            InstallSources.get(context.packageManager)
        }

        val sb = StringBuilder()
        // packageSource is only appended from API 33; the other three fields are always listed.
        if (BuildFlags.atLeastApi33) {
            sb.append("packageSource: ").append(info.packageSource).append('\n')
        }
        sb.append("originatingPackageName: ").append(info.originatingPackageName).append('\n')
        sb.append("initiatingPackageName: ").append(info.initiatingPackageName).append('\n')
        sb.append("installingPackageName: ").append(info.installingPackageName).append('\n')

        dialog.observeItem(null, TextDialogContent("Install Source Info", sb.toString()))
    }

    suspend fun applyFontScale(): Boolean {
        val current = prefs.getFloat("dralalio.launcher.key.MAIN_FONT_SCALE", 1f)
        val scales = FontScale.values()

        // Exact float equality: only a stored value that equals one of the factors skips the
        // snapping.
        if (scales.none { it.factor == current }) {
            // stored value is not one of the known steps: snap it to the nearest one
            val nearest = scales.minByOrNull { abs(it.factor - current) }
            if (nearest != null) {
                prefs.edit().putFloat("dralalio.launcher.key.MAIN_FONT_SCALE", nearest.factor).apply()
            } else {
                prefs.edit().remove("dralalio.launcher.key.MAIN_FONT_SCALE").apply()
            }
            // After snapping, true is returned without showing the picker.
            return true
        }

        // The single-choice list starts on the current scale, and an empty result leaves the
        // preference untouched.
        val selected = dialog.awaitSelection<Float> { singleChoice(scales, current) }

        if (selected.isNotEmpty()) {
            val selection = selected.first().toFloat()
            if (current != selection) {
                prefs.edit().putFloat("dralalio.launcher.key.MAIN_FONT_SCALE", selection).apply()
                return true
            }
        }
        // no change, no refresh
        return false
    }

    suspend fun showLicenseStatus() {
        try {
            // check() signals failure by throwing VeException, which is reported; "OK" appears
            // only if it returns normally.
            get<PromptSettings>().check()
            dialog.observeItem(null, message("OK"))
        } catch (e: VeException) {
            errorHandler.logAndReport(e, null)
        }
    }

    suspend fun toggleIconAssistantAutoApply() {
        val assistant = get<IconAssistantController>()
        // The toast only warns and does not return, so the setting is toggled even while the
        // assistant is disabled.
        if (!assistant.isEnabled()) {
            Toast.makeText(context, "Please enable the Icon Assistant first", Toast.LENGTH_LONG).show()
        }

        val assistantPrefs = assistant.prefs
        // The flag lives in the assistant's own preferences and defaults to false, so the first
        // call enables it.
        val enabled = !assistantPrefs.getBoolean("dralalio.launcher.key.ICON_ASSISTANT_AUTO_APPLY_ENABLED", false)
        Prefs.putBooleanPref(assistantPrefs, "dralalio.launcher.key.ICON_ASSISTANT_AUTO_APPLY_ENABLED", enabled)

        delay(2_000)

        val dlg = dialog.observeItem(null, message("Icon Assistant auto apply: $enabled"))
        delay(2_000)
        // When disabled, the shown dialog is passed to addItem; when enabled, icons are refreshed
        // on the home screen in the auto replace and restore mode.
        if (!enabled) {
            dialog.addItem(dlg, false, null)
        } else {
            get<IconPackController>().refreshIcons(homeScreen, Refresh.RefreshMode.IA_AUTO_REPLACE_AND_RESTORE)
        }
    }

    suspend fun showStoreCheckInfo() {
        // One "tag:value" line per check; every value except flg and pfr is the negation of its
        // source call.
        val info = buildString {
            val flg = true
            append("flg:").appendLine(flg)
            append("bil:").appendLine(!get<AnalyticsTracker>().isEnabled())
            append("app:").appendLine(!get<Loader>().checkPackage("com.android.vending"))
            append("src:").appendLine(!withContext(Dispatchers.IO) { InstallSources.isFromPlayStore(context) })
            append("emu:").appendLine(!DeviceInfo.isEmulator())
            // six hours
            append("tim:").appendLine(!TimeUtils.within(get<LicenseCache>().lastCheck(), 21_600_000L, System.currentTimeMillis()))
            append("pfr:").appendLine(prefs.getBoolean("dralalio.launcher.key.PREFER_EXTERNAL_PURCHASE", false))
        }

        // The TypefaceSpan(Typeface) constructor needs API 28; the span covers the whole text so
        // the lines render in monospace, and older systems show plain text.
        val spannableInfo: CharSequence = if (BuildFlags.atLeastApi28) {
            SpannableString.valueOf(info).apply {
                setSpan(
                    TypefaceSpan(Typeface.MONOSPACE),
                    0,
                    length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
        } else {
            info
        }

        dialog.observeItem(null, TextDialogContent("External check", spannableInfo))
    }
}
