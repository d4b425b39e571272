/*
 * A two-argument Kotlin function, taking a view and a boolean, that adds an autostart button to
 * the dialog presenter each time it is invoked.
 */
package app.launcher;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import android.content.Context;
import android.view.View;

import dralalio.launcher.dialog.ItemPickerActions;

public final class AutostartDialogAction extends Lambda implements Function2 {
    public final ItemPickerActions presenter;
    public final Context context;

    @Override
    public final Object invoke(Object oldView, Object twoPane) {
        // Both casts throw if the caller passes other types, and unboxing a null second argument
        // throws as well.
        View view = (View) oldView;
        boolean isTwoPane = (Boolean) twoPane;

        // The button's action receives the captured context, so it acts on the context given at
        // construction.
        DialogButton autostartButton = new DialogButton(dralalio.launcher.R.string.dialog_notifications_broken_button_autostart, new AutostartButtonAction(context, null));

        presenter.observeItem(null, autostartButton);

        return Unit.INSTANCE;
    }

    public AutostartDialogAction(ItemPickerActions $receiver, Context context) {
        super(2);
        this.presenter = $receiver;
        this.context = context;
    }
}
