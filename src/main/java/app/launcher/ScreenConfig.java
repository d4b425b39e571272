/*
 * Bundles seven collaborators for a screen, from a dialog payload to an IconPackManager, into one
 * immutable object; the constructor stores each argument unchanged.
 */
package app.launcher;

public final class ScreenConfig {

    public final dralalio.launcher.dialog.BaseDialogController.Payload payload;

    public final ViewLayout layout;

    /**
     * Typed AlarmScheduler2; as with colors, fonts, animations and dimens, go by the declared
     * type, not the name.
     */
    public final AlarmScheduler2 theme;

    public final ItemDecorator colors;

    public final ViewHolderFactory fonts;

    public final ClickEvent animations;

    public final IconPackManager dimens;

    public ScreenConfig(dralalio.launcher.dialog.BaseDialogController.Payload payload, ViewLayout layout, AlarmScheduler2 theme, ItemDecorator colors, ViewHolderFactory fonts, ClickEvent animations, IconPackManager dimens) {
        this.payload = payload;
        this.layout = layout;
        this.theme = theme;
        this.colors = colors;
        this.fonts = fonts;
        this.animations = animations;
        this.dimens = dimens;
    }
}
