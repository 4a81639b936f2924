package app.invalidation;

/**
 * Subclasses only bind columns; insert takes care of acquiring and giving back the shared
 * statement.
 */
public abstract class InsertionAdapter<T> extends SharedStatement {

    /**
     * Creates an InsertionAdapter that can insert an entity of type T into the database.
     * @param database The database instance that this adapter will use.
     */
    public InsertionAdapter(Database database) {
        super(database);
    }

    /**
     * Binds the entity's columns to the statement parameters.
     *
     * @param statement The statement to bind items to.
     * @param entity The item that is being inserted.
     */
    public abstract void bind(o1.StatementWrapper statement, T entity);

    /**
     * Inserts values from the entity into the database.
     *
     * @param entity The entity to add to the database.
     */
    public final void insert(T entity) {
        o1.StatementWrapper statement = acquire();
        try {
            bind(statement, entity);
            // Runs only after bind has set every parameter for this entity.
            statement.delegate.executeInsert();
        } catch (Throwable e) {
            // On failure release runs before the rethrow, so the statement is handed back even
            // when bind or the insert fails.
            release(statement);
            throw e;
        }
        // Marks the shared statement as free again.
        if (statement == cachedStatement) {
            lock.set(false);
        }
    }
}
