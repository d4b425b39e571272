/*
 * Builds the contents of an error dialog for a caught exception. It sets a title, then formats a
 * report from the exception trace, a fixed string, the device model, the OS version, a UTC
 * timestamp and an analytics session id. It may put an auto-upload note before the report, and it
 * adds an okay button. It is a one-argument lambda: invoke receives the dialog builder and returns
 * Unit.
 */
package app.launcher;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;

import dralalio.launcher.R;
import dralalio.launcher.dialog.DialogActions;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

public final class CrashReportAction extends Lambda implements Transformer {
	public final String message;
	public final ReportEnvironment environment;
	public final Exception exception;

	@Override
	public final Object invoke(Object receiver) {
		Integer message;
		DialogActions add = (DialogActions) receiver;
		// With no message supplied, the title falls back to a generic error string.
		if (this.message != null) {
			add.setTitle(this.message);
		} else {
			add.setTitle(add.getText(R.string.error_something_went_wrong));
		}
		ReportEnvironment environment = this.environment;
		environment.getClass();
		CrashLogger.INSTANCE.getClass();
		Object[] args = new Object[6];
		StringBuilder builder = new StringBuilder();
		// appendReport writes the exception into the builder, and the builder itself becomes the
		// first format argument.
		CrashLogger.appendReport(this.exception, builder);
		args[0] = builder;
		args[1] = "1.9.5";
		DeviceInfo.Companion.getClass();
		args[2] = DeviceInfo.current.getDeviceModel();
		args[3] = DeviceInfo.current.getOsVersion();
		long currentTimeMillis = System.currentTimeMillis();
		// The pattern puts a literal Z after the time and the zone is set to GMT, so the result is
		// UTC; for example, a time of 0 ms formats as 1970-01-01T00:00:00Z.
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
		format.setTimeZone(TimeZone.getTimeZone("GMT"));
		args[4] = format.format(Long.valueOf(currentTimeMillis));
		Analytics shared = environment.analytics;
		args[5] = shared.getSessionId();
		// The six entries in args fill the exception_message placeholders in index order.
		CharSequence text = environment.context.getString(R.string.exception_message, args);
		// This three-way check picks the note; in the middle branch the note stays null, so
		// neither a note nor the blank lines are added.
		if (shared.isAutoUploadEnabled()) {
			message = Integer.valueOf(R.string.error_auto_upload_enabled);
		} else if (shared.isAutoUploadDisabled()) {
			message = null;
		} else {
			message = Integer.valueOf(R.string.error_auto_upload_disabled);
		}
		SpannableStringBuilder builder2 = new SpannableStringBuilder();
		if (message != null) {
			builder2.append(environment.context.getText(message.intValue()));
			builder2.append("\n\n");
		}
		// On API 28 and later, the report is turned into a SpannableString and one monospace span
		// covers all of it, from 0 to its length; on older levels it stays plain text.
		if (SdkLevels.atLeastApi28) {
			text = SpannableString.valueOf(text);
			IconSet range = new IconSet(0, text.length());
			Fonts.init();
			SpannableString spannableString = (SpannableString) text;
			spannableString.setSpan(SpanFactory.create(Typeface.MONOSPACE), range.getStart(), range.getEnd(), 17);
		}
		// The report is appended after any note, so the note comes first, separated by a blank
		// line.
		builder2.append(text);
		DialogActions.DialogDefaultsKt.setMessageDefault(add, builder2, false, true, 2);
		DialogActions.DialogDefaultsKt.addEditTextDefault(add, add.getText(R.string.button_okay), null, false, false, false, null, 62);
		return Unit.INSTANCE;
	}

	public CrashReportAction(String message, ReportEnvironment environment, Exception exception) {
		super(1);
		this.message = message;
		this.environment = environment;
		this.exception = exception;
	}
}
