package dralalio.launcher.core

/**
 * The launcher's core state service: it keeps the home lists told to drop their recycled views
 * and the holders told to let go of their resources (both registries are LauncherCore's own).
 */
class LauncherCoreService : LauncherCore {
    override val listeners = LauncherCore.Listeners()

    override val releaseHandler = LauncherCore.Releasables()

    private val iconPackSources = java.util.concurrent.CopyOnWriteArrayList<LauncherCore.IconPackSource>()

    override fun registry(): MutableList<LauncherCore.IconPackSource> = iconPackSources
}
