/*
 * Fills in a dialog for hiding apps with an explanatory message, an edit-text field, a checkbox
 * labelled with the cancel text, and a custom view. The checkbox action and the view builder both
 * receive the same DialogState2 held here.
 */
package app.launcher;

import kotlin.Unit;
import dralalio.launcher.R;
import dralalio.launcher.dialog.DialogActions;

public final class HideAppsDialogAction extends AbstractLambda implements Transformer {
    public final DialogState2 state;

    public HideAppsDialogAction(DialogState2 state) {
        // Arity 1 matches the single DialogActions argument that invoke takes.
        super(1);
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument is always cast to DialogActions, so any other type fails with
        // ClassCastException.
        DialogActions dialogActions = (DialogActions) obj;
        CharSequence message = TextHelper.buildText(dialogActions, R.string.hide_apps_optimize_app_list, R.string.hide_apps_explanation);
        DialogActions.DialogDefaultsKt.addMessageDefault$default(dialogActions, message, false, false, 6);
        DialogActions.DialogDefaultsKt.addEditTextDefault$default(dialogActions, dialogActions.getText(R.string.hide_apps_title), null, false, false, false, null, 62);
        DialogActions.DialogDefaultsKt.addCheckboxDefault$default(dialogActions, dialogActions.getText(R.string.button_cancel), new HideAppsCancelAction(this.state, null), 2);
        dialogActions.setCustomViewBuilder(new HideAppsViewBuilder(this.state));
        return Unit.INSTANCE;
    }
}
