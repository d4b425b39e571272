package app.launcher;

import android.content.Context;

/** What the crash dialog (CrashReportAction) reads its texts and the analytics state from. */
public final class ReportEnvironment {
    public final Context context;
    public final Analytics analytics;

    public ReportEnvironment(Context context, Analytics analytics) {
        this.context = context;
        this.analytics = analytics;
    }
}
