/*
 * Runs as a Kotlin suspend lambda that writes one feed's item updates through the feed manager's
 * store. invoke builds a fresh copy bound to the caller's continuation via create and runs its
 * body at once. The body rejects lists with repeated items, then passes the feed's two keys and
 * the list to updateItems.
 */
package app.launcher;

import android.database.SQLException;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class DatabaseUpdateJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FeedManager dao;
    public final Feed params;
    public final List<ItemInfo> updates;

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((DatabaseUpdateJob) (Object) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object paramObject) {
        // Rethrows if the coroutine was resumed with a failure result, so the update never runs
        // after a failed resume.
        ResultKt.throwOnFailure(paramObject);
        List<ItemInfo> list = updates;
        FeedManager dao = this.dao;
        Feed params = this.params;
        try {
            // every item may appear only once
            if (CollectionUtils.materialize(CollectionUtils.distinct(list)).size() != list.size()) {
                // Example: [a, b, a] has 2 distinct items against 3 entries, so this throws; it is
                // not a SQLException, so it escapes the catch below.
                throw new IllegalArgumentException("Failed requirement.".toString());
            }
            dao.store.updateItems(params.primaryKey, params.secondaryKey, list);
        } catch (SQLException e) {
            // Database errors are logged and swallowed, so the job still finishes with Unit.
            CrashLogger.logException(e);
        }
        return Unit.INSTANCE;
    }

    public DatabaseUpdateJob(List<? extends ItemInfo> list, FeedManager feedManager, Feed feed, Continuation<? super DatabaseUpdateJob> continuation) {
        super(2, (Continuation) continuation);
        this.updates = (List<ItemInfo>) list;
        this.dao = feedManager;
        this.params = feed;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        DatabaseUpdateJob databaseUpdateJob = new DatabaseUpdateJob(updates, dao, params, (Continuation) continuation);
        return (Continuation<Unit>) (Continuation) databaseUpdateJob;
    }
}
