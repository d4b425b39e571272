/*
 * A one-argument click callback bound to a screen and one changelog entry. It sends a view intent
 * for the entry's link, launching from the screen's context with the clicked view.
 */
package app.launcher;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/** A changelog row's tap: opens that version's changelog page from the clicked row. */
public final class ChangelogEntryAction extends Lambda implements Transformer {
    public final AdvancedScreen screen;
    public final ChangelogEntry entry;

    public ChangelogEntryAction(AdvancedScreen screen, ChangelogEntry entry) {
        super(1);
        this.screen = screen;
        this.entry = entry;
    }

    @Override
    public final Object invoke(Object view) {
        // The argument must be a View, or the cast throws; for version 905 the URI is LINK
        // followed by "#905".
        IntentLauncher.launch(screen.context, new Intent(Intent.ACTION_VIEW, Uri.parse(entry.getLink())), (View) view);
        return Unit.INSTANCE;
    }
}
