/*
 * Turns exceptions into log text for the crash reporter, and shows short error toasts.
 * logException builds a chain of messages with appendException, adds the stack frames, and passes
 * the text to CrashReporter. logAndReport does the same, then also records the exception object
 * itself.
 */
package app.launcher;

import kotlin.jvm.internal.Reflection;
import android.content.Context;
import android.widget.Toast;

import dralalio.launcher.R;

public final class CrashLogger
{
    public static final CrashLogger INSTANCE = new CrashLogger();

    public static void logException(Exception e)
    {
        var builder = new StringBuilder("Logging exception: ");
        appendException(e, builder);
        // The stack frames follow the message chain on a new line, joined by newlines.
        builder.append('\n').append(ArrayUtils.join(e.getStackTrace(), "\n", null, 62));
        CrashReporter.INSTANCE.log(builder.toString());
    }

    public static void logAndReport(Exception e)
    {
        logException(e);
        // An Exception thrown while recording is caught and logged, so it does not reach the
        // caller.
        try
        {
            CrashReporter.INSTANCE.recordError(e);
        }
        catch(Exception ex)
        {
            CrashReporter.INSTANCE.log("logging exception failed: " + ex.getMessage());
        }
    }

    public static void appendException(Exception e, StringBuilder builder)
    {
        // Only the exact RuntimeException class, not a subclass, is written as its bare message;
        // any other class is written as Name(message). A null message becomes "w/o msg", so an
        // IllegalStateException with no message gives IllegalStateException(w/o msg).
        if(Reflection.getOrCreateKotlinClass(e.getClass()).equals(Reflection.getOrCreateKotlinClass(RuntimeException.class)))
        {
            var msg = e.getMessage();
            builder.append(msg != null ? msg : "w/o msg");
        }
        else
        {
            builder.append(e.getClass().getSimpleName()).append('(');
            var msg = e.getMessage();
            builder.append(msg != null ? msg : "w/o msg").append(')');
        }

        // Causes are appended recursively, each after "; Cause: ". A cause that is an Error rather
        // than an Exception ends the chain at that point.
        var cause = e.getCause();
        if(cause instanceof Exception)
        {
            builder.append("; Cause: ");
            appendException((Exception)cause, builder);
        }
    }

    /** Appends {@code e}'s stack trace, causes included, as the platform prints it. */
    public static void appendStackTrace(Exception e, StringBuilder builder)
    {
        java.io.StringWriter writer = new java.io.StringWriter();
        e.printStackTrace(new java.io.PrintWriter(writer));
        builder.append(writer);
    }

    /** The report part of the crash dialog (CrashReportAction): the stack trace, as appendStackTrace gives it. */
    public static void appendReport(Exception e, StringBuilder builder)
    {
        appendStackTrace(e, builder);
    }

    public static void showAppNotAvailableToast(Context context)
    {
        // Both toasts use the short duration and take their text from the given context's string
        // resources.
        Toast.makeText(context, context.getString(R.string.error_app_not_available), Toast.LENGTH_SHORT).show();
    }

    public static void showUnknownErrorToast(Context context)
    {
        Toast.makeText(context, context.getString(R.string.error_unknown), Toast.LENGTH_SHORT).show();
    }
}
