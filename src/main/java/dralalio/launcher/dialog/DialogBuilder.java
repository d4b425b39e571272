package dralalio.launcher.dialog;

import kotlin.jvm.functions.Function3;

/**
 * The dialog builder (DialogComposer's DialogBuilderImpl) under the name that the widget dialogs take it by, with
 * their default-argument helpers (the masks of DialogActions.Defaults).
 */
public interface DialogBuilder extends DialogActions {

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
