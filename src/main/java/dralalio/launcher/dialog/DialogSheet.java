/*
 * Declares the contract of a bottom sheet that is built up from rows, actions, buttons, headers
 * and input fields, with each row keyed by an id of type ItemId. Default methods map other names
 * onto that contract. Nested helper classes take a bit mask and turn its set bits into null
 * arguments, or a fixed flag, before calling the matching add method, so callers can leave
 * trailing arguments out. Several helpers only rename another helper, which lets different sheets
 * share one code path.
 */
package dralalio.launcher.dialog;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function0;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import app.launcher.AnalyticsTracker;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import app.launcher.IntegrationSwitch;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import java.util.Collection;

public interface DialogSheet<ItemId> {
    void addAction(CharSequence text, CharSequence subtitle, Function1<? super View, Unit> callback);

    void addButton(CharSequence text, Function1<? super View, Unit> callback);

    void addHeader(AnalyticsTracker eventTracker, IntegrationSwitch logo, boolean showExplanation, Function0 style, Function1 footer);

    void addInputField(Function0 action, Function1 callback, boolean show);

    /**
     * This is the broadest row form. The Function3 loader takes the item list, a Context and a
     * Continuation, so it is a suspending producer of the row's Drawable. The Function2 callback
     * gets the row's view and a Boolean.
     */
    void addItem(SelectionSheet.Indicator indicator, ItemId itemId, CharSequence text, CharSequence subtitle, Function3<? super ImageItemList<ItemId>, ? super Context, ? super Continuation<? super Drawable>, ? extends Object> loader, Function2<? super View, ? super Boolean, Unit> callback, boolean action, boolean show);

    void addItemWithAction(ItemId itemId, CharSequence text, CharSequence subtitle, Function3<? super ImageItemList<ItemId>, ? super Context, ? super Continuation<? super Drawable>, ? extends Object> loader, Function2<? super View, ? super Boolean, Unit> callback, boolean enabled);

    void addItemWithHandler(ItemId itemId, CharSequence text, CharSequence subtitle, Function3<? super ImageItemList<ItemId>, ? super Context, ? super Continuation<? super Drawable>, ? extends Object> loader, Function1<? super View, Unit> callback, boolean enabled);

    void addLabeledItem(Object obj, String label, CharSequence text, Function3 loader, Function2 predicate, boolean isDefaultAction);

    void addRow(ItemId itemId, CharSequence text, CharSequence number, Function3<? super ImageItemList<ItemId>, ? super Context, ? super Continuation<? super Drawable>, ? extends Object> loader, Function2<? super View, ? super Boolean, Unit> transformer, boolean action);

    Context getContext();

    /** The sheet's context, as KlwpHelpClickHandler asks for it. */
    default Context get() {
        return getContext();
    }

    DrawableLoadContinuation getOffset(int index, int seed);

    LazyDrawableLoadContinuation getSectionAt(int index);

    /** The loader of the drawable resource's icon, as getSectionAt gives it. */
    default LazyDrawableLoadContinuation getDrawable(int resId) {
        return getSectionAt(resId);
    }

    CharSequence getString(int resId);

    /** getString under the name the notification summary's sheet uses. */
    default CharSequence getText(int resId) {
        return getString(resId);
    }

    /** The sheet's message: a header text, centred when asked. */
    default void setMessage(CharSequence message, boolean centered) {
        setHeader(message, centered);
    }

    /** A positive action above a cancel button; the action is offered only when enabled (sheet actions have no disabled state). */
    default void setButtons(Function1<? super View, Unit> cancel, Function1<? super View, Unit> confirm, boolean confirmEnabled) {
        // With confirmEnabled false no confirm row is added at all, so the sheet offers only the
        // cancel path. The confirm row is titled with the button_okay string and has no subtitle.
        if (confirmEnabled) {
            addAction(getString(dralalio.launcher.R.string.button_okay), null, confirm);
        }
        // The cancel listener is set whether or not the confirm row was added.
        setCancelListener(cancel);
    }

    /** The sheet's one positive action. */
    default void setPrimaryButton(CharSequence text, CharSequence subtitle, Function1<? super View, Unit> action) {
        addAction(text, subtitle, action);
    }

    void show();

    void dismiss();

    void setAdapter(ItemPickerActions activityHost);

    void setButtonEnabled(IntegrationSwitch button, boolean label);

    void setCancelListener(Function1<? super View, Unit> listener);

    void setCancelable(boolean layoutManager);

    void setHeader(CharSequence header, boolean text);

    void setItems(Collection<? extends ItemId> items);

    void removeItem(ItemId id);

    void setOnItemSelectionChanged(boolean expectedSelections, Function2<? super SelectionSheet<ItemId>, ? super ItemId, Unit> callback);

    void setOnSelectionChanged(boolean listener, Function2<? super SelectionSheet<ItemId>, ? super Collection<? extends ItemId>, Unit> callback);

    void setSubtitle(CharSequence passesMessage);

    void setTag(String title);

    void setTitle(CharSequence text);

    ThemeIconLoader getItemAt(int position);

    /** The ids of the items selected now. */
    Collection<? extends ItemId> getSelected();

    /** addItemWithHandler with its defaults, under the name the uninstall sheet uses; its tap is a Transformer of the view. */
    public static final class ItemDefaults {
        public static void addItem(DialogSheet dialogSheet, Object id, CharSequence title, CharSequence subtitle, Function3 loader, app.launcher.Transformer<? super View, ?> callback, int mask) {
            // A null callback stays null, so addItemWithHandler gets no handler. Otherwise the
            // Transformer's result is discarded and the wrapper returns Unit, to fit
            // Function1<View, Unit>.
            Function1<View, Unit> handler = callback == null ? null : view -> {
                callback.invoke(view);
                return Unit.INSTANCE;
            };
            // The mask passes through unchanged, so its bits keep the meanings that
            // addItemWithHandler$default gives them.
            DialogSheetDefaults.addItemWithHandler$default(dialogSheet, id, title, subtitle, loader, handler, mask);
        }
    }

