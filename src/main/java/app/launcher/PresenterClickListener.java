/*
 * Starts the purchase flow through the PurchaseScreen's purchaseHelper on every tap, whichever
 * view was clicked.
 */
package app.launcher;

import android.view.View;

public final class PresenterClickListener implements View.OnClickListener {

    public final PurchaseScreen owner;
	
    @Override
    public final void onClick(View view) {
        owner.purchaseHelper.start();
    }

	public PresenterClickListener(PurchaseScreen owner) {
		super();
		this.owner = owner;
	}

}
