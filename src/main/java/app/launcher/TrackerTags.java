/*
 * Computes the log tag once, when the class is first initialized.
 */
package app.launcher;

public final class TrackerTags {
    public static final int TAG;

    static {
        String name = "ConstraintTracker";
        TAG = 0;
        LogTags.tagWithPrefix(name);
    }
}
