/*
 * Fills a DialogActions sheet with the permission group's label in the title, its usage details as
 * message, and one button that dismisses the sheet; the activity is passed to FinishOnDismiss as
 * the custom view builder.
 */
package dralalio.launcher.ui;

import dralalio.launcher.R;
import dralalio.launcher.dialog.DialogActions;

import kotlin.jvm.internal.Lambda;
import app.launcher.Transformer;
import kotlin.Unit;
public final class PermissionUsageActivity$DetailsDialogContent extends Lambda implements Transformer {
    public final CharSequence label;
    public final CharSequence details;
    public final PermissionUsageActivity activity;

    @Override
    public final Object invoke(Object receiver) {
        DialogActions dialog = (DialogActions) receiver;
        dialog.setTitle(dialog.getContext().getString(R.string.dialog_feature_and_privacy_title, this.label));
        dialog.setButtonStyle(R.drawable.ic_shield, true, false);
        DialogActions.DialogDefaults.setMessageDefault(dialog, this.details, true, false, 4);
        // The button's action is a DismissDialogAction created with a null continuation; its
        // invoke builds a new bound instance for each call.
        DialogActions.DialogDefaults.addEditTextDefault(dialog, dialog.getText(R.string.button_okay), null, false, false, false, new DismissDialogAction(null), 30);
        dialog.setCustomViewBuilder(new FinishOnDismiss(this.activity));
        return Unit.INSTANCE;
    }

    public PermissionUsageActivity$DetailsDialogContent(CharSequence label, CharSequence details, PermissionUsageActivity activity) {
        // Arity 1: invoked with the dialog receiver only.
        super(1);
        this.label = label;
        this.details = details;
        this.activity = activity;
    }
}
