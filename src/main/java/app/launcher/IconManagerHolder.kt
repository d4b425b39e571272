package app.launcher

import androidx.sqlite.db.SimpleSQLiteQuery
import dralalio.launcher.savesystem.Database

/**
 * Reads the stored row of a home-page widget (the Widget table, by its host id) with the display
 * mode an older install stored for its stack (1: the stack fills the screen).
 */
class IconManagerHolder(private val database: Database) {

    class StackRecord(val widgetId: Int, val mode: Int)

    /**
     * The row of the widget [widgetId]; null when none is stored or the row carries no mode (the
     * current Widget table has no mode column). Throws android.database.SQLException when the query fails.
     */
    fun loadItem(widgetId: Int): StackRecord? {
        database.query(SimpleSQLiteQuery("SELECT * FROM Widget WHERE widget_id = ? LIMIT 1", arrayOf<Any>(widgetId))).use { cursor ->
            if (!cursor.moveToFirst()) return null
            val modeIndex = cursor.getColumnIndex("mode")
            if (modeIndex < 0) return null
            return StackRecord(widgetId, cursor.getInt(modeIndex))
        }
    }
}
