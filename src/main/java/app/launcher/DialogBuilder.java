package app.launcher;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import kotlin.jvm.functions.Function2;

/**
 * Builds an event prompt's dialog (OnboardingCallback.createDialog; the account prompts take it
 * the same way).
 */
public final class DialogBuilder {
    private DialogBuilder() {
    }

    /**
     * The dialog's icon, its title (titleRes, or title) and its button (buttonRes, or button) that
     * runs onClick with the dialog and the button's view. Unset arguments are 0 or null; mask is the
     * caller's default-argument mask.
     */
    public static DialogState create(Context context, Object future, int titleRes, CharSequence title, int buttonRes,
            CharSequence button, int iconRes, int iconTint, Function2 onClick, int mask) {
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context);
        if (iconRes != 0) {
            builder.setIcon(iconRes);
        }
        builder.setTitle(title != null ? title : context.getText(titleRes));
        CharSequence buttonText = button != null ? button : buttonRes != 0 ? context.getText(buttonRes) : null;
        DialogState[] state = new DialogState[1];
        if (buttonText != null) {
            builder.setPositiveButton(buttonText, (dialog, which) ->
                    onClick.invoke(state[0], ((AlertDialog) dialog).getButton(which)));
        }
        state[0] = new DialogState(builder.create());
        return state[0];
    }
}
