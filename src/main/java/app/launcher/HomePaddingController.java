/*
 * Derives the home screen's top paddings and layout sizes from window insets, screen height,
 * display density and the home-screen preferences, and serves them through PaddingProvider. Insets
 * arrive through canAcceptItem and the height through setSpanX, which recomputes topPadding and
 * favoritesTopPadding and then notifies the registered listeners. Changes to the clock, calendar,
 * battery, weather and widget-swap preferences re-clamp favoritesTopPadding and save it as a
 * fraction of getMinHeight. Until canAcceptItem runs, workspaceBounds and contentBounds are
 * Insets.NONE, so setSpanX then computes with zero insets.
 */
package app.launcher;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;
import kotlin.ranges.RangesKt;
import android.appwidget.AppWidgetProviderInfo;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.util.Size;

import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;

import common.ContextUtils;

import dralalio.launcher.R;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class HomePaddingController
  implements SharedPreferences.OnSharedPreferenceChangeListener,
             PaddingProvider
{

  /**
   * Read only when the swap-clock-with-widget preference turns on, to find the widget placement
   * among the favorites.
   */
  public final Lazy<Toolbar> valueProvider;

  public final SharedPreferences preferences;

  public final FavoritesRepository favoritesRepository;

  /**
   * Copy-on-write list, so a listener may add or remove listeners during a callback without
   * breaking the loop that calls it.
   */
  public final CopyOnWriteArrayList listeners = new CopyOnWriteArrayList();

  public final Context context;

  public final WidgetModel widgetModel;

  /**
   * Pixels per dp; every dp constant in this class is multiplied by it, and clearCache refreshes
   * it.
   */
  public float density;

  /**
   * Screen height last passed to setSpanX; getCellWidth returns it.
   */
  public int height;

  /**
   * Result of computeTopPadding; getCellHeight returns it, and setSpanX compares old and new
   * values to decide whether to send padding callbacks.
   */
  public int topPadding;

  /**
   * Clamped favorites padding; getColumnCount returns it, and setPadding also writes it without
   * clamping.
   */
  public int favoritesTopPadding;

  /**
   * Written by setTopOffset and read only by getPaddingTop.
   */
  public int scrollOffset;

  public int toolbarHeight;

  public int toolbarMarginVertical;

  public Insets workspaceBounds;

  public Insets contentBounds;

  public WindowInsetsCompat insets;

  /**
   * Top of the inset set read with mask 8 in canAcceptItem; listeners hear onMinTopInsetChanged
   * only when it changes.
   */
  public int minTopInset;

  public boolean showClock;

  public boolean showCalendar;

  public boolean showBattery;

  public boolean weatherEnabled;

  public boolean swapClockWithWidget;

  public static final Companion Companion = new Companion();

  @Override
  public final Insets getMargin() {
    return this.workspaceBounds;
  }

  @Override
  public final Insets getContentBounds() {
    return this.contentBounds;
  }

  @Override
  public final int getColumnCount() {
    return this.favoritesTopPadding;
  }

  @Override
  public final int getPaddingTop() {
    return this.scrollOffset;
  }

  @Override
  public final int getCellHeight() {
    return this.topPadding;
  }

  @Override
  public final int getCellWidth() {
    return this.height;
  }

  @Override
  public final int getWidgetId() {
    return this.toolbarMarginVertical;
  }

  @Override
  public final float getScale() {
    return this.density;
  }

  @Override
  public final WidgetModel getWidgetModel() {
    return this.widgetModel;
  }

  @Override
  public final boolean isClockSwappedWithWidget() {
    return this.swapClockWithWidget;
  }

  @Override
  public final int numRows() {
    // Toolbar height from setSpanX plus the toolbar padding dimension.
    return this.getMaxWidth() + ContextUtils.dimenPx(this.context, R.dimen.toolbar_padding_size);
  }

  @Override
  public final int getDefaultHeight() {
    // Larger of the workspace top inset and minTopInset; getSpanCount and measureSpan subtract it
    // from the height.
    return Math.max(this.workspaceBounds.top, this.minTopInset);
  }

  @Override
  public final int getMaxWidth() {
    return this.toolbarHeight;
  }

  @Override
  public final int getOffset() {
    return Math.max(this.workspaceBounds.top, this.contentBounds.top);
  }

  @Override
  public final boolean isAttached() {
    // True only when gesture insets are supported, the content bounds have a non-zero left or
    // right side, and their top exceeds the top of the mask-2 insets, which count as NONE before
    // any insets arrive.
    boolean bl = DeviceCompat.supportsGestureInsets;
    if (bl) {
      Insets insets = this.contentBounds;
      if (insets.left == 0 && insets.right == 0) {
        return false;
      }
      WindowInsetsCompat windowInsets = this.insets;
      Insets insets2 = null;
      if (windowInsets != null) {
        insets2 = windowInsets.getInsets(2);
      }
      if (insets2 == null) {
        insets2 = Insets.NONE;
      }
      return this.contentBounds.top > insets2.top;
    } else {
      return false;
    }
  }

  /**
   * Half the space below the offset, less 150 dp, then clamped. With density 2, size 2000 and
   * offset 100: 0.5 * 1900 - 300 = 650. The offset floor comes before the dimension clamps, so the
   * max dimension wins over the offset.
   */
  public final int computeTopPadding(final int size, final int offset) {
    int i = MathKt.roundToInt(0.5f * (size - offset) - 150.0f * this.density);
    if (i < offset) {
      i = offset;
    }

    int i1 = ContextUtils.dimenPx(this.context, R.dimen.home_screen_top_padding_min);
    if (i < i1) i = i1;

    i1 = ContextUtils.dimenPx(this.context, R.dimen.home_screen_top_padding_max);
    if (i > i1) i = i1;

    return i;
  }

  @Override
  public final int getRemainingHeight(int size, int offset) {
    // Height left below the offset and the computed top padding.
    return size - computeTopPadding(size, offset) - offset;
  }

  @Override
  public final int computeFavoritesTopPadding(int i) {
    boolean bl1 = this.showClock;
    boolean bl = this.showCalendar || this.showBattery || this.weatherEnabled;

    int padding;
    // Swap mode, or no clock and no info item, uses the smallest minimum; clock plus at least one
    // info item uses the default; exactly one of the two uses the single-row minimum.
    if (this.swapClockWithWidget || (!bl1 && !bl)) {
      padding = R.dimen.favorites_top_padding_min;
    } else if (bl1 && bl) {
      padding = R.dimen.favorites_top_padding_min_default;
    } else {
      padding = R.dimen.favorites_top_padding_min_single_row;
    }

    int i1 = ContextUtils.dimenPx(this.context, padding);
    // The upper bound is the space between the offset and the bottom inset, raised to the minimum
    // so that coerceIn never gets a lower bound above its upper bound, which it would reject with
    // an exception.
    padding = this.height - this.getOffset() - this.workspaceBounds.bottom;
    if (padding < i1) padding = i1;

    return RangesKt.coerceIn(i, i1, padding);
  }

  @Override
  public final int measureSpan(int i, int i1) {
    int bottom = this.workspaceBounds.bottom;
    // Height below the default top and a 64 dp margin.
    int available = this.height - (this.getDefaultHeight() + (int)(64.0f * this.density));
    // With density 2, height 2000, getDefaultHeight 100, bottom 50, topPadding 400, i 600 and i1
    // 200: available is 1772, max is max(500, 450) = 500, upper is 1572, so the result is 500.
    int max = Math.max(i - i1 / 2,
        Math.max(bottom, Math.min(this.workspaceBounds.bottom + this.topPadding, i)));
    int upper = available - i1;
    if (upper < bottom) {
      upper = bottom;
    }
    return Math.min(max, upper);
  }

  @Override
  public final int getSpanCount() {
    int bottom = this.workspaceBounds.bottom;
    // Height left after the default top, 64 dp and the bottom inset, clamped to 80 to 500 dp. With
    // density 2, height 2000, default 100 and bottom 50, that is 1722, clamped to 1000.
    int i = this.height - (this.getDefaultHeight() + (int)(64.0f * this.density) + bottom);
    return RangesKt.coerceIn(i, (int)(80.0f * this.density), (int)(500.0f * this.density));
  }

  @Override
  public final int getMinHeight() {
    // Base value for the saved percentage: topPadding clamped between the default favorites
    // minimum and the home-screen maximum.
    int favoritesTopPadding = this.topPadding;
    int favoritesTopPaddingMin = ContextUtils.dimenPx(this.context, R.dimen.favorites_top_padding_min_default);
    int favoritesTopPaddingMax = ContextUtils.dimenPx(this.context, R.dimen.home_screen_top_padding_max);
    return RangesKt.coerceIn(favoritesTopPadding, favoritesTopPaddingMin, favoritesTopPaddingMax);
  }

  @Override
  public final void setTopOffset(int offset) {
    this.scrollOffset = offset;
  }

  @Override
  public final void addLayoutListener(PaddingProvider.LayoutListener listener) {
    this.listeners.add(listener);
  }

  @Override
  public final void removeLayoutListener(PaddingProvider.LayoutListener listener) {
    this.listeners.remove(listener);
  }

  @Override
  public final Size getWidgetSize(AppWidgetProviderInfo provider) {
    // Provider minimum sizes multiplied by density and truncated toward zero.
    int width = (int)(provider.minWidth * this.density);
    int height = (int)(this.density * provider.minHeight);
    return new Size(width, height);
  }

  @Override
  public final void refresh() {
  }

  @Override
  public final void clearCache() {
    // Only the density is updated here; paddings stay as they are until the next setSpanX.
    final float density = this.context.getResources().getDisplayMetrics().density;
    if (density == this.density)
      return;

    CrashReporter.logger.log("dp pixel size changed from " + this.density + " to " + density);
    this.density = density;
  }

  @Override
  public final void setSpanX(int height) {
    CrashReporter.logger.log("onHeightOrInsetsChanged");
    this.height = height;
    // Truncated to whole pixels; getWidgetId returns it.
    this.toolbarMarginVertical = (int) ContextUtils.dimen(this.context, R.dimen.toolbar_box_margin_vertical);

    int[] toolbarAttr = new int[] {android.R.attr.actionBarSize};
    // Reads the theme's action bar size, which falls back to 0 when missing; the finally block
    // recycles the TypedArray even if the read throws.
    TypedArray attrs = this.context.obtainStyledAttributes(toolbarAttr);
    float toolbarSize;
    try {
      toolbarSize = attrs.getDimension(0, 0.0f);
    } finally {
      attrs.recycle();
    }
    this.toolbarHeight = ContextUtils.dimenPx(this.context, R.dimen.material8) + (int) toolbarSize;
    // Old value kept to detect a change after recomputing.
    final int topPadding = this.topPadding;
    this.topPadding = computeTopPadding(height, workspaceBounds.top);
    // The default 1.0 makes the value equal getMinHeight. A saved 0.5 with getMinHeight 400 gives
    // 200, which computeFavoritesTopPadding then clamps.
    final float topPaddingPercentage = this.preferences.getFloat("dralalio.launcher.key.FAVORITES_TOP_PADDING_PERCENTAGE", 1.0F);
    final int value = MathKt.roundToInt(getMinHeight() * topPaddingPercentage);
    this.favoritesTopPadding = computeFavoritesTopPadding(value);
    // Every listener gets onLayoutChanged, but onTopPaddingChanged and onPaddingChanged are sent
    // only when topPadding moved.
    for (PaddingProvider.LayoutListener listener
        : (CopyOnWriteArrayList<PaddingProvider.LayoutListener>) listeners) {
      listener.onLayoutChanged(this);
    }
    if (topPadding != this.topPadding) {
      CrashReporter.logger.log("onTopPaddingChanged");
      for (PaddingProvider.LayoutListener layoutListener
          : (CopyOnWriteArrayList<PaddingProvider.LayoutListener>) listeners) {
        layoutListener.onTopPaddingChanged();
        layoutListener.onPaddingChanged();
      }
    }
  }

  // Returns true when the new insets differ from the previous ones.
  @Override
  public final boolean canAcceptItem(WindowInsetsCompat insets) {
    // The first call has no previous insets, so it reports a change.
    final WindowInsetsCompat previous = this.insets;
    this.insets = insets;
    this.workspaceBounds = insets.getInsets(135);
    int minHeight = insets.getInsets(8).top;
    if (minTopInset != minHeight) {
      minTopInset = minHeight;
      for (PaddingProvider.LayoutListener layoutListener
          : (CopyOnWriteArrayList<PaddingProvider.LayoutListener>) listeners) {
        layoutListener.onMinTopInsetChanged();
      }
    }
    if (DeviceCompat.supportsGestureInsets) {
      // Without gesture inset support the content bounds stay zero, which makes isAttached false.
      contentBounds = insets.getInsets(16);
    } else {
      contentBounds = Insets.NONE;
    }
    return !Intrinsics.areEqual(previous, insets);
  }

  @Override
  public final void setPadding(int favoritesTopPadding) {
    // Stored as given, with no clamping; callers pass already clamped values.
    this.favoritesTopPadding = favoritesTopPadding;

    // Saved as a fraction so the padding scales with getMinHeight on the next setSpanX; for
    // example, 300 / 400 is stored as 0.75.
    final float topPaddingPercentage = (float) this.favoritesTopPadding / getMinHeight();
    final SharedPreferences.Editor editor = this.preferences.edit();
    editor.putFloat("dralalio.launcher.key.FAVORITES_TOP_PADDING_PERCENTAGE", topPaddingPercentage);
    // Writes asynchronously; the resulting change callback for this key hits the default branch,
    // so it does not loop.
    editor.apply();
    for (PaddingProvider.LayoutListener listener
        : (CopyOnWriteArrayList<PaddingProvider.LayoutListener>) listeners) {
      listener.onPaddingChanged();
    }
  }

  /**
   * Reads the display flags with the same defaults that onSharedPreferenceChanged uses, then
   * registers itself for preference changes.
   */
  public HomePaddingController(Context context, SharedPreferences preferences,
      FavoritesRepository favoritesRepository, Lazy<Toolbar> valueProvider) {
    this.context = context;
    this.preferences = preferences;
    this.favoritesRepository = favoritesRepository;
    this.valueProvider = valueProvider;
    this.density = context.getResources().getDisplayMetrics().density;
    this.contentBounds = this.workspaceBounds = Insets.NONE;
    this.showClock = this.preferences.getBoolean("dralalio.launcher.key.SHOW_CLOCK", true);
    this.showCalendar = this.preferences.getBoolean("dralalio.launcher.key.SHOW_CALENDAR", true);
    this.showBattery = this.preferences.getBoolean("dralalio.launcher.key.SHOW_BATTERY", false);
    this.weatherEnabled = this.preferences.getBoolean("dralalio.launcher.key.WEATHER_ENABLED", false);
    this.swapClockWithWidget = this.preferences.getBoolean("dralalio.launcher.key.SWAP_CLOCK_WITH_WIDGET", false);
    this.widgetModel = new WidgetModel(this);
    this.preferences.registerOnSharedPreferenceChangeListener(this);
  }

  @Override
  public final void onSharedPreferenceChanged(SharedPreferences p0, String key) {
    // A null key is ignored.
    if (key == null) {
      return;
    }
    int topPagging;
    switch (key) {
      case "dralalio.launcher.key.WEATHER_ENABLED":
        weatherEnabled = p0.getBoolean(key, false);
        // Each display flag change re-clamps the current padding against the new minimum and saves
        // it.
        topPagging = computeFavoritesTopPadding(favoritesTopPadding);
        setPadding(topPagging);
        break;
      case "dralalio.launcher.key.SHOW_CALENDAR":
        showCalendar = p0.getBoolean(key, true);
        topPagging = computeFavoritesTopPadding(favoritesTopPadding);
        setPadding(topPagging);
        break;
      case "dralalio.launcher.key.SHOW_BATTERY":
        showBattery = p0.getBoolean(key, false);
        topPagging = computeFavoritesTopPadding(favoritesTopPadding);
        setPadding(topPagging);
        break;
      case "dralalio.launcher.key.SWAP_CLOCK_WITH_WIDGET":
        swapClockWithWidget = p0.getBoolean(key, false);
        if (swapClockWithWidget) {
          // Subtracts the placed widget's spanY (0 when no placement is found) from the current
          // padding before clamping. Turning the swap off resets the padding to getMinHeight.
          List favorites = favoritesRepository.feed().items;
          WidgetPlacement placement = WidgetPlacement.Companion.find(valueProvider.getValue(), favorites);
          int widgetHeight = placement != null ? placement.spanY : 0;
          topPagging = computeFavoritesTopPadding(favoritesTopPadding - widgetHeight);
        } else {
          topPagging = getMinHeight();
        }
        setPadding(topPagging);
        break;
      case "dralalio.launcher.key.SHOW_CLOCK":
        showClock = p0.getBoolean(key, true);
        topPagging = computeFavoritesTopPadding(favoritesTopPadding);
        setPadding(topPagging);
        break;
      default:
        break;
    }
  }

  public static final class Companion {
  }
}
