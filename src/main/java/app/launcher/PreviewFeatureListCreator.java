package app.launcher;

import java.util.List;

/** The flag definitions that LauncherCompatImpl reads. */
public final class PreviewFeatureListCreator {
    public static final List list = Constants2.FILES;

    private PreviewFeatureListCreator() {
    }
}
