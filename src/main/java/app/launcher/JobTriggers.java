/*
 * Builds a job content trigger for changes to the given URI, with the given flags.
 */
package app.launcher;

import android.app.job.JobInfo;
import android.net.Uri;

public final class JobTriggers {

    public static JobInfo.TriggerContentUri createContentUriTrigger(Uri uri, int flags) {
        return new JobInfo.TriggerContentUri(uri, flags);
    }
}
