/*
 * Sets up the DialogActions it is invoked with: the unknown-error title, the message given at
 * construction, and an entry labelled with the okay string through addEditTextDefault, then
 * returns Unit.
 */
package app.launcher;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import dralalio.launcher.R;
import dralalio.launcher.dialog.DialogActions;

public final class ErrorMessageDialogAction extends Lambda implements Transformer {

  public final CharSequence message;

  public ErrorMessageDialogAction(String message) {
    super(1);
    this.message = message;
  }

  @Override
  public final Object invoke(Object o) {
    DialogActions d = (DialogActions) o;
    d.setTitle(d.getText(R.string.error_unknown));
    DialogActions.Defaults.setMessageDefault(d, this.message, false, false, 6);
    DialogActions.Defaults.addEditTextDefault(
        d, d.getText(R.string.button_okay), null, false, false, false, null, 62);
    return Unit.INSTANCE;
  }
}
