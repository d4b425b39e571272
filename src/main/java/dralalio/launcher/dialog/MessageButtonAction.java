/*
 * Primary-button handler for a sheet dialog: given the dialog and the clicked view, it starts a
 * HeaderTextAnimator coroutine in the dialog's UI scope with the stored label and icon, and
 * returns at once without waiting for it.
 */
package dralalio.launcher.dialog;

import android.graphics.drawable.Drawable;
import android.view.View;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
public final class MessageButtonAction extends Lambda implements Function2 {
    public final CharSequence label;
    public final Drawable icon;

    @Override
    public final Object invoke(Object receiver, Object p2) {
        SimpleSheetDialog $this$primaryButtonAction = (SimpleSheetDialog)receiver;
        // The null and the 3 leave the launch context and start mode at their defaults.
        BuildersKt.launch$default(
                $this$primaryButtonAction.uiScope,
                null,
                new HeaderTextAnimator(
                        (View)p2,
                        this.label,
                        this.icon,
                        null
                ),
                3
        );
        return Unit.INSTANCE;
    }
    public MessageButtonAction(Drawable drawable, String text) {
        super(2);
        this.label = (CharSequence)text;
        this.icon = drawable;
    }
}
