package app.launcher;

import java.util.List;

/**
 * The launcher model's current item lists, as the home screen reads them (HomeScreen.toggleHiddenApps
 * checks whether any app is hidden before it opens the hidden apps page).
 */
public interface LauncherState {
    /** The lists as they are now. */
    Items getItems();

    /** One state of the model's lists. */
    final class Items {
        /** The apps the user has hidden from the app list. */
        public final List<ItemInfo> hiddenApps;

        public Items(List<ItemInfo> hiddenApps) {
            this.hiddenApps = hiddenApps;
        }
    }
}
