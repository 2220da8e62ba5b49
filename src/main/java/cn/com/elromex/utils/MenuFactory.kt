/*
 * Builds the action menu list for a status code, choosing a fixed set and order of MenuBean
 * entries for each known code and returning an empty list for any other code. Each call makes a
 * new list, but each MenuBean is a single shared instance placed in every list that uses it.
 */
package cn.com.elromex.utils

import cn.com.elromex.R
import cn.com.elromex.base.bean.MenuBean

object MenuFactory {

    /**
     * signMenu and completeMenu share the icon and the integer 0 and differ only in their label.
     */
    private val signMenu = MenuBean(R.drawable.ic_menu_sign, "签署", 0)
    private val completeMenu = MenuBean(R.drawable.ic_menu_sign, "完善", 0)
    private val rejectMenu = MenuBean(R.drawable.ic_menu_reject, "拒签", 1)
    private val downloadMenu = MenuBean(R.drawable.ic_menu_download, "下载", 2)
    private val deleteMenu = MenuBean(R.drawable.ic_delecte, "删除", 3)
    private val urgeMenu = MenuBean(R.drawable.ic_menu_urge, "催签", 4)
    private val rejectReasonMenu = MenuBean(R.drawable.ic_menu_reject_reason, "拒签原因", 5)
    private val revokeReasonMenu = MenuBean(R.drawable.ic_revorke_reason, "撤销原因", 6)
    private val moreMenu = MenuBean(R.drawable.ic_menu_more, "更多", 7)
    private val continueMenu = MenuBean(R.drawable.ic_menu_continue,"继续",8)

    /**
     * Matching is by exact string, so "062" is its own case and not "06". "06" and "08" give the
     * same menus, as do "07" and "062", and moreMenu is last in every non-empty list.
     */
    fun getMenusForStatus(status: String): List<MenuBean> {
        val menus = ArrayList<MenuBean>()
        when (status) {
            "01" -> {
                menus.add(continueMenu)
                menus.add(deleteMenu)
                menus.add(moreMenu)
            }
            "02" -> {
                menus.add(deleteMenu)
                menus.add(revokeReasonMenu)
                menus.add(moreMenu)
            }
            "03" -> {
                menus.add(downloadMenu)
                menus.add(deleteMenu)
                menus.add(rejectReasonMenu)
                menus.add(moreMenu)
            }
            "04" -> {
                menus.add(downloadMenu)
                menus.add(moreMenu)
            }
            "05" -> {
                menus.add(deleteMenu)
                menus.add(moreMenu)
            }
            "06" -> {
                menus.add(signMenu)
                menus.add(moreMenu)
            }
            "07" -> {
                menus.add(urgeMenu)
                menus.add(moreMenu)
            }
            "08" -> {
                menus.add(signMenu)
                menus.add(moreMenu)
            }
            "10" -> {
                menus.add(completeMenu)
                menus.add(moreMenu)
            }
            "11" -> {
                menus.add(moreMenu)
            }
            "062" -> {
                menus.add(urgeMenu)
                menus.add(moreMenu)
            }
        }
        return menus
    }

}
