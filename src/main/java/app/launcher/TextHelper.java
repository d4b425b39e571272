package app.launcher;

import dralalio.launcher.dialog.DialogActions;

public final class TextHelper {
    /**
     * Sets the dialog title from resource i and returns the text of resource i2.
     */
    public static CharSequence setTitleAndGetText(DialogActions dialog, int i, int i2) {
        dialog.setTitle(dialog.getText(i));
        return dialog.getText(i2);
    }
}
