/*
 * Holds the fields of a compact template basic info request: accessory, file and signatory lists
 * plus fifteen strings for ids, theme, signing and validity. It implements Serializable so the
 * whole object can be passed as one value.
 */
package cn.com.elromex.base.bean

import java.io.Serializable

data class CompactTemplateBasicInfoReq(
        var compactAccessoryCodeList: ArrayList<CompactAccessoryInfoReqDTO>,
        var compactFileIdList: ArrayList<CompactFileInfo>,
        var templateSignatories: ArrayList<TemplateSignatory>,
        var compactId: String,
        var compactTheme: String,
        var operationType: String = "",
        var orgId: String,
        var privateSystemAppId: String,
        var privateSystemNotifyUrl: String,
        var privateSystemUserId: String,
        var remake: String,
        var signDeadline: String,
        var signWay: String,
        var step: String,
        var templateId: String,
        var userId: String,
        var validityEndDate: String,
        var validityStartDate: String
) : Serializable {
    /**
     * No-arg constructor that sets each list to a new empty ArrayList and all fifteen strings to
     * "". An instance can then be created first and filled in through the var properties.
     */
    constructor() : this(arrayListOf(), arrayListOf(), arrayListOf(),
            "", "", "", "", "", "", "", "", "", "", "", "", "", "", "")
}
