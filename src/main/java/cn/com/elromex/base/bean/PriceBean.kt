/*
 * Pairs an esealPrice, kept as BigDecimal for exact decimals, with an integer esealYear.
 */
package cn.com.elromex.base.bean

import java.math.BigDecimal

class PriceBean(val esealPrice: BigDecimal, val esealYear: Int)
