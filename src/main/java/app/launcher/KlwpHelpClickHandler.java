/*
 * Kotlin one-argument lambda used as a click handler. It starts an ACTION_VIEW intent for a fixed
 * help-article web address through IntentLauncher.startActivity, passing the sheet's supplied
 * string and the clicked view, then returns Unit.
 */
package app.launcher;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import dralalio.launcher.dialog.DialogSheet;

public final class
KlwpHelpClickHandler
	extends Lambda
	implements Transformer {

	public final DialogSheet<String> stringSupplier;

	@Override
	public final Object
	invoke(Object obj) {
		View view = (View)obj;
		IntentLauncher.startActivity(
			stringSupplier.get(),
			new Intent(
				Intent.ACTION_VIEW,
				Uri.parse(
					"https://help.vendor.example/article/" +
					"59-klwp-integration")),
			view);
		return Unit.INSTANCE;
	}

	public
	KlwpHelpClickHandler(DialogSheet<String> stringSupplier) {
		// Arity 1 matches the single View argument that invoke takes.
		super(1);

		this.stringSupplier = stringSupplier;
	}
}
