/*
 * A preference click handler that forwards each click to its ProOffer's action, passing the
 * clicked row's view.
 */
package app.launcher;

import android.view.View;

import de.Maxr1998.modernpreferences.PreferencesAdapter;

public final class ProClickListener implements BasePreference.ClickHandler {
    public final BillingManager.ProOffer offer;

    public ProClickListener(BillingManager.ProOffer offer) {
        this.offer = offer;
    }

    @Override
    public final void onClick(PreferencesAdapter.ViewHolder viewHolder) {
        // The row's itemView is the view handed to the offer action.
        View view = viewHolder.itemView;
        this.offer.action.invoke(view);
    }
}
