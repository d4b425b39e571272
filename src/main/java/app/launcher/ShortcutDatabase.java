package app.launcher;

import android.content.Context;

/** A database by its class and file name (Scheduler.databaseBuilder makes its builder). */
public abstract class ShortcutDatabase {
    public static final class Builder {
        public final Context context;
        public final Class klass;
        public final String name;

        public Builder(Context context, Class klass, String name) {
            this.context = context;
            this.klass = klass;
            this.name = name;
        }
    }
}
