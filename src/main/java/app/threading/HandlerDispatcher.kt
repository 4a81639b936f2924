/*
 * Abstract CoroutineDispatcher base that HandlerContext extends. It adds no members.
 */
package app.threading

import kotlinx.coroutines.CoroutineDispatcher

abstract class HandlerDispatcher : CoroutineDispatcher()
