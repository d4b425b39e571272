/*
 * LiveData whose value comes from a database query callable. While active, the instance sits in
 * the registry's observer set, and each activation hands the refresh runnable to a database
 * executor. The atomic flags start as needsCompute true, isComputing false and invalidated false,
 * and are shared with the refresh and invalidation helpers, which receive this instance.
 */
package app.launcher;

import android.annotation.SuppressLint;

import androidx.lifecycle.LiveData;

import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

@SuppressLint("RestrictedApi")
public final class
QueryLiveData<T>
	extends LiveData<T> {

	public final AtomicBoolean needsCompute;
	public final AtomicBoolean isComputing;
	public final AtomicBoolean invalidated;
	public final ShortcutDatabase database;
	public final InvalidationRegistry registry;
	public final boolean isInTransaction;
	public final Callable<T> computeFunction;
	public final TableObserver observer;
	public final RefreshRunnable refreshRunnable;
	public final InvalidationObserver invalidationObserver;

	public
	QueryLiveData(
		ShortcutDatabase database, InvalidationRegistry registry,
		QueryCallable callable, String[] tableNames) {
		this.database = database;
		this.registry = registry;
		// Fixed to false here, so onActive always picks the query executor.
		this.isInTransaction = false;
		this.computeFunction = (Callable<T>)callable;
		// The observer gets the watched table names plus this instance, so it can reach back to
		// it.
		this.observer =
			new TableObserver(tableNames, this);
		this.needsCompute = new AtomicBoolean(true);
		this.isComputing = new AtomicBoolean(false);
		this.invalidated = new AtomicBoolean(false);
		this.refreshRunnable = new RefreshRunnable(0, this);
		this.invalidationObserver = new InvalidationObserver(this);
	}

	@Override
	public final void
	onActive() {
		super.onActive();
		((Set)registry.observers).add(this);
		Executor executor;
		if(isInTransaction) {
			executor = database.transactionExecutor;
			if(executor == null) {
				executor = null;
			}
		} else {
			executor = database.queryExecutor;
			if(executor == null) { executor = null; }
		}
		// Every activation schedules a refresh, so the value is fetched again each time observers
		// return.
		executor.execute(this.refreshRunnable);
	}

	@Override
	public final void
	onInactive() {
		super.onInactive();
		((Set)registry.observers).remove(this);
	}
}
