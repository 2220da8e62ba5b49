/*
 * Holds one record as a mutable, Java-serializable value: statuses and dates are kept as plain
 * strings, and only source is an Int.
 */
package cn.com.elromex.base.bean

import java.io.Serializable

/**
 * All twenty-one properties are non-null with no defaults, so every value must be supplied when
 * constructing it.
 */
data class Record(
    var id: String,
    var compactTheme: String,
    var userId: String,
    var initiatorName: String,
    var signName: String,
    var compactBelongedStatusDesc: String,
    var compactBelongedStatus: String,
    var compactStatus: String,
    var signDeadline: String,
    var compactStartDate: String,
    var compactEndDate: String,
    var gmtCreate: String,
    var validityEndDate: String,
    var packagePath: String,
    var compactStep: String,
    var signStatus: String,
    var compactRefuseDate: String,
    var compactRevocationDate: String,
    var source: Int,
    var refuseSignRemake: String,
    var revocationRemake: String,
) : Serializable
