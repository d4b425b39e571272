package app.launcher;

import kotlin.Unit;

import dralalio.launcher.dialog.ItemPickerActions;

/** Shows a settings screen's sheets: each is a transformer that fills a dialog sheet. */
public final class ScreenDialogs {
    public final ItemPickerActions dialogs;

    public ScreenDialogs(ItemPickerActions dialogs) {
        this.dialogs = dialogs;
    }

    @SuppressWarnings("unchecked")
    public void show(Transformer fill) {
        dialogs.collectItems(sheet -> {
            fill.invoke(sheet);
            return Unit.INSTANCE;
        });
    }
}
