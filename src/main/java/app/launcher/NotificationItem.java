package app.launcher;

/**
 * Read-only view of one posted notification, as implemented by {@link NotificationEntry}.
 */
public interface NotificationItem {
    boolean isConversation();

    boolean isHighestPriority();

    String getPackageName();

    boolean hasContentIntent();

    boolean isClearable();

    boolean isGroup();

    int getPriorityLevel();

    CharSequence getTitle();

    String getChannelId();

    String getCategoryName();

    Integer getColor();

    PackageUserKey getPackageUserKey(AppSettings appSettings);
}
