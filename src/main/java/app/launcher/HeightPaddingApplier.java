/*
 * Insets listener that enlarges a view by the current inset value, adding it to a stored base
 * height and top padding, so repeated passes never accumulate.
 */
package app.launcher;

import android.view.View;

public final class HeightPaddingApplier implements InsetsListener {
    public final int height;
    public final int paddingTop;
    public final View view;

    public HeightPaddingApplier(int i, View view, int i2) {
        this.height = i;
        this.view = view;
        this.paddingTop = i2;
    }

    @Override
    public final WindowInsetsState apply(View view, WindowInsetsState insets) {
        int i = insets.getInsets(7).value;
        int i2 = this.height;
        // A negative base height skips resizing; a base of 100 with an inset of 24 gives 124.
        if (i2 >= 0) {
            View view2 = this.view;
            view2.getLayoutParams().height = i2 + i;
            view2.setLayoutParams(view2.getLayoutParams());
        }
        View view3 = this.view;
        view3.setPadding(view3.getPaddingLeft(), this.paddingTop + i, this.view.getPaddingRight(), this.view.getPaddingBottom());
        return insets;
    }
}
