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

    /** The same as setTitleAndGetText, under the name the takeout's dialogs use. */
    public static CharSequence joinStrings(DialogActions dialog, int i, int i2) {
        return setTitleAndGetText(dialog, i, i2);
    }

    /** The same as setTitleAndGetText, under the name the root access dialog uses. */
    public static CharSequence resolve(DialogActions dialog, int i, int i2) {
        return setTitleAndGetText(dialog, i, i2);
    }

    /** The same as setTitleAndGetText, under the name the hide dialog uses. */
    public static CharSequence buildText(DialogActions dialog, int i, int i2) {
        return setTitleAndGetText(dialog, i, i2);
    }

    /** The same as setTitleAndGetText, under the name the location settings dialog uses. */
    public static CharSequence resolveText(DialogActions dialog, int i, int i2) {
        return setTitleAndGetText(dialog, i, i2);
    }

    /** The same as setTitleAndGetText, as a String, under the name the morning mode and e-mail dialogs use. */
    public static String pickText(DialogActions dialog, int i, int i2) {
        return setTitleAndGetText(dialog, i, i2).toString();
    }
}
