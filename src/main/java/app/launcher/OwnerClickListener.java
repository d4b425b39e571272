/*
 * Hides its ClickTarget on every tap. The clicked view itself is ignored.
 */
package app.launcher;

import android.view.View;

public final class OwnerClickListener implements View.OnClickListener {

    public final ClickTarget owner;
    
    @Override
    public final void onClick(View view) {
        owner.hide();
    }

	public OwnerClickListener(ClickTarget owner) {
		super();
		this.owner = owner;
	}

}
