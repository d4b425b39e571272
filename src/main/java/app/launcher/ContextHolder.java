/*
 * Wraps an Android Context and nests a Room Migration that takes its migration step as a
 * transformer applied to the database.
 */
package app.launcher;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import kotlin.Unit;
import android.content.Context;

public final class ContextHolder {
    public static final Companion Companion = new Companion();
    public final Context context;

    public static final class ReceiverCallback
            extends Migration {
        public final Transformer<SupportSQLiteDatabase, Unit> consumer;

        @SuppressWarnings("unchecked")
        public ReceiverCallback(int startVersion, int endVersion, Transformer<? super SupportSQLiteDatabase, Unit> transformer) {
            super(startVersion, endVersion);
            // The unchecked cast holds for calls: a transformer that accepts any supertype of
            // SupportSQLiteDatabase also accepts the database.
            this.consumer = (Transformer<SupportSQLiteDatabase, Unit>) transformer;
        }

        @Override
        public final void migrate(SupportSQLiteDatabase db) {
            // The Unit result is dropped, and exceptions from the transformer propagate out of
            // migrate.
            this.consumer.invoke(db);
        }
    }

    public static final class Companion {
    }

    public ContextHolder(Context context) {
        this.context = context;
    }
}
