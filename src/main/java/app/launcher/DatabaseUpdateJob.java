package app.launcher;

import android.database.SQLException;

import java.util.List;

import app.launcher.d35gdLrb1ICvmKUrGEqZQwO;
import kotlin.Unit;
import app.launcher.fkbAeDmxnlaj4ZQtml6AZ;
import app.launcher.gdYwr2qeb5M0EyPjRawVF1;
import app.launcher.skS5W9ELOgnRyNaXJdDrZr3o;

/**
 * Coroutine body that writes a batch of item updates for one feed in a single store call.
 */
public final class DatabaseUpdateJob extends gdYwr2qeb5M0EyPjRawVF1 implements skS5W9ELOgnRyNaXJdDrZr3o {
    public final FeedManager dao;
    public final Feed params;
    public final List<ItemInfo> updates;

    @Override
    public final Object pVrIv0ld58W66lDrOK25ioSukX1(Object coroutineScope, Object continuation) {
        // Builds a fresh job bound to the given continuation and runs it straight away with the
        // unit value.
        return ((DatabaseUpdateJob) (Object) xunBwlF8cmAKIyabeCeNlTsi2(coroutineScope, (d35gdLrb1ICvmKUrGEqZQwO) continuation)).t0tmxalmPMrSoofIrgKg(Unit.INSTANCE);
    }

    @Override
    public final Object t0tmxalmPMrSoofIrgKg(Object paramObject) {
        // Checks the resumed value before doing any work.
        fkbAeDmxnlaj4ZQtml6AZ.PbuvrwFtmn7aC33OzRJF32fkEayv(paramObject);
        List<ItemInfo> list = updates;
        FeedManager dao = this.dao;
        Feed params = this.params;
        try {
            // every item may appear only once
            if (CollectionUtils.materialize(CollectionUtils.distinct(list)).size() != list.size()) {
                throw new IllegalArgumentException("Failed requirement.".toString());
            }
            // The feed's primary and secondary keys select which rows the update applies to.
            dao.store.updateItems(params.primaryKey, params.secondaryKey, list);
        } catch (SQLException e) {
            CrashLogger.logException(e);
        }
        return Unit.INSTANCE;
    }

    public DatabaseUpdateJob(List<? extends ItemInfo> list, FeedManager feedManager, Feed feed, d35gdLrb1ICvmKUrGEqZQwO<? super DatabaseUpdateJob> continuation) {
        super(2, (d35gdLrb1ICvmKUrGEqZQwO) continuation);
        this.updates = (List<ItemInfo>) list;
        this.dao = feedManager;
        this.params = feed;
    }

    @Override
    public final d35gdLrb1ICvmKUrGEqZQwO<Unit> xunBwlF8cmAKIyabeCeNlTsi2(Object obj, d35gdLrb1ICvmKUrGEqZQwO<?> continuation) {
        DatabaseUpdateJob databaseUpdateJob = new DatabaseUpdateJob(updates, dao, params, (d35gdLrb1ICvmKUrGEqZQwO) continuation);
        return (d35gdLrb1ICvmKUrGEqZQwO<Unit>) (d35gdLrb1ICvmKUrGEqZQwO) databaseUpdateJob;
    }
}
