/*
 * When it starts, the task schedules a StartupTaskRunnable built around itself on the owner's
 * scheduler.
 */
package app.launcher;

public final class StartupTask extends LocationCallbackStub {
    public final TaskHost owner;

    public StartupTask(TaskHost activity) {
        owner = activity;
    }

    @Override
    public final void onStart() {
        owner.scheduler.schedule(new StartupTaskRunnable(this));
    }
}
