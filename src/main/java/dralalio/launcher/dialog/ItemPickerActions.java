/*
 * Declares how a caller adds, selects, removes and observes dialog items, with priorities and an
 * optional multi-select mode, on top of BaseItemActions. show adapts a Transformer to the
 * Function1 that observeItem expects and returns the resulting DialogComposer. Defaults supplies
 * Kotlin-style default arguments, where set bits in mask replace a parameter with null before the
 * abstract method runs.
 */
package dralalio.launcher.dialog;

import app.launcher.ActivityHost;
import common.BaseItemActions;
import kotlin.coroutines.Continuation;
import app.launcher.DialogModel;
import androidx.lifecycle.Observer;
import app.launcher.DialogPriority;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
public interface ItemPickerActions extends BaseItemActions {
    boolean addItem(DialogModel dialogModel, boolean animate, DialogPriority dialogPriority);

    Object awaitItem(Continuation continuation, Function1 transformer);

    <ItemId> void collectItems(Function1<? super DialogSheet<ItemId>, Unit> transformer);

    Object getItemState(DialogPriority dialogPriority, Function1 transformer, Continuation continuation);

    DialogModel getSelection();

    boolean isMultiSelect();

    DialogComposer observeItem(DialogPriority dialogPriority, Function1 transformer);

    void removeItem(ActivityHost activityHost);

    boolean selectItem(ActivityHost activityHost, boolean notify);

    void setSelection(DialogModel dialogModel, DialogPriority dialogPriority);

    void setSelectionMode(Observer<DialogModel> dialogObserver);

    // Default-argument helpers: each bit of mask selects the default value for one parameter.
    /** Shows the dialog that the transformer builds on its DialogActions, at the given priority. */
    default DialogComposer show(DialogPriority dialogPriority, app.launcher.Transformer transformer) {
        // The method reference wraps transformer in a Function1 that calls the same invoke, so
        // observeItem receives the generic Kotlin function type.
        return observeItem(dialogPriority, (Function1<Object, Object>) transformer::invoke);
    }

    final class Defaults {
        public static DialogModel getSelectionDefault(ItemPickerActions actions, Function1 transformer) {
            // No priority is passed here; observeItem always gets null.
            return actions.observeItem(null, transformer);
        }

        public static boolean addItemDefault(ItemPickerActions actions, DialogModel dialogModel, boolean animate, DialogPriority dialogPriority, int mask) {
            if ((mask & 1) != 0) {
                dialogModel = null;
            }
            // Bit 1 nulls the model and bit 4 nulls the priority, while animate is passed through
            // whatever bit 2 holds. Example: mask 5 calls addItem(null, animate, null).
            return actions.addItem(dialogModel, animate, (mask & 4) != 0 ? null : dialogPriority);
        }
    }
}
