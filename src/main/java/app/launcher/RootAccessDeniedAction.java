/*
 * Singleton one-argument lambda that fills in a dialog for denied root access. It sets a message
 * chosen by TextHelper.resolve from two strings, adds an element labelled with the help text,
 * clears the cancel handler and returns Unit.
 */
package app.launcher;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

import dralalio.launcher.R;
import dralalio.launcher.dialog.DialogActions;

public final class RootAccessDeniedAction extends Lambda<Object> implements Transformer<Object, Object> {
  public static final RootAccessDeniedAction INSTANCE = new RootAccessDeniedAction();

  @Override
  public Object invoke(Object o) {
    DialogActions actions = (DialogActions) o;
    DialogActions.DialogDefaultsKt.setMessageDefault(actions,
        TextHelper.resolve(actions,
            R.string.root_access_denied,
            R.string.root_access_denied_lock_screen_text),
        false,
        false,
        6);
    DialogActions.DialogDefaultsKt.addEditTextDefault(actions,
        actions.getText(R.string.button_help),
        null,
        false,
        false,
        false,
        new ButtonCallback(null),
        30);
    actions.setOnCancel(null);
    return Unit.INSTANCE;
  }

  public RootAccessDeniedAction() {
    // Passes 1, the lambda's arity, to match the single parameter of invoke.
    super(1);
  }
}
