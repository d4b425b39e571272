/*
 * Packs a three-argument callback together with a sheet, its text input layout and its edit text
 * into a no-argument function. The caller can then fire the callback later without holding those
 * three objects itself.
 */
package dralalio.launcher.dialog;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function0;
import android.widget.EditText;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import com.google.android.material.textfield.TextInputLayout;

public final class ConfirmInputLambda extends Lambda implements Function0 {
    public final Function3<SimpleSheetDialog, TextInputLayout, EditText, Boolean> $callback;
    public final TextInputLayout $container;
    public final EditText $input;
    public final SimpleSheetDialog $sheet;

    @Override
    public final Object invoke() {
        this.$callback.invoke(this.$sheet, this.$container, this.$input);
        return Unit.INSTANCE;
    }

    public ConfirmInputLambda(Function3<? super SimpleSheetDialog, ? super TextInputLayout, ? super EditText, Boolean> suspendFunction3, SimpleSheetDialog simpleSheetDialog, TextInputLayout textInputLayout, EditText editText) {
        super(0);
        this.$callback = (Function3<SimpleSheetDialog, TextInputLayout, EditText, Boolean>) suspendFunction3;
        this.$sheet = simpleSheetDialog;
        this.$container = textInputLayout;
        this.$input = editText;
    }
}
