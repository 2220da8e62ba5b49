package cn.com.elromex.base.bean

/**
 * 账户统计: the signings left in the account's packages.
 */
class IntegralBean(val signatureTotal: Int)
