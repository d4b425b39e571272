/*
 * Constant state for a tinted drawable that copies another state's configuration mask, delegate,
 * tint and mode, and creates new TintedDrawable instances that share this state.
 */
package app.launcher;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

public final class TintedDrawableState extends Drawable.ConstantState {
    public int changingConfigs;
    public Drawable.ConstantState delegateState;
    public ColorStateList tint = null;
    public PorterDuff.Mode tintMode;

    public TintedDrawableState(TintedDrawableState copyState) {
        // Mode defaults first so a null copy source leaves default mode, no tint, no delegate and
        // a zero mask.
        tintMode = TintDefaults.DEFAULT_MODE;
        if (copyState != null) {
            changingConfigs = copyState.changingConfigs;
            // The delegate and tint are assigned by reference, so copies share the same objects.
            delegateState = copyState.delegateState;
            tint = copyState.tint;
            tintMode = copyState.tintMode;
        }
    }

    @Override
    public final int getChangingConfigurations() {
        int configs = this.changingConfigs;

        Drawable.ConstantState delegate = this.delegateState;
        // With no delegate only this state's own mask counts.
        int delegateConfigs = delegate != null ? delegate.getChangingConfigurations() : 0;

        // Example: own mask 0x1 and delegate mask 0x4 give 0x5.
        return configs | delegateConfigs;
    }

    @Override
    public final Drawable newDrawable() {
        // Passes null resources; the overload below passes the caller's.
        return new TintedDrawable(this, null);
    }

    @Override
    public final Drawable newDrawable(Resources res) {
        return new TintedDrawable(this, res);
    }
}
