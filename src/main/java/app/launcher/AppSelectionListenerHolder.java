/*
 * Wraps one selection-model listener in a holder whose public field is fixed once constructed.
 */
package app.launcher;

public final class AppSelectionListenerHolder {
    public final AbstractAppSelectionModel.Listener listener;

    public AppSelectionListenerHolder(AbstractAppSelectionModel.Listener listener) {
        this.listener = listener;
    }
}
