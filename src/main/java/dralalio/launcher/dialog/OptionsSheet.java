package dralalio.launcher.dialog;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/** A sheet of option rows (the notification options sheet): a DialogSheet whose switch rows take their icon as a SheetIcon. */
public interface OptionsSheet<ItemId> extends DialogSheet<ItemId> {
    /** A switch row with [icon] as its icon: DialogSheet's addItemWithAction. */
    default void addItemWithAction(ItemId id, CharSequence title, CharSequence subtitle, SheetIcon icon, Function2<? super View, ? super Boolean, Unit> callback, boolean checked) {
        addItemWithAction(id, title, subtitle, (Function3) icon, callback, checked);
    }
}
