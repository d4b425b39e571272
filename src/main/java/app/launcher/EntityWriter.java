/*
 * Base for statements that write one kind of entity. Each operation acquires a statement binder,
 * lets the subclass bind the entity's values, executes the statement, then releases the binder.
 * Subclasses supply only bind.
 */
package app.launcher;

import java.util.Collection;
import java.util.Iterator;

public abstract class EntityWriter extends CachedLoader {
    // Both constructor variants delegate to the same super constructor
    public EntityWriter(final ShortcutDatabase shortcutDatabase, final int variant) {
        super(shortcutDatabase);
    }

    public final void delete(final Object entity) {
        final StatementBinder acquire = this.acquire();
        try {
            this.bind(acquire, entity);
            acquire.executeUpdateDelete();
        }
        finally {
            // The release sits in finally, so the binder is still returned when bind or execute
            // throws.
            this.releaseIfCurrent(acquire);
        }
    }

    public final long insertAndReturnId(final Object entity) {
        final StatementBinder acquire = this.acquire();
        try {
            this.bind(acquire, entity);
            return acquire.executeInsert();
        }
        finally {
            this.releaseIfCurrent(acquire);
        }
    }

    public final void insert(final Object entity) {
        final StatementBinder acquire = this.acquire();
        try {
            this.bind(acquire, entity);
            acquire.executeInsert();
        }
        finally {
            this.releaseIfCurrent(acquire);
        }
    }

    /**
     * One acquired statement serves every element and is rebound before each insert. An empty
     * collection executes nothing, and an exception midway stops the loop but still releases the
     * binder.
     */
    public final void insertAll(final Collection collection) {
        final StatementBinder acquire = this.acquire();
        try {
            final Iterator iterator = collection.iterator();
            while (iterator.hasNext()) {
                this.bind(acquire, iterator.next());
                acquire.executeInsert();
            }
        }
        finally {
            this.releaseIfCurrent(acquire);
        }
    }

    public abstract void bind(StatementBinder statement, Object entity);
}
