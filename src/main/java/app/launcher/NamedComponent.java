package app.launcher;

import android.content.Context;

/** A component with its id, context and name (ComponentFactory). */
public final class NamedComponent {
    public final int id;
    public final Context context;
    public final String name;

    public NamedComponent(int id, Context context, String name) {
        this.id = id;
        this.context = context;
        this.name = name;
    }
}
