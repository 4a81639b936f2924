/*
 * Wraps a SQLiteDatabase so that each compiled SQL statement comes back inside an
 * o1.StatementWrapper.
 */
package app.invalidation;

import android.database.sqlite.SQLiteDatabase;

public class Database {
    private final SQLiteDatabase database;

    public Database(SQLiteDatabase database) {
        this.database = database;
    }

    public o1.StatementWrapper compileStatement(String sql) {
        // Each call compiles the statement anew; SharedStatement adds the reuse.
        return new o1.StatementWrapper(database.compileStatement(sql));
    }
}
