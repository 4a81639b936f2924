package app.threading

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import java.lang.reflect.Constructor

@Volatile
private var choreographer: Choreographer? = null

/**
 * Null when creating the main-looper handler or its HandlerContext throws, so users must cope with
 * no dispatcher.
 */
internal val MainThreadHandler: HandlerDispatcher? = runCatching { HandlerContext(
    createHandler(Looper.getMainLooper(), true),
    null,
    false
) }.getOrNull()

/**
 * Creates a handler for [looper]. When [async] is set, an asynchronous handler is made through
 * Handler.createAsync on API 28+, otherwise through the (Looper, Callback, boolean) constructor
 * looked up by reflection; a plain handler is the fallback.
 */
fun createHandler(looper: Looper, async: Boolean): Handler {
    if (async) {
        if (Build.VERSION.SDK_INT >= 28) {
            return Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
                .invoke(null, looper) as Handler
        }
        // If the three-argument constructor is absent, the handler returned is a plain,
        // non-asynchronous one.
        val constructor: Constructor<Handler> = try {
            Handler::class.java.getDeclaredConstructor(
                Looper::class.java,
                Handler.Callback::class.java,
                Boolean::class.javaPrimitiveType
            )
        } catch (e: NoSuchMethodException) {
            return Handler(looper)
        }
        // The callback stays null; the trailing true is the async flag.
        return constructor.newInstance(looper, null, true)
    }
    return Handler(looper)
}