    /** The icon shape sheet's forms: an option is a radio row (addRow), a toggle a switch row (addItemWithAction). */
    public static final class Companion {
        public static void addOption(DialogSheet dialogSheet, Object id, CharSequence title, CharSequence subtitle, Function3 loader, Function2 callback, boolean selected, int mask) {
            // Bits 4, 8 and 16 of mask null the subtitle, the loader and the callback; selected
            // reaches addRow unchanged.
            DialogSheetDefaults.addRow$default(dialogSheet, id, title, subtitle, loader, callback, selected, mask);
        }

        public static void addToggle(DialogSheet dialogSheet, Object id, CharSequence title, CharSequence subtitle, Function3 loader, Function2 callback, boolean checked, int mask) {
            // Bit 32 of mask forces the flag to false whatever checked is; see
            // addItemWithAction$default.
            DialogSheetDefaults.addItemWithAction$default(dialogSheet, id, title, subtitle, loader, callback, checked, mask);
        }
    }

    /** DialogSheetDefaults under the name the app integrations sheet (IntegrationPrefsInitializer) uses. */
    public static final class Defaults {
        public static void addItemWithHandlerDefaults(DialogSheet dialogSheet, Object id, CharSequence title, CharSequence subtitle, Function3 loader, Function1 callback, int mask) {
            DialogSheetDefaults.addItemWithHandler$default(dialogSheet, id, title, subtitle, loader, callback, mask);
        }
    }

    /**
     * Each helper reads mask bit by bit: 4 drops the subtitle (or text), 8 drops the loader and 16
     * drops the callback, while in two helpers 32 sets the boolean flag. Bits 1 and 2 are never
     * read. For example, mask 12 (8 + 4) passes a null subtitle and a null loader but keeps the
     * callback.
     */
    public static final class DialogSheetDefaults {
        public static void addItem$default(DialogSheet dialogSheet, SelectionSheet.Indicator indicator, Object id, CharSequence title, CharSequence subtitle, Function3 loader, Function2 callback, boolean action) {
            // Always passes true for the final show flag, and the action flag goes through as
            // given.
            dialogSheet.addItem(indicator, id, title, subtitle, loader, callback, action, true);
        }

        public static void addLabeledItem$default(DialogSheet dialogSheet, Object obj, String label, String text, Function3 loader, int mask) {
            // Only bits 4 and 8 are read. The predicate is always null and isDefaultAction is
            // always false. With mask 4 the row keeps its label but its text is null.
            dialogSheet.addLabeledItem(obj, label, (mask & 4) != 0 ? null : text, (mask & 8) != 0 ? null : loader, null, false);
        }

        /** addItemWithHandler$default under the name the update and troubleshooting sheets use. */
        public static void addItemWithHandlerDefaults(DialogSheet dialogSheet, Object id, CharSequence title, CharSequence subtitle, Function3 loader, Function1 callback, int mask) {
            addItemWithHandler$default(dialogSheet, id, title, subtitle, loader, callback, mask);
        }

        public static void addItemWithHandler$default(DialogSheet dialogSheet, Object id, CharSequence title, CharSequence subtitle, Function3 loader, Function1 callback, int mask) {
            // Here bit 32 makes enabled true, whereas addItemWithAction$default uses it to force
            // false; with bit 32 clear, enabled is false. Example: mask 48 (32 + 16) passes no
            // callback and enabled true.
            dialogSheet.addItemWithHandler(id, title, (mask & 4) != 0 ? null : subtitle, (mask & 8) != 0 ? null : loader, (mask & 16) != 0 ? null : callback, (mask & 32) != 0);
        }

        public static void addRow$default(DialogSheet dialogSheet, Object id, CharSequence title, CharSequence subtitle, Function3 loader, Function2 callback, boolean action, int mask) {
            // Reads bits 4, 8 and 16 as addItemWithHandler$default does, but never reads bit 32,
            // so action passes through as given.
            dialogSheet.addRow(id, title, (mask & 4) != 0 ? null : subtitle, (mask & 8) != 0 ? null : loader, (mask & 16) != 0 ? null : callback, action);
        }

        /** addItemWithHandler$default under the name the notification summary's sheet uses. */
        public static void addItem(DialogSheet dialogSheet, Object id, CharSequence title, CharSequence subtitle, Function3 loader, Function1 callback, int mask) {
            addItemWithHandler$default(dialogSheet, id, title, subtitle, loader, callback, mask);
        }

        /** addItemWithAction$default under the name the notification summary's sheet uses: a switch row. */
        public static void addSwitchItem(DialogSheet dialogSheet, Object id, CharSequence title, CharSequence subtitle, Function3 loader, Function2 callback, boolean checked, int mask) {
            addItemWithAction$default(dialogSheet, id, title, subtitle, loader, callback, checked, mask);
        }

        public static void addItemWithAction$default(DialogSheet dialogSheet, Object id, CharSequence title, CharSequence subtitle, Function3 loader, Function2 callback, boolean enabled, int mask) {
            // With bit 32 set, enabled is false whatever the caller passed. Mask 36 (32 + 4) gives
            // no subtitle and enabled false.
            dialogSheet.addItemWithAction(id, title, (mask & 4) != 0 ? null : subtitle, (mask & 8) != 0 ? null : loader, (mask & 16) != 0 ? null : callback, (mask & 32) != 0 ? false : enabled);
        }
    }
}
