/*
 * Immutable bundle of a dialog payload, the first button's info, widget-host options and a
 * favorites repository, passed to dialog code together.
 */
package app.launcher;

import dralalio.launcher.dialog.BaseDialogController;

public final class DialogConfig {
  public final ButtonInfo buttonOne;
  public final WidgetHost options;
  public final BaseDialogController.Payload payload;
  public final FavoritesRepository listener;

  public DialogConfig(BaseDialogController.Payload payload, ButtonInfo buttonOne, WidgetHost options, FavoritesRepository listener) {
    this.payload = payload;
    this.buttonOne = buttonOne;
    this.options = options;
    this.listener = listener;
  }
}
