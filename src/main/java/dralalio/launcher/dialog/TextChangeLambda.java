/*
 * Adapts a four-argument text action into a one-argument function. It binds a sheet, its text
 * input layout and its edit text, and takes only the changed text when it is called.
 */
package dralalio.launcher.dialog;

import kotlin.jvm.functions.Function4;
import android.widget.EditText;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import com.google.android.material.textfield.TextInputLayout;

public final class TextChangeLambda extends Lambda implements Function1 {
    public final Function4<SimpleSheetDialog, CharSequence, TextInputLayout, EditText, Unit> $action;
    public final TextInputLayout $container;
    public final EditText $input;
    public final SimpleSheetDialog $sheet;

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a CharSequence; anything else fails the cast with a
        // ClassCastException before the action runs. The action then gets the sheet, the text, the
        // layout and the edit text, in that order.
        CharSequence charSequence = (CharSequence) obj;
        this.$action.invoke(this.$sheet, charSequence, this.$container, this.$input);
        return Unit.INSTANCE;
    }

    public TextChangeLambda(Function4<? super SimpleSheetDialog, ? super CharSequence, ? super TextInputLayout, ? super EditText, Unit> quintFunction, SimpleSheetDialog simpleSheetDialog, TextInputLayout textInputLayout, EditText editText) {
        super(1);
        this.$action = (Function4<SimpleSheetDialog, CharSequence, TextInputLayout, EditText, Unit>) quintFunction;
        this.$sheet = simpleSheetDialog;
        this.$container = textInputLayout;
        this.$input = editText;
    }
}
