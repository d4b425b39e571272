package app.launcher

import kotlinx.coroutines.CoroutineScope

/** The sequence store's collaborators, in SequenceFactory's order. */
class SequenceStore(
    @JvmField val scope: CoroutineScope,
    @JvmField val appSource: AssistantSettings,
    @JvmField val favorites: FavoritesRepository,
    @JvmField val searchIndex: SearchIndex,
    @JvmField val profileContext: ProfileContext,
)
