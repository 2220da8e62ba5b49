/*
 * Mutable holder of compact details plus lists of accessory codes and file ids, all required.
 */
package cn.com.elromex.base.bean

class ComBaseInfoBean (var compactAccessoryCodeList: List<CompactAccessoryCode>, var compactFileIdList: List<CompactFileId>, var compactId:String, var compactTheme:String, var operationType:String, var remake:String, var signDeadline:String, var validityEndDate:String, var validityStartDate:String)
