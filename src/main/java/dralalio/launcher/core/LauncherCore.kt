package dralalio.launcher.core

/**
 * The launcher's core state service, handed to the home page's controllers through Koin.
 */
interface LauncherCore {
    /** A holder of list views that drops its recycled views when they can no longer be reused. */
    interface Listener {
        fun clearRecycledViews()
    }

    /** The home lists told to drop their recycled views. */
    val listeners: Listeners

    class Listeners {
        private val registered = java.util.concurrent.CopyOnWriteArrayList<Listener>()

        fun addListener(listener: Listener) {
            registered.addIfAbsent(listener)
        }

        fun removeListener(listener: Listener) {
            registered.remove(listener)
        }

        /** Tells every registered list to drop its recycled views. */
        fun clearRecycledViews() {
            for (listener in registered) listener.clearRecycledViews()
        }
    }

    /** The selected icon pack's state: its label, its provider, and the loaded pack cached for it. */
    interface IconPackSource {
        fun getIconPackLabel(): String

        /** Drops the cached pack state. */
        fun clearCache()

        fun getCurrentIconPack(): app.launcher.FallbackIconProvider?

        suspend fun loadActiveIconPack(): app.launcher.ActivePack?

        fun cachePackInfo(packInfo: app.launcher.PackInfo)

        fun loadPackInfo(packageResources: app.launcher.PackageResources): app.launcher.PackInfo?

        fun getLoadedPack(packageResources: app.launcher.PackageResources): app.launcher.ActivePack?

        /** The selected pack's package, or "" when none is selected. */
        fun getActivePackageOrEmpty(): String
    }

    /** The icon pack sources registered with the launcher. */
    fun registry(): MutableList<IconPackSource>

    /** A holder of a resource it lets go of when the launcher releases its resources. */
    interface Releasable {
        fun release()
    }

    /** The holders told to let go of their resources. */
    val releaseHandler: Releasables

    class Releasables {
        private val registered = java.util.concurrent.CopyOnWriteArrayList<Releasable>()

        fun register(releasable: Releasable) {
            registered.addIfAbsent(releasable)
        }

        /** Tells every registered holder to let go of its resource. */
        fun releaseAll() {
            for (releasable in registered) releasable.release()
        }
    }
}
