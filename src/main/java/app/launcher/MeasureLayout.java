/*
 * Sizes a container around its first child and centers that child. measure adds padding to the
 * first child's current size, takes the larger of that and the minimum, then resolves each axis
 * against its mode. updateLayout runs the base pass and anchors the child to all four sides.
 */
package app.launcher;

public final class MeasureLayout extends BaseLayout {
    @Override
    public final void measure(int widthMeasureSpec, int widthSize, int heightMeasureSpec, int heightSize) {
        int width;
        int height;
        int contentWidth = this.paddingLeft + this.paddingRight + 0;
        int contentHeight = this.paddingTop + this.paddingBottom + 0;
        if (this.childCount > 0) {
            contentWidth += this.children[0].getWidth();
            contentHeight += this.children[0].getHeight();
        }
        // Padding 8 and 8 with a 100-wide child and minWidth 50 gives a desired width of 116;
        // under Integer.MIN_VALUE with widthSize 80 the result is 80.
        int desiredWidth = Math.max(this.minWidth, contentWidth);
        int desiredHeight = Math.max(this.minHeight, contentHeight);
        // Mode 1073741824 takes the size as given, Integer.MIN_VALUE caps the desired size at it,
        // 0 keeps the desired size, and any other mode gives 0.
        if (widthMeasureSpec == 1073741824) {
            width = widthSize;
        } else if (widthMeasureSpec == Integer.MIN_VALUE) {
            width = Math.min(desiredWidth, widthSize);
        } else if (widthMeasureSpec != 0) {
            width = 0;
        } else {
            width = desiredWidth;
        }
        if (heightMeasureSpec == 1073741824) {
            height = heightSize;
        } else if (heightMeasureSpec == Integer.MIN_VALUE) {
            height = Math.min(desiredHeight, heightSize);
        } else if (heightMeasureSpec != 0) {
            height = 0;
        } else {
            height = desiredHeight;
        }
        this.measuredWidth = width;
        this.measuredHeight = height;
        setWidth(width);
        setHeight(height);
        this.hasVisibleChildren = this.childCount > 0;
    }

    @Override
    public final void updateLayout(LayoutPass layoutPass, boolean forContent) {
        super.updateLayout(layoutPass, forContent);
        if (this.childCount > 0) {
            Widget child = this.children[0];
            child.reset();
            // Equal biases with opposite sides tied at zero margin keep the child centered on both
            // axes.
            child.horizontalBias = 0.5f;
            child.verticalBias = 0.5f;
            Anchor.Side side = Anchor.Side.LEFT;
            child.connect(side, this, side, 0);
            Anchor.Side side2 = Anchor.Side.RIGHT;
            child.connect(side2, this, side2, 0);
            Anchor.Side side3 = Anchor.Side.TOP;
            child.connect(side3, this, side3, 0);
            Anchor.Side side4 = Anchor.Side.BOTTOM;
            child.connect(side4, this, side4, 0);
        }
    }
}
