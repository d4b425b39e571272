package app.launcher;

import android.content.Context;

import java.io.File;

public final class NoBackupDirProvider {
    public static final NoBackupDirProvider INSTANCE = new NoBackupDirProvider();

    /**
     * Files here live in the app's no-backup directory.
     */
    public final File getNoBackupDir(Context context) {
        return context.getNoBackupFilesDir();
    }

    /** The same folder under the name Scheduler.migrateWorkDatabase asks for it. */
    public final File getNoBackupDirectory(Context context) {
        return getNoBackupDir(context);
    }
}
