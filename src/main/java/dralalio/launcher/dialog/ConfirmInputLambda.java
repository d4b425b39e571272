package dralalio.launcher.dialog;

import android.widget.EditText;

import app.launcher.Action;
import kotlin.jvm.internal.Lambda;
import app.launcher.SuspendFunction3;
import kotlin.Unit;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Zero-argument action that passes the captured sheet, input container and text field to the
 * callback.
 */
public final class ConfirmInputLambda extends Lambda implements Action {
    public final SuspendFunction3<SimpleSheetDialog, TextInputLayout, EditText, Boolean> $callback;
    public final TextInputLayout $container;
    public final EditText $input;
    public final SimpleSheetDialog $sheet;

    @Override
    public final Object invoke() {
        // The callback's Boolean result is discarded; this action always returns Unit.
        this.$callback.invoke(this.$sheet, this.$container, this.$input);
        return Unit.INSTANCE;
    }

    public ConfirmInputLambda(SuspendFunction3<? super SimpleSheetDialog, ? super TextInputLayout, ? super EditText, Boolean> suspendFunction3, SimpleSheetDialog simpleSheetDialog, TextInputLayout textInputLayout, EditText editText) {
        // Arity 0 matches the argument-free invoke.
        super(0);
        this.$callback = (SuspendFunction3<SimpleSheetDialog, TextInputLayout, EditText, Boolean>) suspendFunction3;
        this.$sheet = simpleSheetDialog;
        this.$container = textInputLayout;
        this.$input = editText;
    }
}
