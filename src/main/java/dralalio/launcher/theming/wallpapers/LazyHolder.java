package dralalio.launcher.theming.wallpapers;

import app.launcher.ObservableToggle;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;

/** Hands an activity's back presses to a toggle while its value is true (such as while an expanded view shows). */
public final class LazyHolder {
    private LazyHolder() {
    }

    public static void get(ComponentActivity activity, final ObservableToggle toggle) {
        final OnBackPressedCallback callback = new OnBackPressedCallback(toggle.value) {
            @Override
            public void handleOnBackPressed() {
                toggle.onValueChanged();
            }
        };
        toggle.changeListener = callback::setEnabled;
        activity.getOnBackPressedDispatcher().addCallback(activity, callback);
    }
}
