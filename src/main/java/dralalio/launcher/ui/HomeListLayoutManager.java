package dralalio.launcher.ui;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

public final class HomeListLayoutManager extends RubberBandListLayoutManager {
    public boolean isExtraLayoutEnabled = true;

    public HomeListLayoutManager(Context context, OverscrollController overscrollController) {
        super(context, overscrollController, 1);
    }

    @Override
    public boolean supportsPredictiveItemAnimations() {
        return false;
    }

    @Override
    public void calculateExtraLayoutSpace(final RecyclerView.State state, final int[] extraLayoutSpace) {
        // With isExtraLayoutEnabled false, no extra space is laid out at either end. Otherwise
        // both ends get the height.
        int size = isExtraLayoutEnabled ? getHeight() : 0;
        extraLayoutSpace[0] = size;
        extraLayoutSpace[1] = size;
    }
}
