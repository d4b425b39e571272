/*
 * Fills a dialog sheet for choosing the background color mode, using labels and state from the
 * captured WallpaperThemeManager, then appends a toggle for the black-as-dark option.
 */
package app.launcher;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import dralalio.launcher.R;
import dralalio.launcher.dialog.DialogSheet;

public final class DialogPopulator extends Lambda<Unit> implements Function1<DialogSheet<Integer>, Unit> {
    /**
     * Id of the row dropped once all rows have been added.
     */
    public final int $itemId;
    public final WallpaperThemeManager $this_apply;

    public DialogPopulator(int i, WallpaperThemeManager wallpaperThemeManager) {
        super(1);
        this.$this_apply = wallpaperThemeManager;
        this.$itemId = i;
    }

    @Override
    public final Unit invoke(DialogSheet<Integer> dialogSheet) {
        dialogSheet.setTitle(dialogSheet.getString(R.string.pref_background_color_mode));
        WallpaperThemeManager wallpaperThemeManager = this.$this_apply;
        // Rows are added in the fixed order 0, 3, 2, 1. Row 3 uses its own string and is added
        // only when SdkLevels.atLeastApi29 is set; the others take their labels from
        // getDarkBackgroundLabel with the same id.
        DialogSheet.DialogSheetDefaults.addRow$default(dialogSheet, 0, wallpaperThemeManager.getDarkBackgroundLabel(0), null, null, null, false, 60);
        if (SdkLevels.atLeastApi29) {
            DialogSheet.DialogSheetDefaults.addRow$default(dialogSheet, 3, dialogSheet.getString(R.string.background_color_hybrid), null, null, null, false, 60);
        }
        DialogSheet.DialogSheetDefaults.addRow$default(dialogSheet, 2, wallpaperThemeManager.getDarkBackgroundLabel(2), null, null, null, false, 60);
        DialogSheet.DialogSheetDefaults.addRow$default(dialogSheet, 1, wallpaperThemeManager.getDarkBackgroundLabel(1), null, null, null, false, 60);
        // Runs after every row exists, so the row whose id equals $itemId is dropped from the list
        // just built; for example, passing 2 leaves rows 0, 3 (API 29+) and 1.
        dialogSheet.removeItem(this.$itemId);
        // The action item uses id -1, apart from the row ids, and receives the current
        // isUseBlackAsDark value.
        DialogSheet.DialogSheetDefaults.addItemWithAction$default(dialogSheet, -1, dialogSheet.getString(R.string.pref_use_black_as_dark_theme), dialogSheet.getString(R.string.pref_use_black_as_dark_theme_summary), null, null, wallpaperThemeManager.isUseBlackAsDark(), 24);
        return Unit.INSTANCE;
    }
}
