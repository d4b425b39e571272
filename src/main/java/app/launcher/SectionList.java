/*
 * Builds a flat item list in which each run of items from the same non-default section is preceded
 * by a HeaderItem. For each section it records a SectionKey pointing at that run's first item.
 * Callers feed items in order through add, and sections must arrive contiguously, because
 * returning to an earlier section throws. getSectionKeys only reveals the recorded keys once there
 * are enough entries and sections.
 */
package app.launcher;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class SectionList {
    public static final Companion Companion = new Companion();
    public final List<ModelBase> items;
    public final ArrayList<SectionKey> sectionKeys;
    public SuggestionBase lastSection;

    /**
     * The capacity leaves room for headers; for example, 16 gives max(30, 16) + 16 = 46 slots, and
     * the key list starts at 30.
     */
    public SectionList(int maxSectionCount) {
        int initialCapacity = Math.max(30, maxSectionCount) + maxSectionCount;
        ArrayList<ModelBase> arrayList = new ArrayList<>(initialCapacity);
        this.items = arrayList;
        this.sectionKeys = new ArrayList<>(30);
    }

    // Section keys are only exposed once there are enough items and sections.
    public final List<SectionKey> getSectionKeys() {
        ArrayList<SectionKey> arrayList = this.sectionKeys;
        List<SectionKey> list = arrayList;
        boolean z = true;
        // The item count includes headers, so 4 items in 2 sections (6 entries) still yield an
        // empty list because there are fewer than 3 sections.
        if (this.items.size() < 6 || arrayList.size() < 3) {
            z = false;
        }
        if (!z) {
            list = null;
        }
        return list != null ? list : CollectionsKt.<SectionKey>emptyList();
    }

    public final void add(ModelBase hsi) {
        SuggestionBase section = hsi.getSection();
        SuggestionBase suggestionBase = this.lastSection;
        List<ModelBase> list = this.items;
        // A new section starts only when it differs from lastSection. Default-section items get no
        // header and leave lastSection unchanged, so later items that resume the previous section
        // continue its run without a new header.
        if ((suggestionBase == null || !Equality.areEqual(suggestionBase, section)) && !(section instanceof SuggestionBase.Default)) {
            this.lastSection = section;
            // The index is the position the item takes after its header, for example 1 for the
            // first item of an empty list.
            SectionKey sectionKey = new SectionKey(section, list.size() + 1);
            ArrayList<SectionKey> arrayList = this.sectionKeys;
            // SectionKey equality ignores the index, so this catches a section seen anywhere
            // earlier in the list.
            boolean contains = arrayList.contains(sectionKey);
            if (contains) {
                StringBuilder sb = new StringBuilder("Section ");
                sb.append(section);
                sb.append(" already added. hsi: ");
                sb.append(hsi);
                sb.append(", lastSection: ");
                sb.append(this.lastSection);
                sb.append(", lastHsi: ");
                sb.append(CollectionsKt.lastOrNull(list));
                sb.append(" sectionsSize: ");
                sb.append(arrayList.size());
                sb.append(", hsiListSize: ");
                sb.append(list.size());
                String str = sb.toString();
                throw new IllegalStateException(str.toString());
            }
            arrayList.add(sectionKey);
            list.add(new HeaderItem(section));
        }
        list.add(hsi);
    }

    public SectionList(Object unused) {
        this(16);
    }

    public SectionList() {
        throw null;
    }

    public static final class SectionKey {
        public final SuggestionBase section;
        public final int index;

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof SectionKey)) {
                return false;
            }
            if (!Equality.areEqual(this.section, ((SectionKey) other).section)) {
                return false;
            }
            return true;
        }

        public SectionKey(SuggestionBase section, int index) {
            this.section = section;
            this.index = index;
        }

        @Override
        public final int hashCode() {
            return this.section.hashCode();
        }

        @Override
        public final String toString() {
            return "Is(s=" + this.section + ")";
        }
    }

    public static final class Companion {
    }

}
