/*
 * Declares a single inject method that takes a PersonManualActivity.
 */
package cn.com.elromex.ui.verified.di

import cn.com.elromex.ui.verified.PersonManualActivity

interface PersonManualActivityListener {
    fun inject(personManualActivity: PersonManualActivity)
}
