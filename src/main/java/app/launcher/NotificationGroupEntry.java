/*
 * Wraps one notification entry and, at construction, derives its render summary and a grouping key
 * from the entry's app key and group string. The nested key is a value type: two keys are equal
 * when both the package user and the group match, with a null group allowed. This lets it bucket
 * entries by app and group in hash-based collections.
 */
package app.launcher;

public final class NotificationGroupEntry {
    public final NotificationEntry entry;
    public final GroupSummary groupSummary;
    public final NotificationGroupKey groupKey;

    public NotificationGroupEntry(NotificationEntry entry) {
        this.entry = entry;
        // The summary and the group are read once here and are not refreshed if the entry changes
        // later.
        this.groupSummary = entry.getRenderData();
        final String group = entry.getGroup();
        final PackageUser appKey = entry.appKey;
        this.groupKey = new NotificationGroupKey(appKey, group);
    }

    public static final class NotificationGroupKey {
        public final PackageUser packageUser;
        public final String group;

        public NotificationGroupKey(PackageUser appKey, String group) {
            this.packageUser = appKey;
            this.group = group;
        }
        @Override
        public String toString() {
            return "NotificationGroupKey(packageUser=" + packageUser + ", group=" + group + ")";
        }
        @Override
        public int hashCode() {
            // Computed as packageUser's hash times 31 plus the group's hash, with a null group
            // counting as 0, which keeps it consistent with equals.
            return this.packageUser.hashCode() * 31 + (group == null ? 0 : group.hashCode());
        }

        @Override
        public boolean equals(Object x) {
            if (this == x) {
                return true;
            }
            if (!(x instanceof NotificationGroupKey)) {
                return false;
            }
            final NotificationGroupKey other = (NotificationGroupKey) x;
            // Both fields go through Equality.areEqual, so two null groups compare as equal.
            if (!Equality.areEqual(packageUser, other.packageUser)) {
                return false;
            }
            if (!Equality.areEqual(this.group, other.group)) {
                return false;
            }
            return true;
        }
    }
}
