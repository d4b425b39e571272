/*
 * Callbacks for a menu: one when an item is selected, one when an item changes, both receiving the
 * parent.
 */
package app.launcher;

import android.view.MenuItem;

public interface MenuItemListener {

    void onMenuItemSelected(androidx.appcompat.view.menu.P1diOMfZa630J parent, MenuItem item);

    void onMenuItemChanged(androidx.appcompat.view.menu.P1diOMfZa630J parent,
            androidx.appcompat.view.menu.EOaNiEF9kammSS9i9xyHsUBIi item);
}
