/*
 * Sends package change notifications on to database work. The constructor builds a queue whose
 * batches go to a shortcut sync task made from the shared components, then registers this object
 * with the app info lookup. onUpdate flushes the queue for every update type except UPSERT. It
 * then dispatches by the type's ordinal: 0 enqueues the packages, 1 starts a removal task, 2 an
 * insert task, 3 a merge task, and any other ordinal does nothing.
 */
package app.launcher;

import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CoroutineScope;

public final class DatabaseSyncHandler implements AppInfoLookup.PackageChangeCallback {
    public final AppComponents components;
    public final DeleteContext deleteContext;
    public final InsertContext insertContext;
    public final DatabaseBundle mergeContext;
    public final UpdateChannel<PackageUser> syncQueue;

    public DatabaseSyncHandler(AppComponents components, DeleteContext deleteContext, InsertContext insertContext, DatabaseBundle mergeContext, CoroutineScope taskScope, AppInfoLookup appInfoLookup) {
        this.components = components;
        this.deleteContext = deleteContext;
        this.insertContext = insertContext;
        this.mergeContext = mergeContext;
        // Handles each batch of packages taken from the queue.
        final class SyncBatchAction extends Lambda implements Function1 {
            public SyncBatchAction() {
                super(1);
            }

            @Override // kotlin.jvm.functions.Function1
            public final Object invoke(Object obj) {
                // The queue hands over a Set of packages, which is passed with the component
                // dependencies to the sync task.
                Set set = (Set) obj;
                AppComponents appComponents = DatabaseSyncHandler.this.components;
                // The task is only constructed; the instance is neither kept nor called here.
                new AppShortcutSyncTask(set, appComponents.appInfoLookup, appComponents.network, appComponents.logger, appComponents.database, appComponents.fileStorage, appComponents.analytics, appComponents.resourceLoader, appComponents.packageManager, appComponents.sharedPrefs);
                return Unit.INSTANCE;
            }
        }
        // The queue is assigned before the callback is registered, so an update that arrives right
        // after registration already finds it set.
        this.syncQueue = new UpdateChannel<>(taskScope, 0L, new SyncBatchAction());
        appInfoLookup.addPackageChangeCallback(this);
    }

    @Override // app.launcher.AppInfoLookup.PackageChangeCallback
    public final void onUpdate(Set<PackageUser> set, AppInfoLookup.PackageUpdateType packageUpdateType) {
        // For any other type, batches queued earlier are flushed before the removal, insert or
        // merge task below starts.
        if (packageUpdateType != AppInfoLookup.PackageUpdateType.UPSERT) {
            this.syncQueue.flush();
        }
        int ordinal = packageUpdateType.ordinal();
        if (ordinal != 0) {
            // Ordinal 1 drops out of this block and reaches the removal task below.
            if (ordinal != 1) {
                if (ordinal == 2) {
                    InsertContext insertContext = this.insertContext;
                    new PackageInsertTask(set, insertContext.scope, insertContext.settings, insertContext.database, insertContext.sessionStore);
                    return;
                } else if (ordinal != 3) {
                    return;
                } else {
                    DatabaseBundle databaseBundle = this.mergeContext;
                    new PackageMergeTask(set, databaseBundle.scope, databaseBundle.second, databaseBundle.database);
                    return;
                }
            }
            DeleteContext deleteContext = this.deleteContext;
            new PackageRemovalTask(set, deleteContext.scope, deleteContext.settings, deleteContext.database, deleteContext.sessionStore);
            return;
        }
        // Only ordinal 0 reaches here; its packages are batched through the queue instead of being
        // handled at once.
        this.syncQueue.send(set);
    }
}
