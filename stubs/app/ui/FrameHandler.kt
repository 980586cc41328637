// Stand-in for kotlinx-coroutines-android's Handler dispatcher, whose handler the copy in app/ui reads
// (private in the library): dispatches by posting to the Handler, delays through DispatchRunnable.
package app.ui

import android.os.Handler
import android.os.Looper
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.DisposableHandle
import kotlin.coroutines.CoroutineContext

class FrameHandler private constructor(@JvmField val handler: Handler, private val invokeImmediately: Boolean) :
    BaseHandler() {

    constructor(handler: Handler) : this(handler, false)

    override val immediate: FrameHandler by lazy { if (invokeImmediately) this else FrameHandler(handler, true) }

    override fun isDispatchNeeded(context: CoroutineContext): Boolean =
        !invokeImmediately || Looper.myLooper() != handler.looper

    override fun dispatch(context: CoroutineContext, block: Runnable) {
        // Here and in invokeOnTimeout a false post result is ignored; the library's Handler
        // dispatcher then cancels the context's job and runs the block on Dispatchers.IO.
        handler.post(block)
    }

    override fun scheduleResumeAfterDelay(timeMillis: Long, continuation: CancellableContinuation<Unit>) {
        val block = DispatchRunnable(continuation, this)
        if (handler.postDelayed(block, timeMillis.coerceAtMost(Long.MAX_VALUE / 2))) {
            @Suppress("UNCHECKED_CAST")
            continuation.invokeOnCancellation(CancelRemoveCallback(this, block) as (Throwable?) -> Unit)
        } else {
            continuation.cancel(null)
        }
    }

    override fun invokeOnTimeout(timeMillis: Long, block: Runnable, context: CoroutineContext): DisposableHandle {
        handler.postDelayed(block, timeMillis.coerceAtMost(Long.MAX_VALUE / 2))
        return DisposableHandle { handler.removeCallbacks(block) }
    }
}
