/*
 * Declares a single inject method that takes a CompanyManualActivity.
 */
package cn.com.elromex.ui.verified.di

import cn.com.elromex.ui.verified.CompanyManualActivity

interface CompanyManualActivityListener {
    fun inject(companyManualActivity: CompanyManualActivity)
}
