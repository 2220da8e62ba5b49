/*
 * Fragment base whose only addition is emptying its own cache map when the view is destroyed.
 */
package cn.com.elromex.base.ui

import java.util.HashMap

abstract class BaseListFragment : BaseFragment() {

    private var cache: HashMap<Any, Any>? = null

    /**
     * 清空View所有缓存
     */
    fun clearViewCache() {
        cache?.let {
            it.clear()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }
}
