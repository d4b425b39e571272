package app.launcher;

import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.view.menu.EOaNiEF9kammSS9i9xyHsUBIi$rUvlM2aLTDx;
import androidx.appcompat.view.menu.Vlzo1ZRRxrbXC8SHmg;

public abstract class MenuActionProvider {
    /**
     * @return Whether this provider has a submenu.
     */
    public boolean hasSubMenu() {
        return false;
    }

    /**
     * Check if the Submenu is currently shown or not.
     *
     * @return <code>true</code> if the submenu is shown on the screen, <code>false</code> otherwise.
     */
    public boolean isSubMenuVisible() {
        return false;
    }

    /**
     * Get an action view to be displayed in the ActionBar.
     *
     * @return View to be displayed in the ActionBar.
     */
    public View onCreateActionView(MenuItem forItem) {
        return onCreateActionView();
    }

    public void onPrepareSubMenu(Vlzo1ZRRxrbXC8SHmg subMenu) {
    }

    public abstract View onCreateActionView();

    public boolean overridesItemVisibility() {
        return true;
    }

    public boolean hasDefaultVisibility() {
        return false;
    }

    public void setVisibilityListener(EOaNiEF9kammSS9i9xyHsUBIi$rUvlM2aLTDx visibilityListener) {
    }

    public interface VisibilityListener {
    }
}
