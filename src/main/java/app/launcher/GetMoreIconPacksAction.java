/*
 * Configures the "get more icon packs" dialog through a shared, stateless lambda instance. A title
 * and message are applied in one helper call, then a positive button is added whose listener is
 * GetMoreIconPacksListener, and the view-ready callback is cleared.
 */
package app.launcher;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import dralalio.launcher.R;
import dralalio.launcher.dialog.DialogActions;

public final class GetMoreIconPacksAction extends Lambda implements Function1 {
    public static final GetMoreIconPacksAction INSTANCE = new GetMoreIconPacksAction();

    public GetMoreIconPacksAction() {
        super(1);
    }

    @Override
    public final Object invoke(Object arg) {
        DialogActions dialogActions = (DialogActions)arg;
        // TextHelper.setTitleAndGetText sets the title resource on the dialog and returns the
        // message text, which becomes the dialog message.
        DialogActions.Defaults.setMessageDefault(dialogActions, TextHelper.setTitleAndGetText(dialogActions, R.string.dialog_title_get_more_icon_packs, R.string.dialog_no_icon_pack_text), false, false, 6);
        DialogActions.Defaults.addEditTextDefault(dialogActions, dialogActions.getText(R.string.dialog_no_icon_pack_positive), null, true, false, false, new GetMoreIconPacksListener(null), 26);
        // Unlike the other dialog lambdas in this package, this one does not call show itself.
        dialogActions.setOnViewReady(null);
        return Unit.INSTANCE;
    }
}
