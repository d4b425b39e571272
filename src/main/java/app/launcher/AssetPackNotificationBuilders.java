/*
 * Creates notification builders tied to one fixed channel id for asset pack service notifications.
 */
package app.launcher;

import android.app.Notification;
import android.content.Context;

public final class AssetPackNotificationBuilders {
  public static Notification.Builder newBuilder(Context context) {
    return new Notification.Builder(context, "playcore-assetpacks-service-notification-channel");
  }
}
