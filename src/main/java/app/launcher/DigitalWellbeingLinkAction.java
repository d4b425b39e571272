/*
 * Click handler for a View that opens a fixed help article in the browser. It uses the context of
 * the dialog sheet it was built with, and invoke returns Unit.
 */
package app.launcher;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import android.view.View;
import dralalio.launcher.dialog.DialogSheet;

public final class DigitalWellbeingLinkAction extends Lambda implements kotlin.jvm.functions.Function1 {
    public final DialogSheet<Integer> valueSource;

    public DigitalWellbeingLinkAction(DialogSheet<Integer> dialogSheet) {
        // Arity one: invoke takes exactly the clicked View.
        super(1);
        this.valueSource = dialogSheet;
    }

    @Override
    public final Object invoke(Object obj) {
        onClick((View) obj);
        return Unit.INSTANCE;
    }

    public final void onClick(View view) {
        UrlOpener.open(this.valueSource.getContext(), "https://help.example/article/120-digital-wellbeing-initiative");
    }
}
