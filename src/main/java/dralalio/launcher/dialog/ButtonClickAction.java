/*
 * Handles a click on a sheet action button: runs the SheetAction's onClick with the clicked view
 * when one is set, then calls the adapter's onDismiss.
 */
package dralalio.launcher.dialog;

import android.view.View;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
public final class ButtonClickAction extends Lambda implements Function2 {
    public final DialogSheetAdapter adapter;

    public ButtonClickAction(DialogSheetAdapter dialogSheetAdapter) {
        super(2);
        this.adapter = dialogSheetAdapter;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        View view = (View) first;
        Function1<View, Unit> transformer = ((DialogSheetAdapter.SheetAction) second).onClick;
        if (transformer != null) {
            transformer.invoke(view);
        }
        // Reached whether or not onClick is set, so every button closes the sheet.
        adapter.onDismiss.invoke();
        return Unit.INSTANCE;
    }
}
