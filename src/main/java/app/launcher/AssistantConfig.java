/*
 * Bundles a Config, a QueryTrimmer, an Android Context and an IShortcutDao into one holder whose
 * fields are all final and set once by the constructor.
 */
package app.launcher;

import android.content.Context;

public final class AssistantConfig {

    public final Config config;
    public final QueryTrimmer settings;
    public final Context context;
    public final IShortcutDao listener;

    public AssistantConfig(Config config, QueryTrimmer settings, Context context, IShortcutDao listener) {
        this.config = config;
        this.settings = settings;
        this.context = context;
        this.listener = listener;
    }
}
