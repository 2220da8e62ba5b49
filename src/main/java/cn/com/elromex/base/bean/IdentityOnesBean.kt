package cn.com.elromex.base.bean

/**
 * 自动识别的签署方信息
 */
class IdentityOnesBean(var identityOnes: MutableList<IdentityOneBean>)
