package app.launcher;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A preference screen: a titled group of items that the settings activity shows as one page. A
 * group added to another group is one of its items and opens as its own page.
 */
public class PreferenceGroup {
    /** Null for a group built straight from the top-level builder. */
    public final String key;
    public final CharSequence title;
    /** The items in the order they were added. */
    public final List<PreferenceGroup> items;

    public PreferenceGroup(String key, CharSequence title, List<PreferenceGroup> items) {
        this.key = key;
        this.title = title;
        this.items = items;
    }

    /** Collects a group's title and items; the screens nest their groups under a parent builder. */
    public static final class PreferenceGroupBuilder {
        public final Context context;
        public final String key;
        /** Set title wins over titleRes. */
        public CharSequence title;
        public int titleRes;
        private final List<PreferenceGroup> items = new ArrayList<>();

        /** The top-level builder, which only carries the context for the groups built under it. */
        public PreferenceGroupBuilder(Context context) {
            this.context = context;
            this.key = null;
        }

        public PreferenceGroupBuilder(PreferenceGroupBuilder parent, String key) {
            this.context = parent.context;
            this.key = key;
        }

        public void add(PreferenceGroup item) {
            items.add(item);
        }

        public PreferenceGroup build() {
            CharSequence text = title;
            if (text == null && titleRes != 0) {
                text = context.getString(titleRes);
            }
            return new PreferenceGroup(key, text, Collections.unmodifiableList(new ArrayList<>(items)));
        }
    }
}
