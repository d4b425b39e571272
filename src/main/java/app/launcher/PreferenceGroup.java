package app.launcher;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A settings page: a titled group of rows that the settings activity shows as one page. A group
 * added to another group is one of its rows and opens as its own page.
 */
public class PreferenceGroup extends ActionPreference {
    /** The rows in the order they were added. */
    public final List<ActionPreference> items;
    public final boolean collapsible;

    public PreferenceGroup(String key, List<ActionPreference> items, boolean collapsible) {
        super(key);
        this.items = items;
        this.collapsible = collapsible;
    }

    /** Collects a group's title and rows; the screens nest their groups under a parent builder. */
    public static class PreferenceGroupBuilder {
        public final Context context;
        public final String key;
        public CharSequence title;
        public int titleRes;
        public CharSequence summary;
        public int summaryRes;
        public int iconRes;
        public boolean enabled = true;
        public boolean collapsible = true;
        public boolean dividerEnabled;
        public boolean dividerAllowed = true;
        private final List<ActionPreference> items = new ArrayList<>();

        /** The top-level builder, which only carries the context for the groups built under it. */
        public PreferenceGroupBuilder(Context context) {
            this.context = context;
            this.key = null;
        }

        public PreferenceGroupBuilder(PreferenceGroupBuilder parent, String key) {
            this.context = parent.context;
            this.key = key;
        }

        public void add(ActionPreference item) {
            items.add(item);
        }

        public PreferenceScreen build() {
            PreferenceScreen group = new PreferenceScreen(key, Collections.unmodifiableList(new ArrayList<>(items)), collapsible);
            group.title = title;
            group.titleRes = titleRes;
            group.summary = summary;
            group.summaryRes = summaryRes;
            group.iconRes = iconRes;
            group.enabled = enabled;
            return group;
        }
    }
}
