/*
 * Four-argument callback that shows the end icon of the TextInputLayout given third only while the
 * second argument's text differs from the stored pattern.
 */
package app.launcher;

import kotlin.jvm.functions.Function4;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import dralalio.launcher.dialog.SimpleSheetDialog;

import com.google.android.material.textfield.TextInputLayout;

public final class TextInputValidator
        extends Lambda implements Function4 {
    public final String pattern;

    public TextInputValidator(String pattern) {
        super(4);
        this.pattern = pattern;
    }

    @Override
    public final Object invoke(
            Object obj, Object obj2, Object obj3, Object obj4) {
        SimpleSheetDialog simpleSheetDialog = (SimpleSheetDialog) obj;
        // A null text throws NullPointerException at the toString call below.
        CharSequence charSequence = (CharSequence) obj2;
        ((TextInputLayout) obj3).setEndIconVisible(!Equality.areEqual(charSequence.toString(), this.pattern));
        return Unit.INSTANCE;
    }
}
