package app.launcher;

import androidx.work.Logger;

/** WorkManager's log tags (the library's Logger.tagWithPrefix) under the name these files use. */
public final class LogTags {
    private LogTags() {
    }

    public static String tagWithPrefix(String tag) {
        return Logger.tagWithPrefix(tag);
    }
}
