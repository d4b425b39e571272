/*
 * Fills a dialog sheet with the app-integrations settings: it sets the title and adds two items,
 * one a toggle whose state comes from the owner's integration object, the other wired to a click
 * handler built on the sheet. It runs as a one-argument Kotlin function called with the sheet and
 * returns Unit.
 */
package app.launcher;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import dralalio.launcher.R;
import dralalio.launcher.dialog.DialogSheet;

public final class IntegrationPrefsInitializer extends Lambda implements Transformer {
    public final NotificationState owner;

    @Override
    public final Object invoke(Object item) {
        DialogSheet dialogSheet = (DialogSheet)item;
        dialogSheet.setTitle(dialogSheet.getString(R.string.pref_app_integrations));
        NotificationState owner = this.owner;
        // Read once so the toggle handler and the item's checked state start from the same value.
        boolean isEnabled = owner.sesameIntegration.isIntegrated();
        dialogSheet.addItemWithAction("KEY_SESAME", dialogSheet.getString(R.string.pref_sesame_integration), dialogSheet.getString(R.string.pref_sesame_integration_summary), dialogSheet.getSectionAt(R.drawable.ic_sesame_24dp), new SesameIntegrationToggle(owner, isEnabled), isEnabled);
        String key = "KEY_KLWP";
        DialogSheet.Defaults.addItemWithHandlerDefaults(dialogSheet, key, dialogSheet.getString(R.string.klwp_integration), dialogSheet.getString(R.string.klwp_integration_summary), dialogSheet.getSectionAt(R.drawable.ic_klwp_24dp), new KlwpHelpClickHandler(dialogSheet), 32);
        return Unit.INSTANCE;
    }

    public IntegrationPrefsInitializer(NotificationState owner) {
        super(1);
        this.owner = owner;
    }
}
