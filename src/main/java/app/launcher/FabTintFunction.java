/*
 * Two-argument function run against a sheet dialog and its root view. It tints the large floating
 * action button using the colours from the host's theme provider: the icon drawable gets the icon
 * colour and the button background gets the background colour. The dialog argument is cast but not
 * otherwise used.
 */
package app.launcher;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.View;

import dralalio.launcher.R;
import dralalio.launcher.dialog.SimpleSheetDialog;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FabTintFunction extends ArityLambda implements Function2 {

    public final ProfileDeps host;

    public FabTintFunction(ProfileDeps host) {
        super(2);
        this.host = host;
    }

    @Override
    public final Object invoke(Object dialog, Object root) {
        SimpleSheetDialog simpleSheetDialog = (SimpleSheetDialog) dialog;
        View view = (View) root;
        // The root must contain a view with id large_fab, or the next calls fail with
        // NullPointerException.
        FloatingActionButton floatingActionButton = (FloatingActionButton) view.findViewById(R.id.large_fab);
        FabColors fabColors = this.host.themeProvider.getFabColors();
        Drawable drawable = floatingActionButton.getDrawable();
        drawable.setTint(fabColors.iconColor);
        // The background colour is wrapped as a single-colour state list, so every button state
        // shows the same tint.
        ViewTintHelper.setBackgroundTint(floatingActionButton, ColorStateList.valueOf(fabColors.backgroundColor));
        return Unit.INSTANCE;
    }
}
