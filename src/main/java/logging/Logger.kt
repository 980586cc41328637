/*
 * Wraps Timber in static-callable methods through @JvmStatic, so Java code can call
 * Logger.info(...) directly. debug and log do the same thing, and report logs at error level with
 * no format arguments.
 */
package logging

import timber.log.Timber

/**
 * The app's logger: every call hands on to Timber.
 */
object Logger {

    @JvmStatic fun debug(message: String, vararg args: Any?) = Timber.d(message, *args)

    @JvmStatic fun log(message: String, vararg args: Any?) = Timber.d(message, *args)

    @JvmStatic fun info(message: String, vararg args: Any?) = Timber.i(message, *args)

    @JvmStatic fun warn(message: String, vararg args: Any?) = Timber.w(message, *args)

    /**
     * The Throwable overloads pass the exception first, which is Timber's parameter order.
     */
    @JvmStatic fun warn(message: String, t: Throwable) = Timber.w(t, message)

    @JvmStatic fun error(message: String, vararg args: Any?) = Timber.e(message, *args)

    @JvmStatic fun error(message: String, t: Throwable) = Timber.e(t, message)

    @JvmStatic fun error(t: Throwable, message: String) = Timber.e(t, message)

    @JvmStatic fun error(t: Throwable) = Timber.e(t)

    @JvmStatic fun report(message: String) = Timber.e(message)
}
