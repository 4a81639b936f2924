// Stand-in for kotlinx.coroutines' internal Symbol (R8 name v5.hz0): a named marker object.
package v5

class hz0(val symbol: String, kind: Int)
