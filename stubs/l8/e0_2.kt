// Stand-in for kotlinx.coroutines' internal DispatchedTask (R8 name l8.e0_2): a task the event loop runs.
package l8

abstract class e0_2<T> : Runnable
