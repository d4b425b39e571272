/*
 * Handles a click on a preference row in a PreferencesAdapter. A PreferenceGroup goes to the
 * adapter's group listener when one is set. Otherwise the group is pushed onto the adapter's stack
 * and I6UqJqSWUpU is called. Any other preference runs its own handleClick and then its optional
 * click handler, and both receive the same item.
 */
package app.launcher;

import android.view.View;

import de.Maxr1998.modernpreferences.PreferencesAdapter;

public final class PreferenceClickListener implements android.view.View.OnClickListener {
   public final ActionPreference preference;
   public final PreferencesAdapter adapter;
   public final PreferencesAdapter.Q0w3pWbbDUgkJ item;

   public PreferenceClickListener(ActionPreference preference, PreferencesAdapter adapter, PreferencesAdapter.Q0w3pWbbDUgkJ item) {
       this.preference = preference;
       this.adapter = adapter;
       this.item = item;
   }

   @Override
   public final void onClick(View view) {
      LazyCache cache = PreferencesAdapter.zxkTmNN5b3rIAAX;
      if (this.preference instanceof PreferenceGroup) {
         PreferenceGroup group = (PreferenceGroup) this.preference;
         PreferencesAdapter.rUvlM2aLTDx listener = this.adapter.GMyhK8HTJ4iJhmxufP;
         if (listener != null) {
            listener.RUFhn871Yf1Lwly(group);
         } else {
            // No listener handles the group, so open it as a new screen
            this.adapter.auDhEVEPZ5lWQS7PdlkGWzM().attachedAdapter = null;
            this.adapter.zANB8pcnlhgUNxH.push(group);
            this.adapter.I6UqJqSWUpU();
            this.adapter.auDhEVEPZ5lWQS7PdlkGWzM().attachedAdapter = this.adapter;
         }

      } else {
         // handleClick runs first, so the click handler sees any state it has changed.
         this.preference.handleClick(this.item);
         ActionPreference.ClickHandler clickHandler = this.preference.clickHandler;
         if (clickHandler != null) {
            clickHandler.onClick(this.item);
         }

      }
   }
}
