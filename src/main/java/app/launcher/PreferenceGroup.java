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

    /**
     * The group builder under the name that screens built by {@link BaseScreen#build} take; a
     * builder made {@link #of} another adds its rows to that one.
     */
    public static class Builder extends PreferenceGroupBuilder {
        private final PreferenceGroupBuilder target;

        public Builder(PreferenceGroupBuilder parent, String key) {
            super(parent, key);
            this.target = null;
        }

        private Builder(PreferenceGroupBuilder target) {
            super(target, target.key);
            this.target = target;
        }

        public static Builder of(PreferenceGroupBuilder builder) {
            return builder instanceof Builder ? (Builder) builder : new Builder(builder);
        }

        @Override
        public void add(ActionPreference item) {
            if (target != null) {
                target.add(item);
            } else {
                super.add(item);
            }
        }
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
