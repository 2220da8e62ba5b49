package logger.core

import timber.log.Timber

/**
 * The app's debug log, through Timber (the planted tree decides what is kept).
 */
object AppLogger {
    fun log(message: String) {
        Timber.d(message)
    }
}
