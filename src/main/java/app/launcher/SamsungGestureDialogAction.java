package app.launcher;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import common.HomeKeyTracker;
import dralalio.launcher.R;
import dralalio.launcher.dialog.DialogActions;

public final class SamsungGestureDialogAction extends Lambda implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        // The argument must be a DialogActions, or the cast throws ClassCastException.
        DialogActions dialog = (DialogActions) obj;
        DialogActions.Defaults.setMessageDefault(dialog, TextHelper.setTitleAndGetText(dialog, R.string.samsung_recent_gesture_title, R.string.samsung_recent_gesture_description), false, false, 6);
        // The continuation is given the tracker stored at construction.
        DialogActions.Defaults.addEditTextDefault(dialog, dialog.getText(R.string.button_i_understand), null, false, false, false, new GestureCheckContinuation(this.host, null), 30);
        return Unit.INSTANCE;
    }

    public SamsungGestureDialogAction(HomeKeyTracker host) {
        super(1);
        this.host = host;
    }

    public final HomeKeyTracker host;
}
