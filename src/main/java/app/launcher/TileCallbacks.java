package app.launcher;

import kotlinx.coroutines.CoroutineScope;

/** A tile sheet's owner: its callbacks and the scope that the sheet's tile icons load in. */
public interface TileCallbacks extends BaseCallbacks, CoroutineScope {
}
