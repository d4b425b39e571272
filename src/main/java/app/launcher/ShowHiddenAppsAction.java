package app.launcher;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import dralalio.launcher.R;
import dralalio.launcher.dialog.DialogActions;

/**
 * Fills the dialog shown when the hidden apps page is asked for while no app is hidden: a title
 * and a message telling how apps get hidden.
 */
public final class ShowHiddenAppsAction extends Lambda implements Function1 {
    public final HomePresenter presenter;

    public ShowHiddenAppsAction(HomePresenter presenter) {
        super(1);
        this.presenter = presenter;
    }

    @Override
    public final Object invoke(Object obj) {
        DialogActions dialogActions = (DialogActions) obj;
        dialogActions.setTitle(dialogActions.getText(R.string.hidden_apps_empty_title));
        dialogActions.setMessage(dialogActions.getText(R.string.hidden_apps_empty_text), false, false);
        return Unit.INSTANCE;
    }
}
