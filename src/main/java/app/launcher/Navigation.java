package app.launcher;

import android.content.Context;
import android.content.Intent;
import kotlin.jvm.internal.Reflection;
import org.koin.core.context.GlobalContext;

/**
 * Small navigation helpers of the secret commands: sharing a launcher link and re-applying the
 * color scheme after a color setting changed.
 */
public final class Navigation {
    private Navigation() {
    }

    /**
     * Opens the share sheet for the given link. The path names the target and is shown as the
     * share sheet's title.
     */
    public static void openLink(Context context, String link, String path) {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_TEXT, link);
        context.startActivity(Intent.createChooser(send, path));
    }

    /** Rebuilds the color scheme, so a changed color setting shows at once. */
    public static void refreshColors(Context context) {
        ColorScheme scheme = (ColorScheme) GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope()
                .get(Reflection.getOrCreateKotlinClass(ColorScheme.class), null, null);
        ColorScheme.Companion.refresh(scheme, true, false, null, 6);
    }
}
