package app.launcher

import android.animation.Animator
import android.content.ComponentName
import android.content.Context
import android.content.pm.LauncherActivityInfo
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.graphics.drawable.toBitmap
import common.ComponentKey
import org.koin.java.KoinJavaComponent

/* What the icon settings' app icon animation (LauncherIconAnimator) reads off the icon pack settings. */

/** An app that the icon settings' animation shows, with its icon in the chosen pack. */
typealias IconSettingsFragmentInner = AppPackageInfo

/** The id of the launcher's own app in the item model; null when the model holds none. */
fun AssistantSettings.licenseCheck(): RemovalEvent? {
    val packageName = KoinJavaComponent.get<Context>(Context::class.java).packageName
    return slots.firstOrNull { it?.itemKey?.packageName == packageName }?.itemId
}

/** The app stored under [id]; [includeHidden] also finds hidden ones. Null when none (or not an app). */
fun AssistantSettings.findAppById(id: Int, includeHidden: Boolean): IconSettingsFragmentInner? =
    findById(id, includeHidden) as? IconSettingsFragmentInner

/** The recently used apps (the most used list). */
fun FavoritesRepository.recentApps(): ItemChange<ItemInfo> = ItemCoordinator.mostUsed()

/** The change's items. */
fun <T> ItemChange<T>.items(): List<T> = items

/** The launcher activity that [component] names; null when it is not installed (or none is named). */
fun AppInfoLookup.getActivityInfo(component: ComponentName?): LauncherActivityInfo? =
    component?.let { allActivities.firstOrNull { info -> info.componentName == it } }

/** [info]'s icon in [pack] (else [fallback], else the app's own icon) as a bitmap; [applyScaling] sizes it to the launcher's icon size. */
fun ProState.loadIcon(info: LauncherActivityInfo, pack: IconPack, fallback: Drawable?, applyScaling: Boolean): BitmapDrawable? {
    val dpi = pack.context.resources.displayMetrics.densityDpi
    val drawable = pack.loadIcon(pack.context, ComponentKey(info.componentName, info.user), { fallback ?: info.getIcon(dpi) }, dpi)
        ?: return null
    val size = pack.context.resources.getDimensionPixelSize(android.R.dimen.app_icon_size)
    val bitmap = if (applyScaling) drawable.toBitmap(size, size) else drawable.toBitmap()
    return BitmapDrawable(pack.context.resources, bitmap)
}

/** Fades the view in over [duration] ms, starting now. */
fun View.fadeIn(duration: Long = 300L): Animator = ViewAnimations.fadeIn(this, duration)

/** Fades the view out over [duration] ms, starting now. */
fun View.fadeOut(duration: Long = 300L): Animator = ViewAnimations.fadeOut(this, duration)
