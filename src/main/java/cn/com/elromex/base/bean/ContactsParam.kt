/*
 * Holds a contact's name, contact way and remark, all as mutable non-null strings.
 */
package cn.com.elromex.base.bean

class ContactsParam(
        var contactsName: String,
        var contactsWay: String,
        var remark: String
)
