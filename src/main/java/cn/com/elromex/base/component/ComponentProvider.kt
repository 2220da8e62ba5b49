package cn.com.elromex.base.component

import cn.com.elromex.base.IyinApiService

/**
 * @Description: 提供全局Component
 */
interface ComponentProvider {

    /**
     * The shared component handed out by providers is typed as IyinApiService.
     */
    val component: IyinApiService

}
