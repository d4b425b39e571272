/*
 * A two-argument function that fills one row view of a SimpleSheetDialog. It finds the icon image
 * view and the content text view inside the given view, shows the entry's title as the text and
 * the stored drawable as the image, and returns Unit.
 */
package app.launcher;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import dralalio.launcher.R;
import dralalio.launcher.dialog.SimpleSheetDialog;

public final class IconTextBinder extends Lambda implements Function2 {
    public final SheetEntry item;
    public final Drawable icon;

    public IconTextBinder(SheetEntry entry, Drawable drawable) {
        super(2);
        this.item = entry;
        this.icon = drawable;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Throws ClassCastException if the arguments are not a SimpleSheetDialog and a View.
        SimpleSheetDialog bind = (SimpleSheetDialog) obj;
        View view = (View) obj2;
        AppCompatImageView appCompatImageView = (AppCompatImageView) view.findViewById(R.id.icon_image_view);
        ((TextView) view.findViewById(R.id.content_text_view)).setText(this.item.title);
        appCompatImageView.setImageDrawable(this.icon);
        return Unit.INSTANCE;
    }
}
