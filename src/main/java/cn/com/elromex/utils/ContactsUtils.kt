/*
 * Reads the contact at a picked URI and, if it has a phone number, looks up its phone rows. It
 * returns a two-slot array with the display name at index 0 and the number at index 1.
 */
package cn.com.elromex.utils

import android.app.Activity
import android.net.Uri
import android.provider.ContactsContract

object ContactsUtils {
    /**
     * 获取联系人信息，包括电话号码
     * @param uri 地址
     */
    fun getContactInfo(context: Activity, uri: Uri?): Array<String?> {
        // A null URI gives both slots null, as does a contact with no phone number.
        if (uri == null) {
            return arrayOfNulls(2)
        }
        //查询通讯录的收件人
        val contact = context.managedQuery(uri, null, null, null, null)
        contact.moveToFirst()

        val phoneNum = contact.getInt(contact
                .getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER))
        val contactInfoArr = arrayOfNulls<String>(2)
        if (phoneNum > 0) {//存在电话号码
            val contactRef = context.contentResolver
            val id = contact.getString(contact
                    .getColumnIndex(ContactsContract.Contacts._ID))//获取id
            // Phone rows are matched by CONTACT_ID, using the _ID read from the first row of the
            // picked contact.
            val phone = contactRef.query(
                    ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = " + id,
                    null, null)!!//得到收件人的电话号码
            try {
            if (phone.moveToFirst()) {
                // Each row overwrites both slots, so the last phone row's name and number are
                // returned.
                while (!phone.isAfterLast) {
                    contactInfoArr[1] = phone
                            .getString(phone
                                    .getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER))//电话号码
                    contactInfoArr[0] = phone
                            .getString(phone
                                    .getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME))//联系人名字
                    phone.moveToNext()
                }
                if (!phone.isClosed) phone.close()
            }
            } finally {
                // The isClosed check stops the cursor from being closed a second time after the
                // close inside the try.
                if (!phone.isClosed) phone.close()
            }
        }
        return contactInfoArr
    }
}
