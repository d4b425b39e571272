/*
 * Holds an item-picker actions object and an Analytics instance together, both fixed at
 * construction.
 */
package app.launcher;

public final class DialogPair {
    public final dralalio.launcher.dialog.ItemPickerActions picker;
    public final Analytics listener;

    public DialogPair(dralalio.launcher.dialog.ItemPickerActions iPickerActions, Analytics analytics) {
        this.picker = iPickerActions;
        this.listener = analytics;
    }
}
