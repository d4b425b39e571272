/*
 * A smooth scroller that moves at 100 ms per inch. Per-pixel time is 100 divided by densityDpi,
 * for example 0.25 ms at 400 dpi.
 */
package app.launcher;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearSmoothScroller;

public final class PositionSmoothScroller extends LinearSmoothScroller
{
	public PositionSmoothScroller(Context context)
	{
		super(context);
	}

	@Override
	public final float calculateSpeedPerPixel(DisplayMetrics displayMetrics)
	{
		return (float)100 / displayMetrics.densityDpi;
	}
}
