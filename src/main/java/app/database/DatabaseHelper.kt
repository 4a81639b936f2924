/*
 * Opens or creates favorites.db at schema version 1, and creates the favourites table when the
 * file is first made.
 */
package app.database

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/**
 * The favourites table: one row per saved station.
 */
class DatabaseHelper(context: Context, factory: SQLiteDatabase.CursorFactory?) :
    SQLiteOpenHelper(context, "favorites.db", factory, 1) {

    override fun onCreate(db: SQLiteDatabase) {
        // Every column is TEXT and there is no key or unique constraint, so the same station can
        // be stored twice.
        db.execSQL("CREATE TABLE tableName (itemName TEXT, radioId TEXT, logo TEXT, streamUrl TEXT, genre TEXT)")
    }

    /**
     * An upgrade leaves the database as it is.
     */
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}
}
