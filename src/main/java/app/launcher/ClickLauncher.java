/*
 * Handles a click by cancelling any job held in the shared save-job reference and launching a new
 * save coroutine, built from the holder, options and activity, in the activity's error-reporting
 * context. The new job is stored back so the next click can cancel it.
 */
package app.launcher;

import android.view.View;

import dralalio.launcher.ui.HomeActivity;

public final class ClickLauncher implements View.OnClickListener {
    public final HomeActivity $activity;
    public final MutableRef $holder;
    public final LauncherOptions $options;
    public final MutableRef $saveJob;

    /**
     * The first reference becomes the save job and the second becomes the holder.
     */
    public ClickLauncher(MutableRef objectRef, HomeActivity homeActivity, MutableRef objectRef2, LauncherOptions launcherOptions) {
        this.$saveJob = objectRef;
        this.$activity = homeActivity;
        this.$holder = objectRef2;
        this.$options = launcherOptions;
    }

    @Override
    public final void onClick(View view) {
        // Cancel the previous job before starting a new one.
        JobHandle job = (JobHandle) this.$saveJob.element;
        if (job != null) {
            job.cancel(null);
        }
        MutableRef objectRef = this.$saveJob;
        objectRef.element = CoroutineBuilders.launch(ErrorReporter.contextFor(this.$activity), null, new SaveCoroutine(this.$holder, this.$options, this.$activity, null), 3);
    }
}
