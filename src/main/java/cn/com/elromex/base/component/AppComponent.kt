/*
 * Contract exposing a Context and binding the MainApplication instance to implementers.
 */
package cn.com.elromex.base.component

import android.content.Context
import cn.com.elromex.app.MainApplication

interface AppComponent {

    val context: Context

    fun bindApplication(application: MainApplication)

}
