/*
 * Holds an address as proId/proName, cityId/cityName and disId/disName pairs, plus detailed and
 * full address text; every field is a non-null var.
 */
package cn.com.elromex.base.bean

data class DeliveryAddress(
        var accountId: String,
        var addressType: Int,
        var cityId: String,
        var cityName: String,
        var detailedAddress: String,
        var disId: String,
        var disName: String,
        var fullAddress: String,
        var gmtCreate: String,
        var gmtModified: String,
        var id: String,
        var postcode: String,
        var proId: String,
        var proName: String
)
