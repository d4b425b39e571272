/*
 * Handles a one-argument view callback by giving the host's dialog controller and the shared "get
 * more icon packs" action to the selection default helper.
 */
package app.launcher;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class DialogViewAction extends Lambda<Unit> implements Function1<android.view.View, Unit> {
    public final IconPackController host;

    public DialogViewAction(IconPackController host) {
        // Arity 1 matches the single View argument.
        super(1);
        this.host = host;
    }

    @Override
    public final Unit invoke(android.view.View p) {
        // The clicked view is cast but not used further.
        android.view.View clickedView = (android.view.View) p;
        GetMoreIconPacksAction result = GetMoreIconPacksAction.INSTANCE;
        dralalio.launcher.dialog.ItemPickerActions.Defaults.getSelectionDefault(host.getDialogController(), result);
        return Unit.INSTANCE;
    }
}
