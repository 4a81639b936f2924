/*
 * Hands out one cached compiled statement to a single holder at a time. Anyone who asks while it
 * is taken gets a freshly compiled statement. Only releasing the cached statement frees the cache.
 */
package app.invalidation;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class SharedStatement {
    public final AtomicBoolean lock = new AtomicBoolean(false);
    public final Database database;
    public o1.StatementWrapper cachedStatement;

    public SharedStatement(Database database) {
        this.database = database;
    }

    public abstract String createQuery();

    public o1.StatementWrapper acquire() {
        // compareAndSet lets just one caller claim the cache. Releasing the extra statement a
        // second caller gets leaves the lock set.
        if (lock.compareAndSet(false, true)) {
            // The query is compiled lazily, on the first claim.
            if (cachedStatement == null) {
                cachedStatement = database.compileStatement(createQuery());
            }
            return cachedStatement;
        }
        return database.compileStatement(createQuery());
    }

    public void release(o1.StatementWrapper statement) {
        if (statement == cachedStatement) {
            lock.set(false);
        }
    }
}
