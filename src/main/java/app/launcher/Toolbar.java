/*
 * Declares the widget host operations: binding a widget item into a WidgetRequest, building host
 * views, creating, refreshing and resizing widgets, registering hosts, and looking up provider
 * info and providers per package and user. The methods that take a Continuation return Object.
 * Defaults forwards to updateWidgetSize, filling omitted size arguments with null.
 */
package app.launcher;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import android.appwidget.AppWidgetProviderInfo;
import android.os.Bundle;

import dralalio.launcher.widget.WidgetCreationException;

import java.util.ArrayList;

public interface Toolbar {
  Object bindWidget(WidgetItemInfo key, boolean allowBindingByUser, Bundle options, boolean retry, Cancellation cancellation, Continuation<? super WidgetRequest> continuation) throws WidgetCreationException;
  
  WidgetHostView createWidgetView(final WidgetRequest request, WidgetContainer config);
  
  Object createWidget(int maxHeight, Continuation<? super Unit> continuation) throws WidgetCreationException;
  
  void ensureHostRegistered(final LauncherAppWidgetHost handle);
  
  ListenerSet<LauncherAppWidgetHost.Cancellation> getWidgetListeners();
  
  void unregisterHost(final LauncherAppWidgetHost handle);
  
  void refreshWidget(final WidgetRequest request);
  
  boolean isBindingAllowed();
  
  /**
   * Every size bound is a nullable Integer, so a caller can change some bounds and pass null for
   * the rest.
   */
  Object updateWidgetSize(final WidgetRequest request, final Integer minWidth, final Integer minHeight, final Integer maxWidth, final Integer maxHeight, final Continuation<? super WidgetRequest> continuation);
  
  HostProviderRegistry getHostProviderRegistry();
  
  AppWidgetProviderInfo getWidgetInfo(final int appWidgetId);
  
  ArrayList<WidgetItemInfo> getProviders(final PackageUserKey packageUser, final int flags);

  /** Stores flags as the Shortcut row item's flags; the model's listeners hear of it with context. */
  void applyFlags(ItemRequest item, int flags, int context);
  
  interface Cancellation {
    boolean isCancellationRequested();
  }

  final class Defaults {
    /**
     * Bits 2, 4, 8 and 16 of flags null out minWidth, minHeight, maxWidth and maxHeight in that
     * order; other bits change nothing. For flags 6 (2 + 4), both minimums become null while the
     * given maxima pass through.
     */
    public static Object updateWidgetSize$default(final Toolbar toolbarImpl, final WidgetRequest widgetRequest, Integer num, Integer num2, Integer num3, Integer num4, Continuation continuation, int flags) {
      return toolbarImpl.updateWidgetSize(widgetRequest, (flags & 2) != 0 ? null : num, (flags & 4) != 0 ? null : num2, (flags & 8) != 0 ? null : num3, (flags & 16) != 0 ? null : num4, continuation);
    }
  }
}
