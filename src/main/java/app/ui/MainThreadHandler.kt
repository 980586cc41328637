/*
 * Creates asynchronous Android handlers, whose messages are not held back by synchronization
 * barriers, and keeps one for the main looper. createHandler calls createAsync on API 28 and later
 * and the hidden three-argument constructor before that, both through reflection.
 */
package app.ui

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import java.lang.reflect.Constructor

object MainThreadHandler {

    /**
     * runCatching leaves handler null if creation or wrapping fails.
     */
    private val handler = runCatching { FrameHandler(createHandler(Looper.getMainLooper())) }.getOrNull()

    @Volatile
    private var choreographer: Choreographer? = null

    @JvmStatic
    fun createHandler(looper: Looper): Handler {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val method = Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
            return method.invoke(null, looper) as Handler
        }

        // Async handler constructor is hidden before API 28, fall back to a plain handler if it is missing
        val constructor: Constructor<Handler>
        constructor = try {
            Handler::class.java.getDeclaredConstructor(
                Looper::class.java,
                Handler.Callback::class.java,
                Boolean::class.javaPrimitiveType
            )
        } catch (e: NoSuchMethodException) {
            return Handler(looper)
        }
        // The true flag makes the handler asynchronous; the callback is null.
        return constructor.newInstance(looper, null, true)
    }
}
