/*
 * Runs a deferred icon pick on a dialog: it first dismisses the dialog's presenter and then passes
 * the clicked target and stored token to that same presenter's pick.
 */
package app.launcher;

public final class ActionRunnable implements Runnable {
    public final IconTarget label;
    public final IconPickerDialog dialog;

    public final String cachedToken;

    public ActionRunnable(IconPickerDialog thisRef, IconTarget clickedItem, String token) {
        this.dialog = thisRef;
        this.label = clickedItem;
        this.cachedToken = token;
    }

    @Override
    public final void run() {
        IconPickerDialog iconPickerDialog = this.dialog;
        // Dismissal always happens before the pick, and both calls go to the presenter read once
        // from the dialog field.
        iconPickerDialog.presenter.dismiss();
        IconTarget clickedItem = this.label;
        String token = this.cachedToken;
        iconPickerDialog.presenter.pick(clickedItem, token);
    }
}
