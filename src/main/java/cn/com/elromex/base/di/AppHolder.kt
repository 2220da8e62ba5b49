/*
 * Hands out one MainApplication instance typed as MainApplication, Application or Context; each
 * getter returns that same object.
 */
package cn.com.elromex.base.di

import android.app.Application
import android.content.Context
import cn.com.elromex.app.MainApplication

class AppHolder(private val app: MainApplication) {
    fun getMainApplication(): MainApplication {
        return app
    }

    fun getApplication(): Application {
        return app
    }

    val context: Context
        get() = app
}
