/*
 * Wraps a SeekBar so that a SeekBarDelegate built in the constructor handles an extra thumb
 * drawable. State changes, state jumps and drawing are each passed on to that delegate after the
 * platform's own handling.
 */
package app.launcher;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.SeekBar;

import dralalio.launcher.R;

public class DelegatingSeekBar extends SeekBar {

	public final SeekBarDelegate delegate;

	public DelegatingSeekBar(final Context context, AttributeSet attributeSet) {

		this(context, attributeSet, 0);
	}

	@Override
	public void drawableStateChanged() {

		super.drawableStateChanged();

		SeekBarDelegate seekBarDelegate = delegate;
		Drawable thumb = seekBarDelegate.thumb;

		// The view is invalidated only when setState reports that the thumb's appearance changed,
		// which avoids redraws on no-op state updates.
		if (thumb != null && thumb.isStateful()) {

			View view = seekBarDelegate.view;

			if (thumb.setState(view.getDrawableState())) {

				view.invalidateDrawable(thumb);
			}
		}
	}

	@Override
	public void jumpDrawablesToCurrentState() {

		super.jumpDrawablesToCurrentState();

		Drawable drawable = delegate.thumb;

		if (drawable != null) {
			drawable.jumpToCurrentState();

		}
	}

	@Override
	public synchronized void onDraw(final Canvas canvas) {

		super.onDraw(canvas);

		// The delegate draws after the seek bar itself, so its output lands on top.
		delegate.draw(canvas);

	}

	public DelegatingSeekBar(final Context context, final AttributeSet attrs, final int defStyleRes) {

		// The defStyleRes argument is not passed on, and both this call and init use
		// R.attr.seekBarStyle.
		super(context, attrs, R.attr.seekBarStyle);

		SeekBarCompat.attach(getContext(), this);

		SeekBarDelegate seekBarDelegate = new SeekBarDelegate(this);


		this.delegate = seekBarDelegate;

		// init reads the XML attributes, so the delegate must exist before this call.
		seekBarDelegate.init(attrs, R.attr.seekBarStyle);
	}
}
