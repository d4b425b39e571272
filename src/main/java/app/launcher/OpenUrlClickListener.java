/*
 * A one-argument Kotlin function that, when called with a View, opens the stored URL using the
 * context of the stored dialog.
 */
package app.launcher;

import android.view.View;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import dralalio.launcher.dialog.DialogActions;

public final class OpenUrlClickListener extends Lambda<Object> implements Function1<Object, Object> {
    public final DialogActions $dialog;
    public final String $url;

    public OpenUrlClickListener(DialogActions $dialog, String $url) {
        super(1);
        this.$dialog = $dialog;
        this.$url = $url;
    }

    @Override
    public final Object invoke(Object obj) {
        // The generic entry point casts its argument to View, so any other argument type throws
        // ClassCastException.
        invoke((View) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(View it) {
        UrlOpener.open(this.$dialog.getContext(), this.$url);
    }
}
