/*
 * Contract for a widget cell in a grid. It covers size and span measurement, offsets, padding,
 * insets and margins, the widget's id, model, size and scale, and layout state. Listeners
 * registered through it receive layout events, and the cell passes itself to onCellBound.
 */
package app.launcher;

import android.appwidget.AppWidgetProviderInfo;
import android.util.Size;

import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;

public interface WidgetCell {

    /**
     * Receives a cell's layout events. onCellBound is the only callback that is given the cell.
     */
    public interface LayoutListener {
        void onCellBound(WidgetCell widgetCell);

        void onLayoutChanged();

        void onLayoutComplete();

        void onLayoutFailed();
    }

    int computeSize(int first, int second);

    boolean canAcceptItem(WindowInsetsCompat cellItem);

    void setTopOffset(int offset);

    void setSpanX(int spanX);

    int getCellWidth();

    int getCellHeight();

    boolean isLaidOut();

    int getWidgetId();

    int getOffset();

    void setLayoutListener(LayoutListener layoutListener);

    int getSpanCount();

    Insets getStartRect();

    int getOffsetForRow(int row);

    int getPaddingTop();

    int getRowCount();

    int measureSpan(int first, int second);

    void clearCache();

    void refresh();

    void setPadding(int padding);

    boolean isAttached();

    Insets getMargin();

    WidgetModel getWidgetModel();

    int getColumnCount();

    int getMaxWidth();

    /**
     * Gives a size for the supplied provider info, so the same cell can report sizes for different
     * providers.
     */
    Size getWidgetSize(AppWidgetProviderInfo appWidgetProviderInfo);

    int getMinHeight();

    float getScale();

    int getDefaultHeight();

    void addLayoutListener(LayoutListener layoutListener);
}
