package app.launcher;

public final class ValueSelector {

    public final ColorScheme host;

    public ValueSelector(ColorScheme host) {
        this.host = host;
    }

    /**
     * With black as dark the third or fourth value is picked, otherwise the first or second, with
     * dark text choosing the second of each pair. Example: black and dark text returns tv.
     */
    public final int pickWithText(int tablet, int mobile, int watch, int tv) {
        ColorScheme cs = this.host;

        int value;
        if (cs.isUseBlackAsDark()) {
            value = cs.isDarkText() ? tv : watch;
        } else {
            value = cs.isDarkText() ? mobile : tablet;
        }
        return value;
    }

    public final WallpaperPalette currentColors() {
        return host.getWallpaperColors();
    }

    /**
     * Returns tablet (the black variant) only when black is used as dark.
     */
    public final int pick(int mobile, int tablet) {
       return host.isUseBlackAsDark() ? tablet : mobile;
    }
}
