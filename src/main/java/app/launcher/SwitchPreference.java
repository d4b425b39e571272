/*
 * A checkable preference, keyed by the given string, that differs from its parent only by using
 * the switch widget layout.
 */
package app.launcher;

import dralalio.launcher.R;

public final class SwitchPreference extends CheckablePreference {
   public SwitchPreference(String key) {
      super(key);
   }

   @Override
   public final int getLayoutResource() {
      return R.layout.map_preference_widget_switch;
   }
}
