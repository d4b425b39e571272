/*
 * Builds a framework-backed database open helper from a configuration. It rejects a configuration
 * that has no callback or has a null or empty name.
 */
package app.launcher;

import android.content.Context;

public final class DatabaseConfigFactory implements DbOpenHelper.Factory {
    public final Context context;

    public DatabaseConfigFactory(Context context) {
        this.context = context;
    }

    @Override // app.launcher.DbOpenHelper.Factory
    public final DbOpenHelper create(DbOpenHelper.Configuration configuration) {
        int nameEmpty;
        Context context = this.context;
        String str = configuration.name;
        DbOpenHelper.Callback callback = configuration.callback;
        // The callback is checked first, so a configuration missing both fails with the callback
        // message.
        if (callback != null) {
            if (str == null || str.length() == 0) {
                nameEmpty = 1;
            } else {
                nameEmpty = 0;
            }
            // Holds only for a non-empty name. For example, "" gives nameEmpty 1 and 1 ^ 1 = 0, so
            // it throws, while "app.db" gives 0 ^ 1 = 1 and the helper is built.
            if ((nameEmpty ^ 1) != 0) {
                return new FrameworkDbOpenHelper(context, str, callback, true, true);
            }
            throw new IllegalArgumentException("Must set a non-null database name to a configuration that uses the no backup directory.".toString());
        }
        throw new IllegalArgumentException("Must set a callback to create the configuration.".toString());
    }
}
