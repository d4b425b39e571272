/*
 * Fills the DialogSheet passed as the single argument with a title, a header text and two items: a
 * contact entry and an uninstall entry, both bound to the stored record. It then clears the cancel
 * listener and returns Unit.
 */
package app.launcher;

import kotlin.Unit;
import dralalio.launcher.R;
import dralalio.launcher.dialog.DialogSheet;

public final class UninstallDialogAction extends FunctionBase implements Transformer {

	public final ComponentRecord item;

	public UninstallDialogAction(final ComponentRecord item) {

		super(1);

		this.item = item;
	}

	@Override
	public final Object invoke(Object obj1) {

		final DialogSheet dialogSheet = (DialogSheet)obj1;

		dialogSheet.setTitle(dialogSheet.getString(R.string.uninstall_launcher));

		DialogSheet dialogSheet2 = dialogSheet;

		CharSequence str2;
		CharSequence str1;
		ComponentRecord componentRecord1;

		dialogSheet2.setHeader(dialogSheet2.getString(R.string.uninstall_launcher_text), false);

		str1 = dialogSheet.getString(R.string.pref_contact_us);

		// The record is assigned inline here and reused for the uninstall item, so both actions
		// act on the same record, and both items pass 36 as the last argument.
		DialogSheet.ItemDefaults.addItem(dialogSheet2, 1, str1, null, dialogSheet.getDrawable(R.drawable.ic_mail),
				new ContactSupportAction(componentRecord1 = this.item, dialogSheet2), 36);
		str2 = dialogSheet.getString(R.string.app_options_uninstall);

		DialogSheet.ItemDefaults.addItem(dialogSheet2, 2, str2, null, dialogSheet.getDrawable(R.drawable.ic_delete_24dp),
				new UninstallAction(componentRecord1), 36);

		// Passing null removes any cancel listener that was set earlier.
		dialogSheet.setCancelListener(null);

		return Unit.INSTANCE;
	}
}
