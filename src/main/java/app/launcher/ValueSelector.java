package app.launcher;

public final class ValueSelector {

    public final ConfigStore configStore;

    public ValueSelector(ConfigStore configStore) {
        this.configStore = configStore;
    }

    /**
     * Large-screen devices pick between watch and tv, others between tablet and mobile, with
     * isDark choosing the second of each pair. Example: large and dark returns tv.
     */
    public final int selectValue(int tablet, int mobile, int watch, int tv) {
        ConfigStore cs = this.configStore;

        int value;
        if (cs.isLarge()) {
            value = cs.isDark() ? tv : watch;
        } else {
            value = cs.isDark() ? mobile : tablet;
        }
        return value;
    }

    public final SettingsInfo getInfo() {
        return configStore.getPreferenceInfo();
    }

    /**
     * Returns tablet only when the store reports a large screen.
     */
    public final int pickAlternate(int mobile, int tablet) {
       return configStore.isLarge() ? tablet : mobile;
    }
}
