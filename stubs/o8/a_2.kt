// Stand-in for kotlinx.coroutines' internal ArrayQueue (R8 name o8.a_2): elements a, head b, tail c.
package o8

class a_2<T> {
    @JvmField
    var a: Array<Any?> = arrayOfNulls(16)
    @JvmField
    var b = 0
    @JvmField
    var c = 0
}
