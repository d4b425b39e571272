/*
 * A shared one-argument function that, given a SupportSQLiteDatabase, deletes Feed rows with type
 * 0 and id 9 whose item_type is not 0, then returns Unit.
 */
package app.launcher;

import androidx.sqlite.db.SupportSQLiteDatabase;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
public final class DeleteFeedMigration extends Lambda implements Transformer {
    public static final DeleteFeedMigration INSTANCE = new DeleteFeedMigration();

    public DeleteFeedMigration() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        ((SupportSQLiteDatabase) obj).execSQL("DELETE FROM Feed WHERE type = 0 AND id = 9 AND item_type != 0");
        return Unit.INSTANCE;
    }
}
