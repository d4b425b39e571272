/*
 * Fills in a purchase error screen from the failure stored in the purchase state. The error sets
 * the title, the message and two buttons. Error type 2 gets a tappable link that opens the system
 * date settings. Any other error shows its stack trace, in a monospace font on API 28 and up. A
 * refund note is added when the purchase did not complete, and the retry and contact buttons get
 * click listeners built around this screen, with the contact listener also holding the exception.
 */
package app.launcher;

import android.content.Intent;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import app.launcher.purchase.BaseScreen;
import dralalio.launcher.R;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import dralalio.launcher.util.PvException;

public final class PurchaseFailedScreen extends BaseScreen {
	public final Navigator navigator;
	public final LoginSettings contactAction;
	public final Analytics retryAction;
	public final PurchaseFlow.PurchaseState purchaseState;

	@Override
	public final void showPurchaseFailed() {
		PvException exception = purchaseState.result.error;
		// A completed state picks purchase_failed as the title; any other state picks
		// purchase_not_completed and later gets the refund note appended.
		boolean isPurchaseComplete = exception.state.isCompleted();
		boolean isFullError = !isPurchaseComplete;
		int titleResId = isFullError ? R.string.purchase_not_completed : R.string.purchase_failed;
		// Stays 1 only on the error-type-2 path, whose message holds a clickable span; the other
		// path sets it to 0.
		int messageFlags = 1;
		SpannableStringBuilder messageBuilder = new SpannableStringBuilder();
		CharSequence errorType;
		if (exception.errorType == 2) {
			messageBuilder.append(context.getString(R.string.purchase_failed_time));
			messageBuilder.append(' ');
			// One-argument callback run with the tapped view: it opens the system date and time
			// settings through IntentLauncher and returns Unit.
			class CopyErrorToClipboardRequest extends Lambda implements Transformer {
				@Override
				public final Object invoke(Object obj) {
					View view = (View) obj;
					Intent intent = new Intent("android.settings.DATE_SETTINGS");
					IntentLauncher.launch(activity, intent, view);
					return Unit.INSTANCE;
				}

				CopyErrorToClipboardRequest() {
					super(1);
				}
			}

			CopyErrorToClipboardRequest clickRequest = new CopyErrorToClipboardRequest();
			CharSequence clickableText = activity.getText(R.string.analytics_request_open_clock_settings);
			ClickableSpanWrapper spanWrapper = new ClickableSpanWrapper(clickRequest);
			// Attaches the click span to the link text as it is appended.
			messageBuilder.append(clickableText, spanWrapper, 0);
		} else {
			messageBuilder.append(context.getString(R.string.purchase_failed_unknown));
			messageBuilder.append(' ');
			messageBuilder.append(context.getString(R.string.purchase_failed_contact_developer)).append('\n');
			messageBuilder.append('\n');

			StringBuilder stackTraceBuilder = new StringBuilder();
			errorType = stackTraceBuilder;
			// Writes the exception's stack trace into the builder, which is then appended after
			// the blank line above.
			CrashLogger.appendStackTrace(exception, stackTraceBuilder);

			if (SdkLevels.atLeastApi28) {
				SpannableString spannableString = SpannableString.valueOf(errorType);
				errorType = spannableString;
				// Spans from 0 to the trace length, so the monospace span covers every character.
				IconSet range = new IconSet(0, errorType.length());
                TypefaceCache.preload();
				spannableString.setSpan(TypefaceSpanFactory.createSpan(Typeface.MONOSPACE), range.getStart(), range.getEnd(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
			}
			messageBuilder.append(errorType);
			messageFlags = 0;
		}

		if (isFullError) {
			messageBuilder.append("\n\n").append(context.getString(R.string.purchase_not_completed_refund));
		}

		TextView titleView = this.titleView;
		titleView.setVisibility(View.VISIBLE);
		titleView.setText(context.getString(titleResId));

		TextView messageView = this.messageView;
		messageView.setVisibility(View.VISIBLE);

		// Only the clock message carries a clickable span
		if (messageFlags != 0) {
			messageView.setMovementMethod(LinkMovementMethod.getInstance());
			// LinkMovementMethod lets taps reach the ClickableSpan, and the SPANNABLE buffer type
			// keeps the spans in the view's text.
			messageView.setText(messageBuilder, TextView.BufferType.SPANNABLE);
		} else {
			messageView.setText(messageBuilder);
		}

		TextView retryButton = this.retryButton;
		retryButton.setVisibility(View.VISIBLE);
		retryButton.setText(context.getText(R.string.purchase_failed_button_retry));

		TextView contactButton = this.contactButton;
		contactButton.setVisibility(View.VISIBLE);
		contactButton.setText(context.getText(R.string.purchase_failed_button_contact));

		retryButton.setOnClickListener(new PresenterClickListener(this));
		contactButton.setOnClickListener(new SupportMailClickListener(this, exception));
	}

	public PurchaseFailedScreen(SheetHost sheetHost, PurchaseFlow.PurchaseState purchaseState, PurchaseRemoteConfig remoteConfig, Navigator navigator, Analytics retryAction, LoginSettings contactAction) {
		super(sheetHost, remoteConfig, 0, 0, null, null, false, 252);
		this.purchaseState = purchaseState;
		this.navigator = navigator;
		this.retryAction = retryAction;
		this.contactAction = contactAction;
	}
}
