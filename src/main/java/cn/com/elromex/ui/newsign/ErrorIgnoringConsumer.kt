package cn.com.elromex.ui.newsign

import io.reactivex.functions.Consumer

/**
 * Error handler for the camera permission request. Errors give no user feedback.
 */
internal object ErrorIgnoringConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable?) {
        // Permission request errors are ignored.
    }
}
