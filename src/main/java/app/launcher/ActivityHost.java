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
}
