/*
 * Keeps the launcher's current font theme and publishes it through a replaying shared flow. The
 * theme is built from a stored font type, a main scale and, for imported fonts, glyph scales
 * measured per font. Construction builds the first theme and then listens to premium flags and
 * preference changes, either of which can trigger a rebuild. An import goes from a content picker
 * to a copy in app storage, eviction of old files in the backed-up folder, scale measurement and a
 * switch to the custom type, and ends with a theme rebuild and home recreation. Every preference
 * write uses commit when shouldCommitSync is true and apply otherwise.
 */
package app.launcher

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.Resources
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.net.Uri
import android.provider.OpenableColumns
import androidx.core.content.res.ResourcesCompat
import dralalio.launcher.R
import dralalio.launcher.dialog.DialogSheet
import dralalio.launcher.dialog.ItemPickerActions
import dralalio.launcher.dialog.SelectionSheet
import dralalio.launcher.util.SwitchCaseException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import java.io.File
import java.util.ArrayList
import kotlin.math.abs
import kotlin.math.max

class FontManager2(
    val scope: CoroutineScope,
    private val context: Context,
    val prefs: SharedPreferences,
    private val activityLauncher: HomeLauncherApi,
    val dialogManager: ItemPickerActions,
    @JvmField val premiumChecker: AnalyticsTracker,
    @JvmField val navigator: IntegrationSwitch,
    private val resourceProvider: FavoritesRepository,
    private val eventBus: Analytics
) : FontManager, AnalyticsTracker.AssistantListener, SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * With replay 1 and DROP_OLDEST, tryEmit never fails for lack of buffer space, and each new
     * collector gets the latest theme at once.
     */
    private val fontChangeFlow =
        MutableSharedFlow<FontTheme>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    private val fontStateFlow = fontChangeFlow.asSharedFlow()
    /**
     * Declared above the init block, so both folder values exist before reloadFontSet reads them;
     * noBackupDir sits inside fontsDir.
     */
    private val fontsDir = File(context.filesDir, "fonts")
    private val noBackupDir = File(fontsDir, "no-backup")
    /**
     * Only reloadFontSet assigns this, and fontTheme reads it directly, which is why init reloads
     * before anything else.
     */
    private lateinit var fontSetCache: FontTheme

    /**
     * The theme is built before any listener is registered, so a callback never finds fontSetCache
     * unset.
     */
    init {
        reloadFontSet()
        premiumChecker.addListener(this, false)
        prefs.registerOnSharedPreferenceChangeListener(this)
    }

    override val fontTheme: FontTheme
        get() = fontSetCache

    // Evicts the least recently modified fonts until the backed-up folder stays within its limits.
    fun makeRoomFor(file: File): Boolean {
        // Before counting, the stored custom font is deleted if it is larger than 1,000,000 bytes;
        // if that delete fails, the call ends with false.
        val customFileName = prefs.getString("dralalio.launcher.key.CUSTOM_FONT_FILE_NAME", null)
        if (customFileName != null) {
            val customFile = File(fontsDir, customFileName)
            if (customFile.exists() && customFile.length() > 1_000_000L) {
                if (!customFile.delete()) return false
            }
        }
        if (!file.exists()) return false
        val incomingSize = file.length()
        while (true) {
            // The isFile check leaves out the no-backup subfolder, and excluding the incoming file
            // means its size is counted only once, through incomingSize.
            val files = fontsDir.listFiles()?.filter { it.isFile && it != file }
            if (files.isNullOrEmpty()) break
            val totalSize = files.sumOf { it.length() }
            // The loop stops when at most nine other files remain and, together with the incoming
            // one, they fit in 4,000,000 bytes. For example, nine files of 400,000 bytes plus a
            // 500,000-byte import make 4,100,000, so the oldest file is removed and the check runs
            // again.
            if (files.size <= 9 && totalSize + incomingSize <= 4_000_000L) break
            val deleted = try {
                files.minByOrNull { it.lastModified() }?.delete() ?: false
            } catch (e: SecurityException) {
                false
            }
            // If the oldest file can't be removed, the incoming file is deleted too, so nothing is
            // left over the limits.
            if (!deleted) {
                file.delete()
                return false
            }
        }
        return true
    }

    // Compares glyph heights with the bundled font to derive scales for the custom font.
    fun updateFontScale(typeface: Typeface): Boolean {
        // The previous scales are read only to tell whether anything changed.
        val currentScale = prefs.getFloat("dralalio.launcher.key.FONT_SCALE", 1.0f)
        val currentUppercase = prefs.getFloat("dralalio.launcher.key.FONT_SCALE_UPPERCASE", 1.0f)
        val primary = loadFontResource(R.font.josefin_sans_regular)

        val normalPaint = Paint().apply {
            this.typeface = primary
            textSize = 100f
        }
        val customPaint = Paint().apply {
            this.typeface = typeface
            textSize = 100f
        }

        // The string holds 52 letters with uppercase first, so indices below half are exactly
        // 'A'..'Z'.
        val alphabet = ('A'..'Z').joinToString("") + ('a'..'z').joinToString("")
        val half = alphabet.length / 2
        val bounds = Rect()

        var globalScale = 0f
        var upperScale = 0f

        for (i in alphabet.indices) {
            customPaint.getTextBounds(alphabet, i, i + 1, bounds)
            // Height is the larger distance from the baseline, so a letter with a descender is
            // measured by whichever part reaches further.
            val height = max(abs(bounds.top), abs(bounds.bottom)).toFloat()
            normalPaint.getTextBounds(alphabet, i, i + 1, bounds)
            val normalHeight = max(abs(bounds.top), abs(bounds.bottom)).toFloat()

            // Each ratio of bundled height to custom height is clamped to 0.75..1.35. If the
            // bundled 'A' is 70 px high and the custom one 56 px, the ratio is 1.25. A custom
            // glyph twice as tall gives 0.5, which is clamped to 0.75.
            val letterScale = (normalHeight / height).coerceIn(0.75f, 1.35f)
            // Dividing each ratio by the count as it is added builds the mean directly; upperScale
            // averages only the 26 uppercase ratios.
            globalScale += letterScale / alphabet.length
            if (i < half) upperScale += letterScale / half
        }

        // This is exact float equality. Unchanged scales skip the write and return false, which
        // callers use to decide whether to notify.
        if (Pair(globalScale, upperScale) == Pair(currentScale, currentUppercase)) return false

        val useApply = shouldCommitSync()
        val editor = prefs.edit()
        editor.putFloat("dralalio.launcher.key.FONT_SCALE", globalScale)
        editor.putFloat("dralalio.launcher.key.FONT_SCALE_UPPERCASE", upperScale)
        if (useApply) editor.commit() else editor.apply()
        return true
    }

    override fun onFlagsChanged(flags: Account2.Flags?) {
        // Nothing happens unless flags are present and enabled. Because && binds tighter than ||,
        // NIAGARA always notifies, while CUSTOM notifies only when shouldCommitSync is false.
        if (flags?.enabled != true) return
        val type = fontType()
        if (type == FONT_TYPE_NIAGARA || type == FONT_TYPE_CUSTOM && !shouldCommitSync()) {
            notifyFontChanged()
        }
    }

    /**
     * Serves FONT_TYPE_NIAGARA and is also the fallback when a custom font can't be loaded; a
     * missing resource is reported and the system set is returned instead.
     */
    private fun loadJosefinFontSet(): FontTheme {
        try {
            val scale = prefs.getFloat("dralalio.launcher.key.MAIN_FONT_SCALE", 1.0f)
            val heading1 = FontStyle(loadFontResource(R.font.josefin_sans)!!, scale)
            val heading2 = FontStyle(loadFontResource(R.font.work_sans)!!, scale)
            val heading3 = FontStyle(loadFontResource(R.font.josefin_sans)!!, scale)
            val heading4 = FontStyle(loadFontResource(R.font.josefin_sans_bold)!!, scale)
            val body2 = FontStyle(loadFontResource(R.font.josefin_sans_regular)!!, scale)
            val caption = FontStyle(loadFontResource(R.font.josefin_sans_light)!!, scale)
            return FontTheme(heading2, heading3, heading1, heading4, heading1, body2, caption)
        } catch (e: Resources.NotFoundException) {
            ErrorReporter.report(e)
            return buildSystemFontSet()
        }
    }

    fun reloadFontSet() {
        // fontType already maps the premium-only types to MAIN for non-premium users, so the
        // CUSTOM and NIAGARA branches run only while premium.
        fontSetCache = when (fontType()) {
            FONT_TYPE_SYSTEM -> buildSystemFontSet()
            FONT_TYPE_MAIN -> {
                try {
                    val scale = prefs.getFloat("dralalio.launcher.key.MAIN_FONT_SCALE", 1.0f)
                    val body = FontStyle(loadFontResource(R.font.josefin_sans)!!, scale)
                    val caption = FontStyle(loadFontResource(R.font.work_sans)!!, scale)
                    val subtitle1 = FontStyle(loadFontResource(R.font.work_sans_medium)!!, scale)
                    val subtitle2 = FontStyle(loadFontResource(R.font.josefin_sans_bold)!!, scale)
                    val overline = FontStyle(loadFontResource(R.font.josefin_sans_light)!!, scale)
                    FontTheme(caption, subtitle1, body, subtitle2, body, caption, overline)
                } catch (e: Resources.NotFoundException) {
                    ErrorReporter.report(e)
                    buildSystemFontSet()
                }
            }
            FONT_TYPE_NIAGARA -> loadJosefinFontSet()
            FONT_TYPE_CUSTOM -> {
                // The stored name is looked up first in the backed-up folder and then in the
                // no-backup folder, matching where importFont places files by size.
                val fileName = prefs.getString("dralalio.launcher.key.CUSTOM_FONT_FILE_NAME", null)
                var fontFile: File? = null
                if (fileName != null) {
                    val file = File(fontsDir, fileName)
                    fontFile = file.takeIf(File::exists)
                    if (fontFile == null) {
                        val noBackupFile = File(noBackupDir, fileName)
                        fontFile = noBackupFile.takeIf(File::exists)
                    }
                }
                var theme: FontTheme? = null
                if (fontFile != null) {
                    val globalScale = prefs.getFloat("dralalio.launcher.key.MAIN_FONT_SCALE", 1.0f)
                    val localScale = prefs.getFloat("dralalio.launcher.key.FONT_SCALE", 1.0f)
                    val upperScale = prefs.getFloat("dralalio.launcher.key.FONT_SCALE_UPPERCASE", 1.0f)
                    // The measured scales are multiplied by the main scale; with a main scale of
                    // 1.2 and FONT_SCALE of 0.9, the custom styles use 1.08.
                    val combinedScale = localScale * globalScale
                    val combinedUpper = upperScale * globalScale
                    val typeface = loadTypeface(fontFile)
                    if (typeface != null) {
                        val bold = Typeface.create(typeface, Typeface.BOLD)
                        // Hybrid mode is on unless the preference turns it off. It puts the
                        // bundled work_sans in the first style and the custom typeface in the
                        // others; if that resource is missing, the custom typeface is used there
                        // as well.
                        val mainBody = if (prefs.getBoolean("dralalio.launcher.key.CUSTOM_FONT_USE_HYBRID_MODE", true)) {
                            try { loadFontResource(R.font.work_sans)!! }
                            catch (e: Resources.NotFoundException) {
                                ErrorReporter.report(e)
                                typeface
                            }
                        } else typeface
                        theme = FontTheme(
                            FontStyle(mainBody, combinedScale),
                            FontStyle(typeface, combinedScale),
                            FontStyle(typeface, combinedScale),
                            FontStyle(bold, combinedScale),
                            FontStyle(typeface, combinedUpper),
                            FontStyle(typeface, combinedScale)
                        )
                    }
                }
                // When the file is gone or unreadable, the type is switched to NIAGARA so later
                // reloads skip the custom path. setFontType's premium check holds, because this
                // branch is reached only while premium.
                if (theme == null) {
                    setFontType(FONT_TYPE_NIAGARA)
                    theme = loadJosefinFontSet()
                }
                theme
            }
            else -> throw SwitchCaseException(fontType())
        }
        // Emits the cache assigned just above.
        fontChangeFlow.tryEmit(fontTheme)
    }

    override fun getFontName(): String {
        return when (fontType()) {
            FONT_TYPE_SYSTEM -> context.getString(R.string.font_name_system)
            FONT_TYPE_MAIN -> context.getString(R.string.font_name_default_v2)
            FONT_TYPE_NIAGARA -> context.getString(R.string.font_family_niagara_pro)
            FONT_TYPE_CUSTOM -> {
                val fileName = prefs.getString("dralalio.launcher.key.CUSTOM_FONT_FILE_NAME", null)
                // A missing or empty stored name shows the fallback label rather than an empty
                // display name.
                if (fileName.isNullOrEmpty()) context.getString(R.string.font_name_fallback)
                else fontDisplayName(fileName)
            }
            else -> throw SwitchCaseException(fontType())
        }
    }

    override fun getFontFlow(): SharedFlow<FontTheme> = fontStateFlow

    /**
     * Applies only to custom fonts: it remeasures from the typeface now in the theme and rebuilds
     * only if the scales changed.
     */
    override fun chatHistory() {
        if (fontType() != FONT_TYPE_CUSTOM) return
        if (updateFontScale(fontTheme.getStyle(true, false).typeface)) {
            notifyFontChanged()
        }
    }

    override fun onSharedPreferenceChanged(preferences: SharedPreferences, key: String?) {
        // Only the main scale triggers a rebuild here; collectors receive the new theme through
        // the flow, and home is not recreated.
        if (key == "dralalio.launcher.key.MAIN_FONT_SCALE") reloadFontSet()
    }

    fun applyCustomFont(file: File, typeface: Typeface) {
        // The file must sit directly in one of the two font folders, because reloadFontSet finds
        // it there by name alone; custom fonts also require premium.
        require(file.parentFile == fontsDir || file.parentFile == noBackupDir)
        require(premiumChecker.isPremium())
        try {
            // Touching the file marks it as the newest, so makeRoomFor evicts it last.
            file.setLastModified(System.currentTimeMillis())
        } catch (e: SecurityException) {
            ErrorReporter.report(e)
        }

        val useApply = shouldCommitSync()
        val editor = prefs.edit()
        // The name is stored before the type switch and the notification, because reloadFontSet
        // reads it to locate the file.
        editor.putString("dralalio.launcher.key.CUSTOM_FONT_FILE_NAME", file.name)
        if (useApply) editor.commit() else editor.apply()

        setFontType(FONT_TYPE_CUSTOM)
        updateFontScale(typeface)
        AnalyticsTracker.track(eventBus, "font_changed")
        notifyFontChanged()
    }

    private fun buildSystemFontSet(): FontTheme {
        val scale = prefs.getFloat("dralalio.launcher.key.MAIN_FONT_SCALE", 1.0f)
        val default = Typeface.DEFAULT
        val regular = FontStyle(default, scale)
        val light = Typeface.create("sans-serif-light", Typeface.NORMAL)
        val medium = FontStyle(Typeface.create("sans-serif-medium", Typeface.NORMAL), scale)
        val lightStyle = FontStyle(light, scale)
        // The regular style fills four of the six slots, medium fills the fourth and the light
        // style fills the last.
        return FontTheme(regular, regular, regular, medium, regular, lightStyle)
    }

    /**
     * A non-premium user with CUSTOM or NIAGARA stored is reported as MAIN; the stored value
     * itself is left unchanged.
     */
    fun fontType(): Int {
        val type = prefs.getInt("dralalio.launcher.key.FONT_TYPE", FONT_TYPE_MAIN)
        return if (premiumChecker.isPremium() || type != FONT_TYPE_CUSTOM && type != FONT_TYPE_NIAGARA) type
        else FONT_TYPE_MAIN
    }

    /**
     * Callers that need a font add !! and catch Resources.NotFoundException to fall back.
     */
    fun loadFontResource(id: Int): Typeface? = ResourcesCompat.getFont(context, id)

    internal fun notifyFontChanged() {
        // When shouldCommitSync is true, only widgets are updated; otherwise the theme is rebuilt
        // and home is recreated.
        if (shouldCommitSync()) {
            WidgetUpdater.update(context)
        } else {
            reloadFontSet()
            activityLauncher.recreateHome(scope)
        }
    }

    fun setFontType(type: Int) {
        // Follows the same rule as fontType, so the stored type is never one that fontType would
        // immediately replace with MAIN.
        require(premiumChecker.isPremium() || type != FONT_TYPE_CUSTOM && type != FONT_TYPE_NIAGARA)
        val useApply = shouldCommitSync()
        val editor = prefs.edit()
        editor.putInt("dralalio.launcher.key.FONT_TYPE", type)
        if (useApply) editor.commit() else editor.apply()
    }

    override fun showFontPicker(option: FontSizeOption) {
        scope.launch {
            // Listing runs on the IO dispatcher, and a SecurityException yields no custom entries;
            // the two folder listings are merged into one list.
            val customFonts = withContext(Dispatchers.IO) {
                try {
                    val files = ArrayList<File>()
                    fontsDir.listFiles()?.let { files.addAll(it) }
                    noBackupDir.listFiles()?.let { files.addAll(it) }
                    files
                } catch (e: SecurityException) {
                    emptyList<File>()
                }
            }
            dialogManager.setSelection(
                SelectionSheet<OptionBase>(option.anchor, option.position) { sheet ->
                    require(sheet is SelectionSheet<*>.SheetBuilder)
                    buildFontPicker(sheet, customFonts)
                    // The font-size action is added after all font items.
                    sheet.addAction(sheet.getString(R.string.font_size), null, FontScaleAction(this@FontManager2, option))
                },
                null
            )
        }
    }

    /**
     * Items are added in this order: default, Josefin-based, system, current custom, then the
     * other stored files.
     */
    private fun buildFontPicker(dx: DialogSheet<OptionBase>, initialFiles: List<File>) {
        dx.setTitle(dx.getString(R.string.pref_font))

        dx.addFontItem(
            ItemId(FONT_TYPE_MAIN),
            titleRes = R.string.font_name_default_v2,
            subtitle = dx.context.getString(
                R.string.concatenation_colon,
                dx.context.getString(R.string.font_primary_font),
                dx.context.getString(R.string.font_name_work_sans)
            ),
            typeface = loadFontResource(R.font.work_sans_medium)!!
        )

        dx.addFontItem(
            ItemId(FONT_TYPE_NIAGARA),
            titleRes = R.string.font_family_niagara_pro,
            subtitle = dx.context.getString(
                R.string.concatenation_colon,
                dx.context.getString(R.string.font_primary_font),
                dx.context.getString(R.string.font_name_josefin_sans)
            ),
            typeface = loadFontResource(R.font.josefin_sans)!!
        )

        val checkedId = ItemId(fontType())
        val customFileName = prefs.getString("dralalio.launcher.key.CUSTOM_FONT_FILE_NAME", null)
        // The current custom file is singled out only when the custom type is active and its file
        // is in the listing; otherwise every listed file goes to the plain file entries.
        val customFile = if (fontType() == FONT_TYPE_CUSTOM) {
            initialFiles.find { it.name == customFileName }
        } else null

        // Sorting by name happens only in this case; without a current custom file, the listing
        // order is kept.
        val otherFiles = if (customFile != null) {
            initialFiles.filter { it != customFile }.sortedBy { it.name }
        } else {
            initialFiles
        }

        dx.addFontItem(
            ItemId(FONT_TYPE_SYSTEM),
            titleRes = R.string.font_name_system,
            typeface = Typeface.DEFAULT
        )

        if (customFile != null) {
            val useHybrid = prefs.getBoolean("dralalio.launcher.key.CUSTOM_FONT_USE_HYBRID_MODE", true)
            val stateText = dx.context.getString(
                if (useHybrid) R.string.state_enabled else R.string.state_disabled
            )
            val customDesc = dx.context.getString(
                R.string.concatenation_hybrid_font,
                dx.context.getString(R.string.font_hybrid_mode),
                stateText,
                dx.context.getString(R.string.button_tap_to_change)
            )
            // The entry previews the typeface from the current theme rather than loading the file
            // again.
            dx.addFontItem(
                ItemId(FONT_TYPE_CUSTOM),
                title = getFontName(),
                subtitle = customDesc,
                typeface = fontTheme.getStyle(false, true).typeface
            )
        }

        if (otherFiles.isNotEmpty()) {
            for (fontFile in otherFiles) {
                val name = fontDisplayName(fontFile.name)
                // Files whose typeface can't be loaded get no entry, but the removal hint still
                // appears whenever otherFiles is not empty.
                val tf = loadTypeface(fontFile)
                if (tf != null) {
                    dx.addFontItem(
                        FontHistoryOption(fontFile),
                        title = name,
                        typeface = tf,
                        action = FontPickerAction(this, fontFile)
                    )
                }
            }
            dx.setHeader(dx.getString(R.string.font_remove_hint), false)
        }

        // The current type is the checked item, and FontSelectionChanged receives that same id.
        dx.setItems(listOf(checkedId))
        dx.setOnSelectionChanged(true, FontSelectionChanged(this, checkedId))
        dx.addAction(
            dx.getString(R.string.font_add_custom_font),
            null,
            AddCustomFontAction(this)
        )
    }

    /**
     * Holds the display name, which may be null from the provider, and the size in bytes read
     * during import.
     */
    class FontFileInfo(val name: String?, val size: Long)

    companion object {
        private const val FONT_TYPE_SYSTEM = 0
        /**
         * These values are stored in the FONT_TYPE preference, so they must stay stable; MAIN is
         * the default when nothing is stored.
         */
        const val FONT_TYPE_CUSTOM = 1
        private const val FONT_TYPE_MAIN = 2
        const val FONT_TYPE_NIAGARA = 3

        fun loadTypeface(file: File): Typeface? {
            if (!file.exists()) return null
            return try {
                val tf = Typeface.createFromFile(file)
                // A result equal to Typeface.DEFAULT is treated as a failed load and becomes null,
                // as do a missing file and a RuntimeException.
                tf.takeIf { it != Typeface.DEFAULT }
            } catch (e: RuntimeException) { ErrorReporter.report(e); null }
        }

        suspend fun Vengeful(manager: FontManager2) {
            val intent = Intent(Intent.ACTION_GET_CONTENT).apply {
                addCategory(Intent.CATEGORY_OPENABLE)
                type = "*/*"
            }
            val result = manager.activityLauncher
                .startActivityForResult(intent, 5404, null)
            // A cancelled or failed pick returns quietly. The error message appears only when the
            // result was OK but had no uri, the user isn't premium, or the import failed.
            if (result == null || result.resultCode != Activity.RESULT_OK) return
            val uri = result.data?.data
            if (uri != null && manager.premiumChecker.isPremium() && importFont(manager, uri)) {
                manager.activityLauncher.recreateHome(manager.scope)
            } else {
                ItemPickerActions.Defaults.getSelectionDefault(manager.dialogManager, ErrorMessages.importFailed)
            }
        }

        private fun importFont(manager: FontManager2, data: Uri): Boolean {
            // Reads the display name and size from the provider's first row. A SecurityException
            // gives null silently and other errors are reported; in either case, or when there is
            // no row or no name, the import returns false.
            val info = try {
                manager.context.contentResolver.query(data, null, null, null, null)?.use { cursor ->
                    if (cursor.moveToFirst()) FontFileInfo(
                        name = cursor.getString(cursor.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME)),
                        size = cursor.getLong(cursor.getColumnIndexOrThrow(OpenableColumns.SIZE))
                    ) else null
                }
            } catch (e: SecurityException) { null } catch (e: Exception) { ErrorReporter.report(e); null }
                ?: return false
            val displayName = info.name ?: return false

            val input = try {
                manager.context.contentResolver.openInputStream(data)
            } catch (e: SecurityException) { null } catch (e: Exception) { ErrorReporter.report(e); null }
                ?: return false
            // Fonts above this size are kept in the folder excluded from backup.
            val useExternal = info.size <= 8_000_000L

            try {
                // fontsDir is created first because noBackupDir lives inside it; mkdir on an
                // existing folder only returns false.
                manager.fontsDir.mkdir()
                manager.noBackupDir.mkdir()
                val targetDir = if (useExternal) manager.fontsDir else manager.noBackupDir
                // File(displayName).name keeps only the last path segment, so a display name
                // containing slashes still lands directly in targetDir; an existing file with the
                // same name is overwritten.
                val output = File(targetDir, File(displayName).name)

                input.use { inStream ->
                    output.outputStream().use { outStream -> inStream.copyTo(outStream) }
                }

                val tf = loadTypeface(output)
                // A copy that can't be read as a font is deleted, so the picker never lists it.
                if (tf == null) { output.delete(); return false }
                // Only the backed-up folder has size limits, so large fonts placed in the
                // no-backup folder skip eviction.
                if (useExternal && !manager.makeRoomFor(output)) return false
                manager.applyCustomFont(output, tf)
                return true
            } catch (e: Exception) {
                ErrorReporter.report(e)
                return false
            }
        }

        @JvmStatic
        fun fontDisplayName(key: String?): String {
            if (key == null || key.isBlank()) return ""
            // Cuts at the first dot and trims the result: "My Font.ttf" gives "My Font", "a.b.ttf"
            // gives "a" and ".ttf" gives "".
            return key.indexOf(".").let { if (it != -1) key.substring(0, it) else key }.trim()
        }

        /**
         * True only when atLeastApi28 holds and atLeastApi29 does not. In that case callers commit
         * preferences synchronously, and notifyFontChanged updates widgets instead of recreating
         * home.
         */
        fun shouldCommitSync(): Boolean {
            return SdkLevels.atLeastApi28 && !SdkLevels.atLeastApi29
        }
    }
}
