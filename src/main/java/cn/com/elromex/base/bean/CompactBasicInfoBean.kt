/*
 * Like ComBaseInfoBean minus operationType, but its lists hold CompactAccessoryBean and FileBean
 * entries.
 */
package cn.com.elromex.base.bean

class CompactBasicInfoBean (var compactAccessoryCodeList: List<CompactAccessoryBean>, var compactFileIdList: List<FileBean>, var compactId:String, var compactTheme:String, var remake:String, var signDeadline:String, var validityEndDate:String, var validityStartDate:String)
