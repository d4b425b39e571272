/*
 * Fills a dialog sheet for choosing the launcher icon shape and returns Unit, as a one-argument
 * Kotlin function. It sets the title, adds a notice header only when an icon pack setting has a
 * value, then adds one option per shape kind. Next it adds a reshape toggle. It reads the current
 * shape and reshape flag from the view model's shape settings and hands them, with the preferences
 * and view model, to the selection handler.
 */
package app.launcher;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import android.content.SharedPreferences;

import java.util.Iterator;

import dralalio.launcher.R;
import dralalio.launcher.dialog.DialogSheet;
import dralalio.launcher.util.SwitchCaseException;

public final class IconShapeDialogAction extends Lambda implements Transformer {

    public final IconShapeResolver viewModel;
    public final SharedPreferences preferences;

    @Override
    public final Object invoke(Object target) {
        DialogSheet sheet = (DialogSheet) target;
        final IconShapeResolver vm = this.viewModel;
        sheet.setTitle(sheet.getString(R.string.icon_shape));
        // The notice header is added only when the icon pack setting holds a non-null value.
        if (vm.iconPackSetting.getValue() != null) {
            sheet.setHeader(sheet.getString(R.string.icon_shape_notice), false);
        }

        int i = 0;
        // Options are added in the order 2, 3, 4, 1, so the sheet lists circle, squircle, rounded
        // rectangle, then kind 1.
        Iterator<?> it = CountOverflow.listOf(new Integer[]{2, 3, 4, 1}).iterator();
        while (it.hasNext()) {
            int iconKind = ((Number) it.next()).intValue();
            // Guards the running index against int overflow.
            if (i < 0) {
                CountOverflow.throwIndexOverflow();
                throw null;
            }

            int icon;
            switch (iconKind) {
                case 1:
                    // Kind 1 gets icon 0, and the option below then passes no section for it.
                    icon = 0;
                    break;
                case 2:
                    icon = R.drawable.ic_circle_24dp;
                    break;
                case 3:
                    icon = R.drawable.ic_squircle_24dp;
                    break;
                case 4:
                    icon = R.drawable.ic_rounded_rectangle_24dp;
                    break;
                default:
                    throw new SwitchCaseException(iconKind);
            }

            // Only kind 3 carries the "default" label as its second text; every other kind passes
            // null.
            CharSequence name = iconKind == 3 ? sheet.getString(R.string.option_default) : null;
            // The option id is the shape kind itself, so ids 1 to 4 are the values the selection
            // handler sees.
            DialogSheet.Companion.addOption(sheet, iconKind, sheet.getString(IconShapeResolver.shapeNameRes(iconKind)), name,
                    icon != 0 ? sheet.getSectionAt(icon) : null, null,
                    false, 48);

            i++;
        }

        final PackWatcher pm = vm.shapeSettings;
        // Current shape id, which is also the value passed to removeItem and kept by the handler.
        int toggleId = pm.getShape();
        sheet.removeItem(toggleId);

        boolean resolved = pm.isReshapeEnabled();

        // The toggle id Integer.MIN_VALUE cannot collide with the shape option ids 1 to 4.
        DialogSheet.Companion.addToggle(
                sheet, Integer.MIN_VALUE,
                sheet.getString(R.string.icon_shape_reshape_toggle_title),
                sheet.getString(R.string.icon_shape_reshape_toggle_summary),
                null, null, resolved,
                24);

        // The handler keeps the shape and reshape state read above, so it holds the values from
        // when the sheet was filled.
        sheet.setOnSelectionChanged(false,
                new IconShapeResultHandler(toggleId, resolved, this.preferences, vm));

        return Unit.INSTANCE;
    }

    public IconShapeDialogAction(IconShapeResolver viewModel, SharedPreferences preferences) {
        // Arity 1 matches invoke's single argument.
        super(1);
        this.viewModel = viewModel;
        this.preferences = preferences;
    }
}
