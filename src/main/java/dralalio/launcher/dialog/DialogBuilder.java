package dralalio.launcher.dialog;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/**
 * The dialog builder (DialogComposer's DialogBuilderImpl) under the name that the widget dialogs take it by, with
 * their default-argument helpers (the masks of DialogActions.Defaults).
 */
public interface DialogBuilder extends DialogActions {

    /** The callback when the dialog is cancelled (setOnCancelListener under the name the copy dialog uses). */
    default void setCancelAction(Function1 action) {
        setOnCancelListener(action);
    }

    /** The message and button helpers (Defaults) under the names the copy dialog calls them by. */
    final class Companion {
        public static void setMessage(DialogBuilder dialog, CharSequence message, boolean selectable, boolean centered, int mask) {
            DialogActions.Defaults.setMessageDefault(dialog, message, selectable, centered, mask);
        }

        public static void addButton(DialogBuilder dialog, CharSequence text, CharSequence hint, boolean singleLine, boolean selectAll, boolean showKeyboard, Function3 onChange, int mask) {
            DialogActions.Defaults.addEditTextDefault(dialog, text, hint, singleLine, selectAll, showKeyboard, onChange, mask);
        }
    }

    final class Defaults {
        public static void setMessageDefault(DialogBuilder dialog, CharSequence message, boolean selectable, boolean centered, int mask) {
            DialogActions.Defaults.setMessageDefault(dialog, message, selectable, centered, mask);
        }

        public static void addEditTextDefault(DialogBuilder dialog, CharSequence text, CharSequence hint, boolean singleLine, boolean selectAll, boolean showKeyboard, Function3 onChange, int mask) {
            DialogActions.Defaults.addEditTextDefault(dialog, text, hint, singleLine, selectAll, showKeyboard, onChange, mask);
        }

        public static void addCheckboxDefault(DialogBuilder dialog, CharSequence text, Function3 onChanged, int mask) {
            DialogActions.Defaults.addCheckboxDefault(dialog, text, onChanged, mask);
        }
    }
}
