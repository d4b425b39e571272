/*
 * Click callback taking one argument: the launcher given at construction supplies the context, and
 * each call opens one fixed page whatever view was clicked.
 */
package app.launcher;

import android.view.View;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

// Opens the announcement page when the view is clicked.
public final class AnnouncementClickHandler extends Lambda implements Transformer {
    public final IconLoader host;

    public AnnouncementClickHandler(IconLoader launcher) {
        // Arity 1 matches the single View argument that invoke takes.
        super(1);
        this.host = launcher;
    }

    @Override
    public final Object invoke(Object obj) {
        View it = (View) obj;
        UrlOpener.open(this.host.context, "https://blog.example/announcement");
        return Unit.INSTANCE;
    }
}
