package app.launcher;

import android.content.Context;

/** A service over a context and its configuration (ContextFactory builds one on each get). */
public final class ContextService {
    public final Context context;
    public final ServiceConfig config;

    public ContextService(Context context, ServiceConfig config) {
        this.context = context;
        this.config = config;
    }
}
