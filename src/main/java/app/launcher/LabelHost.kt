package app.launcher

import java.util.concurrent.CopyOnWriteArrayList

/**
 * Holds the loaders that read every app label again; AllLabelsLoader (built by
 * CompositeServiceFactory) registers itself in [registry] when it is created.
 */
class LabelHost {
    /** A loader that reads all app labels again. */
    interface Loader {
        suspend fun loadAllLabels()
    }

    /** The registered loaders. */
    class Registry {
        private val loaders = CopyOnWriteArrayList<Loader>()

        fun register(loader: Loader) {
            loaders.addIfAbsent(loader)
        }
    }

    val registry = Registry()
}
