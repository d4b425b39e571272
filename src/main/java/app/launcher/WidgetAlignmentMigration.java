/*
 * Database migration step that shifts widget alignment codes down by one: 1 becomes 0 and 2
 * becomes 1.
 */
package app.launcher;

import androidx.sqlite.db.SupportSQLiteDatabase;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
public final class WidgetAlignmentMigration extends Lambda implements Transformer {

    public static final WidgetAlignmentMigration INSTANCE = new WidgetAlignmentMigration();

    public WidgetAlignmentMigration() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        SupportSQLiteDatabase db = (SupportSQLiteDatabase) o;
        // Order matters: if 2 were changed to 1 first, those rows would then be turned to 0 as
        // well. Rows already at 0 end up equal to former 1s.
        db.execSQL("UPDATE Widget SET alignment = 0 WHERE alignment = 1");
        db.execSQL("UPDATE Widget SET alignment = 1 WHERE alignment = 2");
        return Unit.INSTANCE;
    }
}
