package app.launcher;

import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.SeekBar;

import dralalio.launcher.R;

/**
 * Draws a seek bar's tick mark (the appcompat tickMark attribute, kept as thumb) at each step of
 * the bar, over the bar itself (DelegatingSeekBar).
 */
public final class SeekBarDelegate {
    public final SeekBar view;
    public Drawable thumb;

    public SeekBarDelegate(SeekBar view) {
        this.view = view;
    }

    public void init(AttributeSet attrs, int defStyleAttr) {
        TypedArray a = view.getContext().obtainStyledAttributes(attrs, R.styleable.AppCompatSeekBar, defStyleAttr, 0);
        try {
            setThumb(a.getDrawable(R.styleable.AppCompatSeekBar_tickMark));
        } finally {
            a.recycle();
        }
    }

    public void setThumb(Drawable drawable) {
        if (thumb != null) {
            thumb.setCallback(null);
        }
        thumb = drawable;
        if (drawable != null) {
            drawable.setCallback(view);
            if (drawable.isStateful()) {
                drawable.setState(view.getDrawableState());
            }
        }
        view.invalidate();
    }

    /** One tick mark per step, from the bar's start to its end, centred on the bar. */
    public void draw(Canvas canvas) {
        Drawable tick = thumb;
        int steps = view.getMax() - view.getMin();
        if (tick == null || steps <= 1) {
            return;
        }
        int halfWidth = Math.max(tick.getIntrinsicWidth(), 2) / 2;
        int halfHeight = Math.max(tick.getIntrinsicHeight(), 2) / 2;
        tick.setBounds(-halfWidth, -halfHeight, halfWidth, halfHeight);
        float spacing = (view.getWidth() - view.getPaddingLeft() - view.getPaddingRight()) / (float) steps;
        int saved = canvas.save();
        canvas.translate(view.getPaddingLeft(), view.getHeight() / 2f);
        for (int i = 0; i <= steps; i++) {
            tick.draw(canvas);
            canvas.translate(spacing, 0f);
        }
        canvas.restoreToCount(saved);
    }
}
