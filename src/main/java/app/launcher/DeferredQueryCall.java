/*
 * Callable that defers a table query until it is called. It opens the task's database, refreshes
 * the table through DbHelper, then queries with the three stored strings.
 */
package app.launcher;

import java.util.concurrent.Callable;

public final class
DeferredQueryCall
	implements Callable {

	@Override
	public final Object
	call() {
		DatabaseTask task = dbTask;
		// Opening comes first, before the table field is read and queried.
		task.database.open();
		DatabaseTable table = dbTask.database.table;
		DbHelper.refresh(table);
		return table.query(first, second, third);
	}

	public final DatabaseTask dbTask;
	public final String first;
	public final String second;
	public final String third;

	public
	DeferredQueryCall(
		DatabaseTask dbTask, String first, String second, String third) {
		this.dbTask = dbTask;
		this.first = first;
		this.second = second;
		this.third = third;
	}
}
