package app.launcher;

import android.view.View;

import app.launcher.Nx147bwRjii4h4XSbBZndiysL2kh;
import app.launcher.VEYkdrN9FYyJCQPYlKmi1deV11;
import kotlin.Unit;
import dralalio.launcher.dialog.DialogActions;

/**
 * Click callback that opens a fixed URL using the context of the dialog it belongs to; the
 * dialog's context is read at click time.
 */
public final class OpenUrlClickListener extends VEYkdrN9FYyJCQPYlKmi1deV11 implements Nx147bwRjii4h4XSbBZndiysL2kh {
    public final DialogActions $dialog;
    public final String $url;

    public OpenUrlClickListener(DialogActions $dialog, String $url) {
        super(1);
        this.$dialog = $dialog;
        this.$url = $url;
    }

    @Override
    public final Object zANB8pcnlhgUNxH(Object obj) {
        invoke((View) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(View it) {
        UrlOpener.open(this.$dialog.getContext(), this.$url);
    }
}
