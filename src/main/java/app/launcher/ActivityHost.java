/*
 * Declares what a launcher screen host provides: its lifecycle, input method manager, drawer
 * state, root view and navigator activity, plus a settable dialog controller. One default method
 * builds on the navigator to open an app's settings page.
 */
package app.launcher;

import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import androidx.lifecycle.LifecycleOwner;
import dralalio.launcher.dialog.BaseDialogController;
import dralalio.launcher.ui.BaseLauncherActivity;

public interface ActivityHost extends LifecycleOwner {
    void setDialogPresenter(BaseDialogController<? extends DialogModel> baseDialogController);

    InputMethodManager getInputMethodManager();

    DialogPriority getDrawerState();

    BaseLauncherActivity getNavigator();

    BaseDialogController<? extends DialogModel> getDialogPresenter();

    ViewGroup getRootView();

    /** Opens the system settings page of [item]'s app. */
    default void openItemSettings(ItemInfo item) {
        // The intent's data is a package: URI built from the package name in the item's key.
        android.content.Intent intent = new android.content.Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                android.net.Uri.fromParts("package", item.getItemKey().getPackageName(), null));
        // Adds FLAG_ACTIVITY_NEW_TASK so settings opens in a new task, and launches it through the
        // navigator activity.
        getNavigator().startActivity(intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
