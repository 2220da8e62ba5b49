package cn.com.elromex.base.bean

/**
 * 首页菜单选项实体类
 */
class MenuBean(var icon: Int, var desc: String, var status: Int) {

}
