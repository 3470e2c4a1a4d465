/*
 * Reads the device address book into a list of LocalContact entries, each holding a display name
 * and its phone numbers. readAll first asks for the contacts permission through PermissionUtils. A
 * dialog explains the request, or sends the user to app settings after a permanent refusal. Only
 * the granted callback queries the contacts table, and then the phone table for each contact keyed
 * by CONTACT_ID. Results go into a list created before the request and returned after request(),
 * so what the caller gets depends on whether onGranted has run by then.
 */
package cn.ralmevex.entranceguard.utils;

import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;

import androidx.annotation.NonNull;

import cn.ralmevex.entranceguard.base.entity.LocalContact;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.constant.PermissionConstants;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UtilsTransActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 读取本地通信录工具类
 *
 */
public class ContactUtil {

    /**
     * 通过上下文获取本地通信录实体表
     *
     * @param context 应用上下文
     * @return 通信录实体表
     */
    public static List<LocalContact> readAll(Context context) {

        // Final so the anonymous callbacks can add to it; this same object is returned, and it is
        // left empty when permission is refused or the contacts query throws before any row is
        // read.
        final List<LocalContact> localContactList = new ArrayList<>();

        PermissionUtils.permission(PermissionConstants.CONTACTS).rationale(new PermissionUtils.OnRationaleListener() {
            @Override
            public void rationale(UtilsTransActivity activity, final ShouldRequest shouldRequest) {
                // The rationale dialog cannot be dismissed by tapping outside it, and its only
                // button re-issues the system permission prompt through again(true).
                new MaterialDialog.Builder(context).canceledOnTouchOutside(false).title("提醒").content("启用通讯录的访问权限才能发现更好的好友哦").positiveText("知道了").onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        shouldRequest.again(true);
                    }
                }).show();

            }
        }).callback(new PermissionUtils.FullCallback() {
            @Override
            public void onGranted(List<String> permissionsGranted) {
                LogUtils.d("开始读取通讯录");

                Cursor localContacts = null;

                try {
                    // A null projection returns every column, and the null selection and sort
                    // order return all contacts in provider order.
                    localContacts = context.getContentResolver().query(
                            ContactsContract.Contacts.CONTENT_URI, null, null, null, null);
                    int nameColumnIndex = 0;
                    int idColumnIndex = 0;
                    // Column indexes are looked up only when rows exist; with zero rows the loop
                    // below never runs, so the default 0 is never read.
                    if (localContacts.getCount() > 0) {

                        //读取contacts数据表
                        idColumnIndex = localContacts.getColumnIndex(ContactsContract.Contacts._ID);//获取_ID在数据表中的位置
                        nameColumnIndex = localContacts.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME);//获取DISPLAY_NAME的位置

                    }

                    while (localContacts.moveToNext()) {

                        String contactID = localContacts.getString(idColumnIndex);
                        String name = localContacts.getString(nameColumnIndex);

                        LocalContact localContact = new LocalContact().setName(name);

                        // Each contact opens its own phone cursor, which the finally block closes
                        // even when reading it throws.
                        Cursor phones = null;
                        try {
                            // 读取<CONTACT_ID, PHONE_NUMBER>对应数据表
                            phones = context.getContentResolver()
                                    .query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                                            ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=" + contactID, null, null);

                            int phoneNumberColumnIndex = 0;

                            if (phones.getCount() > 0) {

                                phoneNumberColumnIndex = phones
                                        .getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);//获取PHONE_NUMBER在数据表中的位置

                            }

                            // A contact with no phone rows still gets an empty list and is added.
                            // If its phone query throws, the error is logged, the contact is left
                            // out, and the outer loop moves on to the next one.
                            List<String> phoneList = new ArrayList<>();
                            while (phones.moveToNext()) {

                                // Only dashes and spaces are removed, so "12-34 56" becomes
                                // "123456"; any other characters, such as a leading plus, are
                                // kept.
                                String phoneNumber = phones
                                        .getString(phoneNumberColumnIndex).replace("-", "").replace (" ", "");//读取PHONE_NUMBER，并且去除 - 和 空格

                                phoneList.add(phoneNumber);

                            }

                            localContact.setPhoneList(phoneList);

                            localContactList.add(localContact);

                        } catch (Exception e) {
                            LogUtils.e(e.toString());
                        } finally {
                            if (phones != null) {
                                phones.close();
                            }
                        }

                    }

                } catch (Exception e) {
                    LogUtils.e(e.toString());
                } finally {
                    if (localContacts != null) {
                        localContacts.close();
                    }
                }

            }

            @Override
            public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {

                // A plain refusal shows only a toast. Any permanent refusal shows a dialog
                // instead, whose positive button opens this app's system settings page, because
                // the system no longer prompts for that permission.
                if (!permissionsDenied.isEmpty() && permissionsDeniedForever.isEmpty()) {
                    ToastUtils.showShort("您已取消从通讯录中发现更多的好友");
                }

                if (!permissionsDeniedForever.isEmpty()) {
                    new MaterialDialog.Builder(context).canceledOnTouchOutside(false).title("提醒").content("启用通讯录的访问权限才能发现更好的好友哦").positiveText("去启用").onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            PermissionUtils.launchAppDetailsSettings();
                        }
                    }).negativeText("暂不启用").show();
                }

            }
        }).request();

        LogUtils.d("通讯录的内容为：" + localContactList);

        return localContactList;

    }

}
