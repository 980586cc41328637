package logging

import timber.log.Timber

/**
 * The app's logger. Its callers reach it as Logger2.logger, .log, .instance, .INSTANCE, .DEFAULT, .LOGGER
 * (Java) or through the companion (Kotlin); every call hands on to Timber.
 */
open class Logger2 {

    fun debug(message: String, vararg args: Any?) = Timber.d(message, *args)

    fun log(message: String, vararg args: Any?) = Timber.d(message, *args)

    fun info(message: String, vararg args: Any?) = Timber.i(message, *args)

    fun warn(message: String, vararg args: Any?) = Timber.w(message, *args)

    fun warn(message: String, t: Throwable) = Timber.w(t, message)

    fun error(message: String, vararg args: Any?) = Timber.e(message, *args)

    fun error(message: String, t: Throwable) = Timber.e(t, message)

    fun error(t: Throwable, message: String) = Timber.e(t, message)

    fun error(t: Throwable) = Timber.e(t)

    fun report(message: String) = Timber.e(message)

    companion object : Logger2() {
        @JvmField val logger: Companion = this
        @JvmField val log: Companion = this
        @JvmField val instance: Companion = this
        @JvmField val INSTANCE: Companion = this
        @JvmField val DEFAULT: Companion = this
        @JvmField val LOGGER: Companion = this
    }
}
