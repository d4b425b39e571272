/*
 * Adds a widget from a provider into a widget stack on the home screen. isReady opens an
 * AddWidgetScreen when binding is allowed, and loadWidget runs one creation at a time through a
 * mutex before delegating to insertWidget. insertWidget checks the stack against the paid flag and
 * asks resolveStackAction, which may show a dialog, what to do with existing items. It then binds
 * the widget, clears or removes existing items as that action requires, and aligns the new
 * widget's slot with the remaining items before adding it. confirmRemoval shows a dialog and
 * reports whether it ended positively.
 */
package app.launcher

import kotlin.coroutines.Continuation
import android.os.Bundle
import dralalio.launcher.R
import dralalio.launcher.dialog.DialogActions
import dralalio.launcher.dialog.ItemPickerActions
import dralalio.launcher.dialog.addRowDefaults
import dralalio.launcher.widget.UserCanceledWidgetCreationException
import dralalio.launcher.widget.WidgetCreationException
import kotlinx.coroutines.sync.Mutex
import kotlin.math.min

class WidgetStackController(
        val client: Billing,
        val logger: AnalyticsTracker,
        val cancelHandler: WidgetCreationCanceler,
        val launcherState: WidgetManager,
        val dispatcher: ItemPickerActions,
        val stackPreferences: StackPreferences,
        val launcherProvider: Lazy<HomeScreen>,
        val errorHandler: ErrorHandler,
        val dependencies: Dependencies
) : WidgetLoader {

    companion object

    /**
     * Held for the whole of one insertWidget call, so a second loadWidget made meanwhile fails at
     * once instead of waiting.
     */
    val inProgressFlag = Mutex(false)

    /**
     * Outcome of resolveStackAction: Added carries the existing widget to replace, Pending inserts
     * without removing anything, Confirmed clears all existing items first, and Dismissed aborts
     * creation.
     */
    sealed class AddResult {
        class Added(val widget: WidgetRequest) : AddResult()
        object Pending : AddResult()
        object Confirmed : AddResult()
        object Dismissed : AddResult()
    }

    /**
     * Reports an error and returns false without opening anything when launcherState disallows
     * binding; otherwise returns whatever setScreen answers for a new AddWidgetScreen built from
     * the current screen.
     */
    override fun isReady(item: Feed, configure: Boolean): Boolean {
        val launcher: HomeScreen = launcherProvider.value

        if (!launcherState.isBindingAllowed()) {
            errorHandler.report(RuntimeException("Cannot add widget because launcher is in safe mode"), null)
            return false
        }

        val currentScreen = launcher.getCurrentScreen()
        return launcher.setScreen(
            AddWidgetScreen(item, currentScreen, configure, this, dependencies.client, dependencies.logger, dependencies.cancelHandler,
                    dependencies.launcherState, dependencies.dispatcher, dependencies.stackPreferences
            )
        )
    }

    override suspend fun loadWidget(provider: WidgetItemInfo, stack: Feed, extras: Bundle, configure: Boolean, cancelToken: Toolbar.Cancellation): WidgetRequest {

        // tryLock does not suspend, so concurrent requests are rejected with
        // UserCanceledWidgetCreationException rather than queued.
        if (!inProgressFlag.tryLock(null)) {
            CrashReporter.log("Ignoring widget creation request because another one is already in progress")
            throw UserCanceledWidgetCreationException(0)
        }

        try {
            return insertWidget(provider, stack, extras, configure, cancelToken)
        } finally {
            // Runs also when insertWidget throws, including on user cancellation, so the lock is
            // never left held.
            inProgressFlag.unlock(null)
        }
    }

    /**
     * True only for DialogResult.POSITIVE; any other result counts as declined.
     */
    override suspend fun confirmRemoval(widget: WidgetRequest): Boolean {
        return dispatcher.getItemState(null) { dialog: DialogActions ->
            dialog.setTitle(widget.title)
            widget.loadIcon(widget.context)?.let { dialog.setIcon(it, null) }
            dialog.setMessage(dialog.getString(R.string.dialog_remove_widget))
            dialog.addEditText(dialog.getString(R.string.button_okay), null, false, false, true) { _, _, _ -> Unit }
        } == DialogResult.POSITIVE
    }

    /**
     * Decides by the number of existing widgets: none gives Pending with no dialog, four or more
     * shows a picker, paid with two or three gives Pending directly, and any other case shows the
     * create dialog. Example: paid with one item, or unpaid with three, reaches the dialog.
     */
    suspend fun resolveStackAction(stack: List<WidgetRequest>, paid: Boolean): AddResult {
        if (stack.isEmpty()) {
            return AddResult.Pending
        } else if (stack.size >= 4) {
            // The stack is full: the user picks an existing widget to replace
            val selected = dispatcher.awaitSelection {
                setTitle(getString(R.string.widget_stack_full_dialog_title))
                setHeader(getString(R.string.widget_stack_full_dialog_text), false)

                stack.forEach { item ->
                    addRowDefaults(item, item.title)
                }

                setCancelListener(null)
            }.firstOrNull()
            // A picker closed without a selection maps to Dismissed.
            return if (selected != null) AddResult.Added(selected) else AddResult.Dismissed
        }

        if (paid && stack.size > 1) {
            return AddResult.Pending
        }

        // NEGATIVE is the default, so closing the cancelable dialog without a button maps to
        // Dismissed. Confirmed clears every existing item before the insert.
        var state = DialogResult.NEGATIVE
        dispatcher.awaitSelection {
            setCancelable(true)
            setTitle(getString(R.string.widget_stack_create_dialog_title))

            setHeader("", false)

            addRowDefaults(0, getString(R.string.widget_stack_feature_small), null, getSectionAt(R.drawable.widget_stack))
            addRowDefaults(1, getString(R.string.widget_stack_feature_swipe), null, getSectionAt(R.drawable.arrows_horizontal))
            setHeader("\n" + getString(R.string.no_widget_stack_replace_notice), false)

            // Only paid users get the action that sets POSITIVE and yields Pending; otherwise
            // setButtonEnabled is called with false instead.
            if (paid) {
                addAction(getString(R.string.widget_stack_create_dialog_button), null, { state = DialogResult.POSITIVE })
            } else {
                setButtonEnabled(stackPreferences, false)
            }

            // NEUTRAL becomes Confirmed, which makes insertWidget remove every existing item.
            addButton(getString(R.string.dialog_widgets_favorites_replace_positive), { state = DialogResult.NEUTRAL }) // state will be checked below
        }

        return when (state) {
            DialogResult.POSITIVE -> AddResult.Pending
            DialogResult.NEUTRAL -> AddResult.Confirmed
            DialogResult.NEGATIVE -> AddResult.Dismissed
        }
    }

    suspend fun insertWidget(provider: WidgetItemInfo, stack: Feed, extras: Bundle, configure: Boolean, cancelToken: Toolbar.Cancellation): WidgetRequest {
        val location = stack

        val premium = stack != client.isAvailable()
        val paid = logger.isEnabled()
        // Caps how many items may remain before insertion: 4 when logger.isEnabled() is true,
        // otherwise 1.
        val stackSize = if (paid) 4 else 1
        // Runs the feature-discovery handler and cancels before any dialog or binding.
        if (premium && !paid) {
            cancelHandler.showFeatureDiscovered()
            throw UserCanceledWidgetCreationException(0)
        }

        val existing = stack.items.filterIsInstance<WidgetRequest>()
        val action = resolveStackAction(existing, paid)
        if (action == AddResult.Dismissed) {
            throw UserCanceledWidgetCreationException(0)
        }

        // Binding happens before any removal, so a throw here leaves the stack unchanged.
        val widget = launcherState.bindWidget(provider, premium, extras, configure, cancelToken)
        if (action == AddResult.Confirmed) {
            location.removeItems(location.items)
        } else if (action is AddResult.Added) {
            location.removeItem(action.widget)
        }

        val currentItems = location.items

        // Checked after removal: unpaid with one remaining item (1 >= 1) throws, while paid with
        // three (3 < 4) continues.
        if (currentItems.size >= stackSize) {
            throw WidgetCreationException(2, "Widget stack at ${currentItems.size}/$stackSize", null)
        }

        // Either lookup may return null, in which case the widget is added as bound with no slot
        // adjustment.
        val firstRemaining = SlotFinder.first(launcherState, currentItems)
        val insertionCell = SlotFinder.slotFor(launcherState, widget)

        if (insertionCell != null && firstRemaining != null) { // Place the new widget relative to the first existing item's slot
            val newRange = insertionCell.slot.range
            // If the new range starts before the first item's index, the column is the smaller of
            // the range max and that index, so range 2..6 with index 4 gives 4; otherwise the
            // column is the range min and every existing item is moved there.
            val targetCol = if (newRange.min < firstRemaining.index) min(newRange.max, firstRemaining.index) else newRange.min.also { col ->
                // Otherwise the existing items are moved to the new widget's slot
                currentItems.forEach {
                    it.setSlot(col)
                    it.refreshPending(launcherState)
                }
            }
            widget.setSlot(targetCol)
            // The refreshed widget, not the one bound earlier, is what gets added and returned.
            val refreshed = widget.refreshPending(launcherState)
            location.addItem(refreshed)
            return refreshed
        }

        location.addItem(widget)
        return widget
    }
}
