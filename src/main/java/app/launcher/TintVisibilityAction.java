/*
 * Wraps a BackgroundTintView in a one-argument callback that unboxes a Boolean, passes it to
 * setShowTint and returns Unit; a null argument throws NullPointerException on unboxing.
 */
package app.launcher;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import dralalio.launcher.theming.BackgroundTintView;

public final class TintVisibilityAction extends Lambda implements Transformer {
	public final BackgroundTintView tintView;

	@Override
	public final Object invoke(Object obj) {
		boolean shouldShow = (Boolean) obj;
		tintView.setShowTint(shouldShow);
		return Unit.INSTANCE;
	}

	public TintVisibilityAction(BackgroundTintView tintView) {
		super(1);
		this.tintView = tintView;
	}
}
