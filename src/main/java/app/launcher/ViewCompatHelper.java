package app.launcher;

import android.view.View;

/**
 * View helpers by API level: a value that a view keeps under a tag id (or, from the framework's
 * API level on, in the framework's own field), and the API 28 accessibility pane title calls.
 */
public final class ViewCompatHelper {
    private ViewCompatHelper() {
    }

    public abstract static class ViewTagHelper {
        public final int tagKey;
        public final Class<?> type;
        public final int contentChangeType;
        public final int frameworkMinimumSdk;

        public ViewTagHelper(int tagKey, Class<?> type, int contentChangeType, int frameworkMinimumSdk) {
            this.tagKey = tagKey;
            this.type = type;
            this.contentChangeType = contentChangeType;
            this.frameworkMinimumSdk = frameworkMinimumSdk;
        }

        /** The framework's value (from frameworkMinimumSdk on). */
        public abstract Object getValue(View view);

        public abstract void setValue(View view, Object value);

        /** Whether going from oldValue to newValue is a change. */
        public abstract boolean shouldUpdate(Object oldValue, Object newValue);
    }

    public static final class Api28Impl {
        private Api28Impl() {
        }

        public static CharSequence getPaneTitle(View view) {
            return view.getAccessibilityPaneTitle();
        }

        public static void setPaneTitle(View view, CharSequence title) {
            view.setAccessibilityPaneTitle(title);
        }
    }
}
