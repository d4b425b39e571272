/*
 * A three-argument function object whose third argument must be an EditText; it tags that field
 * for email autofill and returns Unit.
 */
package app.launcher;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import android.widget.EditText;

public final class EmailAutofillAction extends Lambda implements ThreeArgFunction {
  public static final EmailAutofillAction INSTANCE = new EmailAutofillAction();

  public EmailAutofillAction() {
    super(3);
  }

  @Override
  public final Object invoke(Object obj, Object cla, Object claView) {
    EditText editText = (EditText) claView;

    // setAutofillHints exists only from API 26.
    if (SdkLevels.atLeastApi26)
      editText.setAutofillHints("emailAddress");

    return Unit.INSTANCE;
  }
}
