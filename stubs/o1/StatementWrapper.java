// Stand-in for androidx.sqlite's FrameworkSQLiteStatement (obfuscated o1): a compiled SQLiteStatement.
package o1;

import android.database.sqlite.SQLiteStatement;

public final class StatementWrapper {
    public final SQLiteStatement delegate;

    public StatementWrapper(SQLiteStatement delegate) {
        this.delegate = delegate;
    }
}
