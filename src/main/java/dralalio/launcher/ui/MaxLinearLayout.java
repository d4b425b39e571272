/*
 * LinearLayout that caps the size it is offered in measurement to maxWidth and maxHeight, which
 * come from XML attributes or the setters and default to Integer.MAX_VALUE, meaning no cap.
 */
package dralalio.launcher.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import app.launcher.ErrorReporter;
import app.launcher.ResourceIds;

public final class MaxLinearLayout extends LinearLayout {
    public int maxHeight = Integer.MAX_VALUE;
    public int maxWidth = Integer.MAX_VALUE;

    public MaxLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        if (attrs != null) {
            // Index 1 of the styled array gives the max width and index 0 the max height; an
            // absent attribute keeps the current unlimited value.
            TypedArray a = context.obtainStyledAttributes(attrs, ResourceIds.listAttrs, 0, 0);

            try {
                setMaxWidth(a.getDimensionPixelSize(1, this.maxWidth));
                setMaxHeight(a.getDimensionPixelSize(0, this.maxHeight));
            } finally {
                a.recycle();
            }
        }
    }

    @Override
    @SuppressLint({"DrawAllocation"})
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        try {
            int limitedWidthSpec = widthMeasureSpec;
            // Only the size is capped and the mode kept: an EXACTLY 1080 spec with maxWidth 600
            // becomes EXACTLY 600, while a spec at or under 600 passes through unchanged.
            if (View.MeasureSpec.getSize(widthMeasureSpec) > this.maxWidth) {
                int limit = this.maxWidth;
                int mode = View.MeasureSpec.getMode(widthMeasureSpec);
                limitedWidthSpec = View.MeasureSpec.makeMeasureSpec(limit, mode);
            }

            int limitedHeightSpec = heightMeasureSpec;
            if (View.MeasureSpec.getSize(heightMeasureSpec) > this.maxHeight) {
                int limit = this.maxHeight;
                int mode = View.MeasureSpec.getMode(heightMeasureSpec);
                limitedHeightSpec = View.MeasureSpec.makeMeasureSpec(limit, mode);
            }

            super.onMeasure(limitedWidthSpec, limitedHeightSpec);
        } catch (Exception e) {
            ErrorReporter.report(e, "MaxHeightException");
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }

    }

    public final int getMaxHeight() {
        return this.maxHeight;
    }

    public final void setMaxHeight(int value) {
        // Layout is requested only on an actual change, so setting the same value costs nothing.
        if (this.maxHeight != value) {
            this.maxHeight = value;
            this.requestLayout();
        }

    }

    public final int getMaxWidth() {
        return this.maxWidth;
    }

    public final void setMaxWidth(int value) {
        if (this.maxWidth != value) {
            this.maxWidth = value;
            this.requestLayout();
        }

    }
}
