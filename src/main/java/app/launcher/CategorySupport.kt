package app.launcher

import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.UserManager

/* What the options sheet's category choice (applyCategory) reads off its dependencies (ProfileDeps). */

/** A category entry that was chosen: [key] is its kind. */
class BindableItem(val key: BindableKey)

/** The kinds of category entries: a shortcut of the item, or the app itself. */
enum class BindableKey {
    SHORTCUT,
    APPLICATION,
}

/** The prompts the shortcut discovery shows. */
enum class PromptType {
    PRIMARY,
}

/** Which items the shortcut discovery is offered for. */
object ShortcutPolicy {
    /** App items made from a Shortcut row (LauncherRepository's app items) are. */
    fun isEligible(item: PreferenceItem) = item.row != null
}

/** The shortcut discovery: its prompts run on [handler] (the main thread); [lastPrompt] is the one shown last. */
class ShortcutDiscovery {
    val handler = Handler(Looper.getMainLooper())

    var lastPrompt: PromptType? = null
        private set

    fun prompt(type: PromptType) {
        lastPrompt = type
    }
}

/** Shows the discovery's [type] prompt. */
class DiscoveryRunnable(private val discovery: ShortcutDiscovery, private val type: PromptType) : Runnable {
    override fun run() = discovery.prompt(type)
}

/** The profile the launcher runs in. */
class UserProfile(private val context: Context) {
    /** Whether it is a managed (work) profile. */
    val isManaged: Boolean
        get() = Build.VERSION.SDK_INT >= 30 && context.getSystemService(UserManager::class.java).isManagedProfile
}

/** Pins items to the home favourites, each under a row id. */
class HomePinner(private val favorites: FavoritesRepository) {
    private val pinned = HashMap<Long, ItemInfo>()

    fun pin(item: ItemInfo, rowId: Long) {
        favorites.feed().addItem(item)
        synchronized(pinned) { pinned[rowId] = item }
    }

    /** The item pinned under [rowId]; null when none is. */
    fun pinnedAt(rowId: Long): ItemInfo? = synchronized(pinned) { pinned[rowId] }
}
