package app.launcher;

import android.view.MenuItem;
import android.view.View;

import android.view.SubMenu;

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

    public void onPrepareSubMenu(SubMenu subMenu) {
    }

    public abstract View onCreateActionView();

    public boolean overridesItemVisibility() {
        return true;
    }

    public boolean hasDefaultVisibility() {
        return false;
    }

    public void setVisibilityListener(VisibilityListener visibilityListener) {
    }

    public interface VisibilityListener {
    }
}
