/*
 * Abstract template that loads an icon source, then stores supplied entries; subclasses implement
 * each step.
 */
package app.launcher

abstract class CollectionLoader {
    open suspend fun loadAndStore(iconSource: String, data: Collection<IconEntry>) {
        fetch(iconSource)
        store(data)
    }

    abstract suspend fun fetch(iconSource: String)
    abstract suspend fun store(data: Collection<IconEntry>)
    abstract suspend fun refresh()
    abstract suspend fun lookup(iconRequest: String)
}
