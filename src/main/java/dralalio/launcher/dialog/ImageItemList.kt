/*
 * Shows a selection sheet of image items in a recycler list, with an optional small image above
 * it. The adapter's selection callback writes the chosen values to the sheet and marks it dirty.
 * When the builder asks for it, the sheet is dismissed after the first selection, and loadStarted
 * blocks any later selections from being applied. When some tile item is disabled, the list starts
 * in selection mode 1 and switches to mode 2 after a delay.
 */
package dralalio.launcher.dialog

import android.view.View
import android.widget.ImageView
import dralalio.launcher.R
import app.launcher.ActivityHost
import app.launcher.ResourceResolver
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

open class ImageItemList<ItemId>(
    host: ActivityHost,
    sheet: SelectionSheet<ItemId>,
    payload: BaseDialogController.Payload,
    val builder: SelectionSheet.BuilderResult<ItemId>
) : RecyclerSheet<SelectionSheet<ItemId>>(
    host,
    sheet,
    payload,
    builder.title,
    builder.showProBadge
) {

    @JvmField
    val itemsProvider: Lazy<ResourceResolver> = lazy(LazyThreadSafetyMode.NONE) {
        ResourceResolver(builder.gradientDrawableCount)
    }

    /**
     * Set once the sheet begins closing; after that, the adapter's selection callback does
     * nothing.
     */
    private var loadStarted = false

    private val adapter = DialogSheetAdapter<ItemId>(
        this,
        builder.items,
        { dismiss() },
        { selectedItems ->
            if (!loadStarted) {
                @Suppress("UNCHECKED_CAST")
                sheet.selectedItems = SelectionSheet.selectedValues(selectedItems) as Collection<ItemId>
                if (!sheet.dirty) {
                    sheet.dirty = true
                }

                if (builder.closeOnSelection) {
                    loadStarted = true
                    uiScope.launch { dismissDialog() }
                }
            }
        },
        uiScope
    )

    init {

        smallImageView.also {
            val drawable = builder.smallImage
            it.visibility = when {
                drawable != null -> View.VISIBLE
                else -> View.GONE
            }
            if (drawable != null) {
                // Clearing the tint list keeps the drawable's own colours when tinting is turned
                // off.
                if (!builder.tintSmallImage) it.imageTintList = null
                it.setImageDrawable(drawable)
            }
        }

        recyclerView.adapter = getAdapterItems()

        // A selectable item that is not enabled: start in mode 1, switch to mode 2 after a short delay
        if (builder.items.any { it is DialogSheetAdapter.TileItem<*> && !it.enabled }) {
            finished = true
            getAdapterItems().setSelectionMode(1)
            // After 150 ms, clears finished, enters mode 2 and updates the sheet's expansion using
            // builder.fullyExpandOnOpen.
            uiScope.launch {
                delay(150)
                finished = false
                getAdapterItems().setSelectionMode(2)
                updateSheetState(builder.fullyExpandOnOpen)
            }
        }

    }

    final override fun resetLayers() {
        super.resetLayers()
        getAdapterItems().setSelectionMode(3)
    }

    /**
     * Open so subclasses can supply a different adapter; every use of the adapter in this class
     * goes through this method.
     */
    open fun getAdapterItems() = adapter

    final override fun showsFullscreen() = builder.fullyExpandOnOpen

    companion object

}
