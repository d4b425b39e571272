package app.launcher;

import android.app.Notification;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * The collapsed view of a notification: title, one line of text, the name to show when there is
 * no title and the time stamp. subtitle and category cache the last formatted time and the text
 * built from it.
 */
public final class NotificationDigest {
    public final CharSequence title;
    public final CharSequence text;
    public final String channelName;
    public final TimeDisplay timeStamp;
    public CharSequence subtitle;
    public String category;

    public NotificationDigest(NotificationEntry entry, Context context, String template, Bundle extras) {
        this.title = extras.getCharSequence(Notification.EXTRA_TITLE);
        CharSequence text = extras.getCharSequence(Notification.EXTRA_TEXT);
        if (text == null && "android.app.Notification$BigTextStyle".equals(template)) {
            text = extras.getCharSequence(Notification.EXTRA_BIG_TEXT);
        }
        this.text = text != null ? text : "";
        this.channelName = appLabel(context, entry.getPackageName());
        long when = entry.androidNotification.when;
        boolean showWhen = extras.getBoolean(Notification.EXTRA_SHOW_WHEN, true);
        this.timeStamp = when != 0 && showWhen ? new TimeDisplay(context, when) : null;
    }

    private static String appLabel(Context context, String packageName) {
        PackageManager pm = context.getPackageManager();
        try {
            ApplicationInfo appInfo = pm.getApplicationInfo(packageName, 0);
            return pm.getApplicationLabel(appInfo).toString();
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    @Override
    public String toString() {
        return "NotificationDigest(title=" + title + ", text=" + text + ")";
    }
}
