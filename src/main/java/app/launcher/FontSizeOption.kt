package app.launcher

import android.content.Context
import dralalio.launcher.dialog.BaseDialogController

/** What the font picker sheet is built with (FontManager.showFontPicker): the context and the dialog payload. */
class FontSizeOption(val anchor: Context, val position: BaseDialogController.Payload)
