package cn.com.elromex.base.bean

/**
 * 修改头像
 */
class HeadImgBean(var base64: String)
