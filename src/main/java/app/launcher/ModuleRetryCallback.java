/*
 * Callback for a module-completed notification. On error it releases the pending task from the
 * service connection, logs the error code and calls notifyModuleCompleted again with one retry
 * fewer.
 */
package app.launcher;

import android.os.Bundle;

public final class ModuleRetryCallback extends ServiceCallback {
    public final ModuleService owner;
    public final int moduleId;
    public final String moduleName;
    public final int retriesLeft;

    @Override
    public void onError(Bundle executeErrorBundle) {
        owner.serviceConnection.releaseTask(taskSource);

        int errorCode = executeErrorBundle.getInt("error_code");
        ModuleService.logger.log("onError(%d), retrying notifyModuleCompleted...", Integer.valueOf(errorCode));

        // With retriesLeft = 2, an error retries with 1, then with 0, and the next error stops, so
        // there are at most two retries.
        if (retriesLeft > 0)
            owner.notifyModuleCompleted(moduleId, retriesLeft - 1, moduleName);
    }

    public ModuleRetryCallback(ModuleService owner, CompletionSource eventListener, int moduleId, String moduleName, int retriesLeft) {
        super(owner, eventListener);
        this.owner = owner;
        this.moduleId = moduleId;
        this.moduleName = moduleName;
        this.retriesLeft = retriesLeft;
    }
}
