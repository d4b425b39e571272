package app.launcher;

/** Resolves activities; ExportedActivityFilter is one of its filters. */
public final class ActivityResolver {
    private ActivityResolver() {
    }

    public static final class Companion {
        private Companion() {
        }

        /** Keeps an activity when it accepts it. */
        public interface ActivityFilter {
            boolean accept(android.content.pm.ActivityInfo activityInfo);
        }
    }
}
