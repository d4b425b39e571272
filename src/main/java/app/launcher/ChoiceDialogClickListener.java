/*
 * Dialog click listener that ignores which button or item was clicked and always calls
 * TY6ad7s4Iw4iVWYNTHdnNdCP9wH4D on the held AbstractChoiceDialogPreference.
 */
package app.launcher;

import android.content.DialogInterface;

import de.Maxr1998.modernpreferences.preferences.choice.AbstractChoiceDialogPreference;

public final class ChoiceDialogClickListener implements DialogInterface.OnClickListener {

    public final AbstractChoiceDialogPreference preference;

    public ChoiceDialogClickListener(final AbstractChoiceDialogPreference preference) {
        super();
        this.preference = preference;
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int which) {
        this.preference.TY6ad7s4Iw4iVWYNTHdnNdCP9wH4D();
    }
}
