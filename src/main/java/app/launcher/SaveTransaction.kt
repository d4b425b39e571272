/*
 * Writes one transaction row inside an explicit database transaction. It then starts a stats flush
 * in the app-wide scope without waiting for it to finish.
 */
package app.launcher

import android.database.SQLException
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

suspend fun saveTransaction(input: Long, input2: Int?, input3: StatsStore): Unit = coroutineScope {
    val transaction = Transaction(
        id = 1,
        pkgName = input.toString(),
        desc = input2,
        ctime = System.currentTimeMillis(),
        mtime = input3.clock.now(),
        flag = 0
    )
    val dao = input3.database.dao()
    // An SQLException is logged and not rethrown. endTransaction always runs, and it commits only
    // if setTransactionSuccessful was reached.
    try {
        dao.beginTransaction()
        dao.insert(transaction)
        dao.setTransactionSuccessful()
    } catch (e: SQLException) {
        ErrorLog.log(e)
    } finally {
        dao.endTransaction()
    }
    input3.appScope.launch { app.launcher.flushStats(input3) }
}
