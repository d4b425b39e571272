/*
 * Callback that receives a host, an item and an Android Context.
 */
package app.launcher;

import android.content.Context;

public interface ThreeArgAction {

    public void invoke(Host host, Item item, Context context);
}
