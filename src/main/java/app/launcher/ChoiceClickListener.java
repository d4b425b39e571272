package app.launcher;

import android.view.View;

import com.google.android.material.chip.Chip;

import dralalio.launcher.notification.NotificationSettingsView;

/**
 * Click on a suggested reply chip: hands the chosen text to the settings view with the filter it
 * belongs to.
 */
public final class ChoiceClickListener implements View.OnClickListener {
    public final NotificationSettingsView settingsView;
    public final NotificationFilter filter;
    public final Chip chip;

    public ChoiceClickListener(NotificationSettingsView settingsView, NotificationFilter filter, Chip chip) {
        this.settingsView = settingsView;
        this.filter = filter;
        this.chip = chip;
    }

    @Override
    public void onClick(View view) {
        settingsView.matchesQuery(filter, (CharSequence) chip.getTag());
    }
}
