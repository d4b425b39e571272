package app.launcher

import kotlin.Unit
import android.content.Context
import androidx.room.Room
import dralalio.launcher.savesystem.Database

internal class DatabaseOpener(private val context: Context) {

    /**
     * Each ReceiverCallback pairs a start and end schema version with its migration, covering 40
     * through 54; a version outside that chain has no path registered here.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun open(): DatabaseHolder {
        val contextHolder = ContextHolder(context)

        // Includes a downgrade path from version 48 back to 47.
        val database = Room.databaseBuilder(context, Database::class.java, "DataBase")
            .addMigrations(
                // The steps below are out until their migrations exist: their SQL is not in the tree, so a
                // database at one of those versions fails to open instead of being migrated.
                // ContextHolder.ReceiverCallback(40, 41, Migration40To41),
                // ContextHolder.ReceiverCallback(41, 42, Migration41To42),
                ContextHolder.ReceiverCallback(42, 43, UserColumnMigration(contextHolder) as Transformer<Any?, Unit>),
                // ContextHolder.ReceiverCallback(43, 44, Migration43To44),
                // ContextHolder.ReceiverCallback(44, 45, Migration44To45),
                ContextHolder.ReceiverCallback(45, 46, WidgetAlignmentMigration.INSTANCE as Transformer<Any?, Unit>),
                // ContextHolder.ReceiverCallback(46, 47, Migration46To47),
                // ContextHolder.ReceiverCallback(47, 48, Migration47To48),
                // ContextHolder.ReceiverCallback(48, 47, Migration48To47),
                // ContextHolder.ReceiverCallback(48, 49, Migration48To49),
                // ContextHolder.ReceiverCallback(49, 50, Migration49To50),
                // ContextHolder.ReceiverCallback(50, 51, Migration50To51),
                // ContextHolder.ReceiverCallback(51, 52, Migration51To52),
                // ContextHolder.ReceiverCallback(52, 53, Migration52To53),
                // ContextHolder.ReceiverCallback(53, 54, Migration53To54),
            )
            .build()

        // Room opens the file lazily, so migrations run on first access, not inside this method.
        val databaseHolder = DatabaseHolder(database)
        return databaseHolder
    }
}
