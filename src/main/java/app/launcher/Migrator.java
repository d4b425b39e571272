package app.launcher;

import java.util.List;

/** Holds the item lists whose enabled items EnabledItemsCollector gathers: the favorites, then the others. */
public final class Migrator {
    public final Items settings;

    public Migrator(Items settings) {
        this.settings = settings;
    }

    /** The favorite apps (AppPackageInfo) and the other items (PreferenceItem). */
    public interface Items {
        List<?> getFavoriteItems();

        List<?> getOtherItems();
    }
}
