/*
 * Cycles a label and icon view through apps until the calling scope is cancelled; each cycle loads
 * the icon on the IO dispatcher during a 600 ms pause, swaps it in, fades in, holds 1200 ms and
 * fades out.
 */
package app.launcher

import android.widget.ImageView
import android.widget.TextView
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class LauncherIconAnimator(
    private val labelView: TextView,
    private val iconView: ImageView,
    private val manager: IconPackSettings,
    private val iconLoader: Ref.ObjectRef<IconPack>,
) {

    suspend fun CoroutineScope.animate() {
        val list = withContext(Dispatchers.Default) {
            buildList {
                // When the license check returns a result, the app matching its id goes first,
                // ahead of the shuffled recent apps.
                manager.proStatus.licenseCheck()?.let { manager.proStatus.findAppById(it.id, true) }?.let { add(it) }
                addAll(manager.dialogBridge.recentApps().items().shuffled().filterIsInstanceTo(mutableListOf<IconSettingsFragmentInner>()))
            }
        }
        // With no apps, `i % list.size` would throw, so the animation ends here.
        if (list.isEmpty()) return
        var i = 0
        // Cycles through the apps until the scope is cancelled.
        while (true) {
            val app = list[i % list.size]
            val pendingIcon = async(Dispatchers.IO) {
                val loaded = manager.strings.getActivityInfo(app.componentName)
                    ?.let { manager.proState.loadIcon(it, iconLoader.element, null, true) }
                loaded?.let { BitmapDrawableWrapper(it.bitmap) }
            }
            delay(600)
            val icon = pendingIcon.await()
            labelView.text = app.label
            iconView.setImageDrawable(icon)
            i++
            iconView.fadeIn(300)
            labelView.fadeIn(300)
            delay(1200)
            iconView.fadeOut()
            // Awaiting the label's fade-out keeps the next cycle from starting mid-fade.
            labelView.fadeOut().await()
        }
    }
}
