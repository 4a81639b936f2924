/*
 * Tests several pieces of the app under Robolectric: picking video sizes under a bound, routing
 * callbacks to their receivers, inserting rows through an adapter, and sending invalidations
 * between database clients. The invalidation test drives the stub binder only through raw Parcel
 * transactions, as a remote client would. Each test builds its own objects, so no state carries
 * from one test to the next.
 */
package app.invalidation

import android.database.DatabaseUtils
import android.database.sqlite.SQLiteDatabase
import android.os.Parcel
import androidx.room.`MultiInstanceInvalidationService$b`
import o1.StatementWrapper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import v5.FormatGroup
import v5.Request
import v5.RequestHolder
import v5.SelectionParameters
import v5.StreamFormat
import v5.StringPairReceiver
import v5.VideoTrackEntry

@RunWith(RobolectricTestRunner::class)
class InvalidationTest {
    @Test
    fun selectSizesWeighsEveryFormat() {
        val group = FormatGroup(StreamFormat(3840, 2160), StreamFormat(1920, 1080), StreamFormat(640, 360))
        // Each call builds a fresh loader and casts every result to VideoTrackEntry, so a result
        // of any other kind fails with ClassCastException; the support array 4, 3, 2 is expected
        // back unchanged and in order on formatSupport.
        fun select(width: Int, height: Int) = RadioListLoader(SelectionParameters(width, height, true), intArrayOf(0, 0))
            .selectSizes(1, group, intArrayOf(4, 3, 2)).map { it as VideoTrackEntry }
        val bounded = select(1280, 720)
        // With a 1280x720 bound, the test expects only the 3840x2160 format to be flagged over the
        // limit.
        assertEquals(listOf(false, true, true), bounded.map { it.isWithinLimit })
        assertEquals(listOf(4, 3, 2), bounded.map { it.formatSupport })
        assertEquals(listOf(true, true, true), select(Int.MAX_VALUE, Int.MAX_VALUE).map { it.isWithinLimit })
    }

    @Test
    fun callbacksReachTheirReceivers() {
        val got = mutableListOf<Any>()
        RadioListLoader("a", "b").onResult(StringPairReceiver { x, y -> got += x + y })
        val request = Request()
        val error = IllegalStateException()
        // Completion records the bare request and failure records a request-and-error pair, so the
        // final list shows which path each call took and in what order.
        val holder = RequestHolder(RequestHolder.Owner(object : RequestHolder.Listener {
            override fun onCompleted(request: Request) { got += request }
            override fun onFailed(request: Request, t: Throwable) { got.add(listOf(request, t)) }
        }))
        RadioListLoader(holder, request).onSuccess(null)
        RadioListLoader(holder, request).onFailure(error)
        assertEquals(listOf("ab", request, listOf(request, error)), got)
    }

    @Test
    fun insertsThroughOneSharedStatement() {
        // A null path gives an in-memory database, so each run starts with an empty table.
        val db = SQLiteDatabase.create(null)
        db.execSQL("CREATE TABLE t (name TEXT)")
        val adapter = object : InsertionAdapter<String?>(Database(db)) {
            override fun createQuery() = "INSERT INTO t (name) VALUES (?)"
            override fun bind(statement: StatementWrapper, entity: String?) = statement.delegate.bindString(1, entity)
        }
        listOf("a", "b", "c").forEach(adapter::insert)
        assertEquals(3, DatabaseUtils.queryNumEntries(db, "t"))
        assertThrows(IllegalArgumentException::class.java) { adapter.insert(null) }
        // After the failed bind, the lock flag must read false again, and the insert of "d" must
        // still succeed on the same shared statement.
        assertFalse(adapter.lock.get())
        adapter.insert("d")
        assertEquals(4, DatabaseUtils.queryNumEntries(db, "t"))
    }

    @Test
    fun invalidationReachesOtherClientsOfTheSameName() {
        val service = `MultiInstanceInvalidationService$b`()
        val got = mutableListOf<String>()
        fun client(tag: String) = object : MultiInstanceInvalidationCallback.Stub() {
            override fun onInvalidated(tables: Array<String>) { got += tag + tables.joinToString() }
        }
        fun call(code: Int, write: Parcel.() -> Unit) = Parcel.obtain().also { reply ->
            val data = Parcel.obtain()
            data.writeInterfaceToken("androidx.room.IMultiInstanceInvalidationService")
            data.write()
            service.transact(code, data, reply, 0)
            // The reply is rewound so that readException and readInt read from its start.
            reply.setDataPosition(0)
        }
        fun register(tag: String, name: String) =
            call(1) { writeStrongBinder(client(tag)); writeString(name) }.run { readException(); readInt() }
        val sender = register("sender", "db")
        register("peer", "db")
        register("other", "other")
        val gone = client("gone")
        // Ids are handed out in order: sender 1, peer 2, other 3, gone 4. Id 4 is removed again by
        // code 2.
        val goneId = call(1) { writeStrongBinder(gone); writeString("db") }.run { readException(); readInt() }
        call(2) { writeStrongBinder(gone); writeInt(goneId) }
        // A broadcast from id 1 under the name "db" reaches only id 2; id 3 has another name, and
        // id 4 no longer exists. joinToString's ", " gives "peert1, t2".
        call(3) { writeInt(sender); writeStringArray(arrayOf("t1", "t2")) }
        assertEquals(listOf("peert1, t2"), got)

        MultiInstanceInvalidationCallback.Stub.Proxy(client("proxied")).onInvalidated(arrayOf("t3"))
        assertEquals("proxiedt3", got.last())
    }
}
