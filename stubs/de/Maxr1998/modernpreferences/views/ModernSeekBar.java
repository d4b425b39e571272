package de.Maxr1998.modernpreferences.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

/**
 * Stand-in for the preferences library's seek bar (the library is not served here): a SeekBar
 * that can hide its tick marks and keeps a default position.
 */
public class ModernSeekBar extends SeekBar {
    private boolean hasTickMarks = true;
    private int defaultProgress = -1;

    public ModernSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHasTickMarks(boolean hasTickMarks) {
        this.hasTickMarks = hasTickMarks;
        invalidate();
    }

    public void setDefault(int progress) {
        this.defaultProgress = progress;
        invalidate();
    }
}
