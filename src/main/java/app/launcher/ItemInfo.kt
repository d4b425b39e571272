/*
 * Base type for launcher items. It keeps each item's identity (itemId), label, span values and the
 * service references copied from a Payload. Equality and hashing depend on itemId alone. Icons
 * load lazily off the main thread and are kept on the instance; a subclass can opt in to
 * registering loaded items with the icon cache watcher. Items are sorted by the shared
 * comparators, checked by validate before they are persisted, and launched through startItem with
 * a default animation bundle.
 */
package app.launcher

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import androidx.core.app.ActivityOptionsCompat
import dralalio.launcher.R
import dralalio.launcher.savesystem.Database
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The dependency fields are read from payload once, at construction. Two items with the same
 * itemId compare equal even when their labels or icons differ.
 */
abstract class ItemInfo(val itemKey: PackageUser, val itemId: RemovalEvent, val label: String, val iconKey: String, val spanX: Int, val itemType: SuggestionBase, val spanY: Int = 0, payload: Payload){

    val context: Context = payload.context
    val itemInfoLaunchLogger = payload.itemInfoLaunchLogger
    val itemInfoIconCacheWatcher = payload.itemInfoIconCacheWatcher
    val database = payload.database
    val iconManager = payload.iconManager
    val iconPackManager = payload.iconPackManager
    val iconShapeManager = payload.iconShapeManager
    val coroutineScope = payload.coroutineScope
    val userManager = payload.userManager
    /**
     * Each instance takes the next value of the shared counter, so instanceIndex values are
     * distinct and follow creation order.
     */
    val instanceIndex = instanceCounter.getAndIncrement()

    /**
     * This stays null until getOrLoadDrawable first finishes, and it holds the result from then
     * on.
     */
    var icon: Drawable? = null
    var timestamp: Long = 0

    companion object {
        val entries = ParcelWriter.createMap<String, Int, String>()
        val scopeHolder = ScopeHolder()
        val holder = Holder()
        val helperHolder = HelperHolder()
        val instanceCounter = AtomicInteger()

        /** By label, ignoring case. */
        @JvmField
        val ALPHABETICAL: Comparator<ItemInfo> = Comparator { a, b -> a.label.compareTo(b.label, ignoreCase = true) }

        /**
         * Most launched first: spanY holds the launch count (ReverseCountComparator sorts by it the
         * same way); equal counts fall back to the label order.
         */
        @JvmField
        val SMART_SORT: Comparator<ItemInfo> = compareByDescending<ItemInfo> { it.spanY }.then(ALPHABETICAL)

        /** The order used when smart sorting is off: by label. */
        @JvmField
        val DEFAULT_ORDER: Comparator<ItemInfo> = ALPHABETICAL
    }

    abstract fun loadIcon(context: Context): Drawable?
    suspend fun getOrLoadDrawable(context: Context): Drawable {
        icon?.let { return it }
        // loadIcon runs on the IO dispatcher. A null result becomes a transparent ColorDrawable,
        // which is stored like any icon, so callers never get null and a failed load is not
        // retried.
        val i = withContext(Dispatchers.IO) {
            loadIcon(context) ?: ColorDrawable(Color.TRANSPARENT)
        }
        icon = i
        // The cache watcher gets a weak reference only when a subclass overrides shouldCacheIcon
        // to return true, so the watcher alone does not keep the item alive.
        if(shouldCacheIcon()){
            itemInfoIconCacheWatcher.references.add(WeakReference(this))
        }
        return i
    }
    open fun shouldCacheIcon(): Boolean = false
    open fun getTimestamp(): Long? = null

    open fun isValid(): Boolean = true
    open fun isEnabled(): Boolean = true
    open fun isPromise(): Boolean = false
    /** The activity the item stands for: an app item's launcher activity, null for other items. */
    open val componentName: android.content.ComponentName?
        get() = (this as? AppPackageInfo)?.component?.componentName
    open fun isShortcut(): Boolean = this is AppPackageInfo
    open fun isDeepShortcut(): Boolean = this is AppPackageInfo

    open fun isRemovable(): Boolean = true
    open fun isDeletable(): Boolean = false
    open fun isDraggable(): Boolean = false
    /** Whether the options sheet's header offers the icon editor (a tap on the icon) and renaming (a tap on the title). */
    open fun isEditable(): Boolean = false
    open fun hasRename(): Boolean = false
    final override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ItemInfo) return false
        return itemId == other.itemId
    }

    /**
     * This is true only when a subclass overrides getTimestamp, because the base version returns
     * null.
     */
    fun hasTimestamp(): Boolean = getTimestamp() != null
    open fun isPersistable(): Boolean = this is AppPackageInfo

    /**
     * The checks run in order and the first one that fails throws IllegalStateException. subId
     * must be nonzero and fit in 24 bits: 0xFFFFFF passes, 0x1000000 fails. type must fit in 8
     * bits (0 to 255), and the item must be persistable.
     */
    fun validate() = check(itemId.subId != 0) { "SubId of $itemId is 0" } .also {
        check(itemId.subId.ushr(24) == 0) { "SubId of $itemId exceeds bit range" }
    }.also {
        check(itemId.type.ushr(8) == 0) { "Type of $itemId type exceeds bit range" }
    }.also {
        check(isPersistable()) { "$this is not persistable because isPersistable is false." }
    }

    // Without an explicit bundle, a view gives the launch animation; otherwise a slide-in animation is used.
    abstract fun startItem(
        clickEvent: ClickEvent,
        view: View? = null,
        clickListener: ModelBase? = null,
        v: Bundle? = if (view != null) {
            // The reveal starts from the view's full bounds, from (0, 0) to its width and height.
            ActivityOptionsCompat.makeClipRevealAnimation(view, 0, 0, view.width, view.height).toBundle()
        } else {
            (ActivityOptionsCompat.makeCustomAnimation(context,
                R.anim.slide_in_bottom,
                R.anim.slide_out_top
            ).toBundle() ?: Bundle()).also {
                // On API 31 and above, the splash screen style extra is added to the bundle.
                if(BuildFlags.atLeastApi31){
                    it.putInt("android.activity.splashScreenStyle", 1)
                }
            }
        }
    )

    /**
     * By default the item is resolved through client.load with recursion turned off.
     */
    open suspend fun resolveItem(client: Client): PackChangeSet? {
        return client.load(this, recursion = false)
    }
    // A resolved item is expected exactly when the item is valid.
    suspend fun loadItem(client: Client): PackChangeSet? = resolveItem(client).also { check((it != null) == isValid()) }
    open fun addToContainer(ch: Loader, rect: Rect, bundle: Bundle){
        // require throws IllegalArgumentException unless isShortcut holds, which by default is
        // true only for AppPackageInfo.
        require(isShortcut())
        ch.startApp(itemKey, null, rect, bundle)
    }
    data class Payload(
        val context: Context,
        val itemInfoLaunchLogger: ItemInfoLaunchLogger,
        val itemInfoIconCacheWatcher: ItemInfoIconCacheWatcher,
        val database: Database,
        val iconManager: Context2,
        val iconPackManager: PackSelection,
        val iconShapeManager: PackWatcher,
        val coroutineScope: CoroutineScope,
        val userManager: Mapper
    )
    final override fun hashCode(): Int {
        /**
         * This is built from itemId only, which keeps it consistent with equals.
         */
        return itemId.hashValue()
    }
    /**
     * The label is masked, so only the itemId appears in the string.
     */
    override fun toString(): String = "Ii(l=***, i=$itemId)"

}
