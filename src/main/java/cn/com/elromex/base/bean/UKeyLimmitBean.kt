package cn.com.elromex.base.bean

import java.math.BigDecimal

/**
 * description:电子密钥额度的Bean类
 */
data class UKeyLimmitBean(var id: Int, var time: Int, var money: BigDecimal, var isSelected: Boolean = false)
