package app.launcher

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The media section onboarding card's action, launched in the section's scope: shows the music
 * apps introduction (or the nearby devices permission dialog) of [mediaSection].
 */
class MediaSectionJob(
    private val mediaSection: MusicPermissionController,
    private val shouldRequest: Boolean,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        mediaSection.showMusicAppsIntro(shouldRequest)
    }
}
