package app.launcher

import android.content.Context
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.os.Process
import common.ComponentKey
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The icon pack loader (ProfileRepository): the icon an icon source names (a pack's drawable, the
 * app's own icon, or the icon a pack's provider draws for the app, such as a dot), and the reading
 * of newly installed packs into the packs' cache ([AssistantRepository.getCachedIconPack]).
 */
class IconSourceLoader(private val context: Context, private val packs: AssistantRepository) : ProfileRepository {

    override suspend fun loadIcon(source: IconSource): Drawable? = withContext(Dispatchers.IO) {
        val appIcon = {
            try {
                context.packageManager.getApplicationIcon(source.first())
            } catch (e: PackageManager.NameNotFoundException) {
                null
            }
        }
        when (source) {
            is ResourceIconSource -> source.loadDrawable(packs)
            is DefaultIconSource -> appIcon()
            else -> packs.getCachedIconPack(source.second())?.loadIcon(context,
                ComponentKey(android.content.ComponentName(source.first(), source.third()), Process.myUserHandle()),
                appIcon, context.resources.displayMetrics.densityDpi)
        }
    }

    override suspend fun loadPacks(packageNames: List<String>) = withContext(Dispatchers.IO) {
        packageNames.forEach { packs.getCachedIconPack(it) }
    }
}
