package app.launcher

import android.content.ComponentName

/**
 * The selected icon pack as loaded by IconPackRepository.loadActiveIconPack: its provider, its
 * picker content, the pack's drawable name for each package and the component each drawable name
 * stands for.
 */
class ActivePack(
    val provider: IconPackProvider,
    val packInfo: PackInfo,
    val drawableByPackage: Map<String, String>,
    val componentByDrawable: Map<String, ComponentName>,
)
