package app.launcher;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class DialogViewAction extends Lambda implements Transformer {
    public final IconPackController host;

    public DialogViewAction(IconPackController host) {
        super(1);
        this.host = host;
    }

    @Override
    public final Object invoke(Object p) {
        android.view.View clickedView = (android.view.View) p;
        GetMoreIconPacksAction result = GetMoreIconPacksAction.INSTANCE;
        dralalio.launcher.dialog.ItemPickerActions.ItemPickerActionsKt.getSelectionDefault(host.dialogController, result);
        return Unit.INSTANCE;
    }
}
