/*
 * Reads and writes the device call log and contacts through the platform ContentResolver. A new
 * contact is created by one batch that inserts a raw contact and then a name row and a phone row
 * that back-reference it. The call-log readers sort CallLog.Calls by date, newest first, and read
 * only the first row. getLastCallLog also saves that newest call's type and duration in shared
 * preferences through SpUtils. Static methods use either a passed Context or App.getAppContext(),
 * and results come back as CallLogBean, PhoneDto or UserRecordBean objects.
 */
package com.ixvomex.dianxiaogua.util;

import android.content.ContentProviderOperation;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CallLog;
import android.provider.ContactsContract;

import com.ixvomex.dianxiaogua.app.App;
import com.ixvomex.dianxiaogua.bean.mbean.CallLogBean;
import com.ixvomex.dianxiaogua.bean.mbean.PhoneDto;
import com.ixvomex.dianxiaogua.bean.mbean.UserRecordBean;
import com.ixvomex.dianxiaogua.constant.Constant;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * 手机通话录操作类
 */

public class CallLogContactUtil {

    private static final String TAG = "getRecordUtil";
    /**
     * Raw column names used as the projection in getPhoneContacts; in a phone data row, "data1"
     * holds the number itself.
     */
    public static final String DATA_COLUMN = "data1";
    public static final String DISPLAY_NAME_COLUMN = "display_name";
    private static Uri callLogUri = CallLog.Calls.CONTENT_URI;
    /**
     * Columns read by getLastCallLog and getLastCallDuration; both look columns up by name with
     * getColumnIndex, so the order here does not matter.
     */
    private static String callLogProjection[] = new String[]{
            CallLog.Calls.CACHED_NAME,
            CallLog.Calls.NUMBER,
            CallLog.Calls.DATE,
            CallLog.Calls.DURATION,
            CallLog.Calls.TYPE,
            CallLog.Calls.DATE
    };
    // 得到手机通讯录联系人信息
    public final static Uri phoneContactUri = ContactsContract.CommonDataKinds.Phone.CONTENT_URI;
    private static String lastName;
    private static String lastNumber;
    private static String lastTime;
    private static int lastType;
    private static int lastCount;

    /**
     * 添加到联系人
     */
    public void addContact(String name, String phone) {
        // Any exception thrown while building or applying the batch, such as a missing contacts
        // permission, skips the success toast and shows the failure toast instead.
        try {
            ArrayList<ContentProviderOperation> operationArrayList = new ArrayList<>();
            //后续数据行引用的原始联系人插入位置
            int rawContactInsertIndex = operationArrayList.size();

            // The raw contact is inserted with a null account name, so it is not tied to any
            // account; it must stay first, because the data rows point back to batch index 0.
            operationArrayList.add(ContentProviderOperation.
                    newInsert(ContactsContract.RawContacts.CONTENT_URI)
                    .withValue(ContactsContract.RawContacts.ACCOUNT_NAME, null)
                    .build());
            // withValueBackReference fills RAW_CONTACT_ID with the id produced by operation
            // rawContactInsertIndex (0 here, since the list was empty), so name and phone join the
            // new raw contact.
            operationArrayList.add(ContentProviderOperation.newInsert(
                    ContactsContract.Data.CONTENT_URI)
                    .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID,
                            rawContactInsertIndex)
                    .withValue(ContactsContract.Data.MIMETYPE,
                            ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE)//名字
                    .withValue(ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME,
                            name).build());
            // The number is always stored with type TYPE_WORK, whatever it is.
            operationArrayList.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                    .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID,
                            rawContactInsertIndex)
                    .withValue(ContactsContract.Data.MIMETYPE,
                            ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE)//电话
                    .withValue(ContactsContract.CommonDataKinds.Phone.NUMBER, phone)
                    .withValue(ContactsContract.CommonDataKinds.Phone.TYPE,
                            ContactsContract.CommonDataKinds.Phone.TYPE_WORK)
                    .build());
            //将上面内容添加到联系人数据库中
            App.getAppContext()
                    .getContentResolver().applyBatch(ContactsContract.AUTHORITY, operationArrayList);
            ToastUtil.showLongBottomToast("添加成功");

        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showLongBottomToast("添加失败");
        }
    }

    /**
     * 新增通话记录
     */
    public static void addCallLog(Context context, String number) {
        // The row gets the given number, the time from DateUtils.now(), a fixed duration of "200"
        // and NEW "0"; no TYPE value is put.
        ContentValues values = new ContentValues();
        values.clear();
        values.put(CallLog.Calls.NUMBER, number);
        values.put(CallLog.Calls.DATE, DateUtils.now());
        values.put(CallLog.Calls.DURATION, "200");
        values.put(CallLog.Calls.NEW, "0");
        context.getContentResolver().insert(CallLog.Calls.CONTENT_URI, values);
    }

    /**
     * 统计拨出通话记录条数
     */
    public static int countCallsByNumber(String number) {
        //获取内容解析者
        ContentResolver resolver = App.getAppContext().getContentResolver();
        //查询该号码的拨出记录
        Cursor cursor = resolver.query(CallLog.Calls.CONTENT_URI,
                null, "number=? and type=2", new String[]{number}, null);
        //创建一个集合，存放通话时间的map
        ArrayList<HashMap<String, String>> list = new ArrayList<HashMap<String, String>>();
        HashMap<String, String> map = null;
        // The selection type=2 is CallLog.Calls.OUTGOING_TYPE, so only outgoing calls to exactly
        // this number are counted. For example, three outgoing rows give 3, while a null cursor or
        // no rows gives 0.
        if (cursor != null && cursor.getCount() != 0) {
            cursor.moveToFirst();
            // moveToFirst followed by do/while visits each row once, so list.size() equals the row
            // count; parseLong throws if a DATE value is not numeric.
            do {
                final Date date = new Date(
                        Long.parseLong(cursor.getString(cursor
                                .getColumnIndexOrThrow(CallLog.Calls.DATE))));
                map = new HashMap<String, String>();
                map.put("time", String.valueOf(date.getTime()));
                list.add(map);
            } while (cursor.moveToNext());
            if (cursor != null) {
                cursor.close();
            }
            return list.size();
        } else {
            if (cursor != null) {
                cursor.close();
            }
            return 0;
        }
    }

    /**
     * 获取最近一条通话记录
     */
    public static CallLogBean getLastCallLog(Context context, String num) {
        //获取通话信息
        Cursor cursor = context.getContentResolver().query(callLogUri, callLogProjection, null, null,
                CallLog.Calls.DATE + " DESC");
        // The query has no selection and is sorted by DATE DESC, so the first row is the newest
        // call to any number; num does not filter which row is returned.
        String cursorCountMessage = "cursor count:" + cursor.getCount();
        // An empty call log has no newest call: null.
        if (!cursor.moveToFirst()) {
            cursor.close();
            return null;
        }
        String num1 = "";
        // The name comes from the log's cached name and may be null for numbers that had no
        // contact when the call was logged.
        String name = cursor.getString(cursor.getColumnIndex(CallLog.Calls.CACHED_NAME));
        String phableNumber = cursor.getString(cursor.getColumnIndex(CallLog.Calls.NUMBER));
        long time = cursor.getLong(cursor.getColumnIndex(CallLog.Calls.DATE));
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String d = dateFormat.format(new Date(time));
        SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss");
        // Only the clock time is kept, for example 14:05:09, for use in the num1 text.
        String callRecordTime = format.format(new Date(time));
        //通话时长
        int callDuration = cursor.getInt(cursor.getColumnIndex(CallLog.Calls.DURATION));
        LogUtil.logInfo("long类型 通话时长:" + cursor.getLong(cursor.getColumnIndex(CallLog.Calls.DURATION)));
        int type = cursor.getInt(cursor.getColumnIndex(CallLog.Calls.TYPE));
        // The formatter is reused with pattern "dd", so callDayText is today's day of the month
        // and dd is the call's.
        dateFormat = new SimpleDateFormat("dd");
        String callDayText = dateFormat.format(new Date());
        String dd = dateFormat.format(new Date(time));
        // Both values are written as strings and are overwritten on every call, so they always
        // reflect the newest call read.
        SpUtils.put(context, "callType","" + type);
        SpUtils.put(context, "call_time","" + callDuration);
        // num1 is built only when the newest number equals num exactly, for example with no spaces
        // or prefix differences; the returned bean is the same either way.
        if (phableNumber.equals(num)) {
            if (phableNumber.equals(num)) {
                num1 = "手机号" + phableNumber + ";姓名" + name + ";获取通话日期"
                        + callRecordTime + ";获取通话类型"
                        + type + ";获取通话时长"
                        + callDuration + ";" + callDayText + "号;";
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        CallLogBean callLogBean = new CallLogBean();
        callLogBean.setDate(time);
        callLogBean.setDuration(callDuration);
        callLogBean.setType(type);
        callLogBean.setName(name);
        callLogBean.setNumber(phableNumber);
        return callLogBean;
    }


    /**
     * 获取联系人
     */
    public static ArrayList<PhoneDto> getPhoneContacts(Context context) {
        // One PhoneDto is added per phone row, so a contact with two numbers appears twice. Spaces
        // are stripped from numbers, for example "138 0000 0000" becomes "13800000000". On an
        // exception a toast is shown and the rows collected so far are returned, which may be an
        // empty list.
        ArrayList<PhoneDto> list = new ArrayList<PhoneDto>();
        ContentResolver resolver = context.getContentResolver();
        // 获取手机联系人
        try {
            //游标对象
            Cursor phoneCursor = resolver.query(phoneContactUri,
                    new String[]{DATA_COLUMN, DISPLAY_NAME_COLUMN}, null, null, null);
            // 循环遍历手机通讯录的联系人，并添加到列表
            while (phoneCursor.moveToNext()) {
                //得到手机号码
                String phoneNumber = phoneCursor
                        .getString(phoneCursor
                                .getColumnIndex(DATA_COLUMN))
                        .replace(" ", "");
                //得到联系人名称
                String contactName = phoneCursor
                        .getString(phoneCursor
                                .getColumnIndex(DISPLAY_NAME_COLUMN));
                PhoneDto phoneInfo = new PhoneDto(contactName, phoneNumber);
                list.add(phoneInfo);
            }
            if (phoneCursor != null) {
                phoneCursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showLongBottomToast("读取手机通讯录失败");
        }
        return list;
    }

    /**
     * 获取最近一次通话时长
     */
    public static long getLastCallDuration(String number) {
        // This takes the duration, in seconds, of the newest call-log row, or 0 when the log is
        // empty.
        Cursor cursor = App.getAppContext().getContentResolver().query(CallLog.Calls.CONTENT_URI,
                callLogProjection, null, null,
                CallLog.Calls.DATE + " DESC");
        String s = "cursor count:" + cursor.getCount();
        // The value is read as a long; if moveToFirst finds no row, 0 is used.
        long duration = cursor.moveToFirst() ? cursor.getLong(cursor.getColumnIndex(CallLog.Calls.DURATION)) : 0;
        if (cursor != null) {
            cursor.close();
        }
        return duration;

    }

    /**
     * 根据号码查询联系人
     */
    public List<UserRecordBean> searchContacts(String number) {
        List<UserRecordBean> contacts = new ArrayList<>();
        // Uri.encode escapes characters such as '+' or spaces, so the number forms a single path
        // segment for the provider's phone-number filter.
        Uri uri = Uri.withAppendedPath(
                ContactsContract.CommonDataKinds.Phone.CONTENT_FILTER_URI,
                Uri.encode(number));
        String[] projection = {ContactsContract.CommonDataKinds.Phone._ID,
                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                ContactsContract.CommonDataKinds.Phone.CONTACT_ID};
        Cursor cursor = App.getAppContext().getContentResolver().query(uri, projection, null, null, null);
        while (cursor.moveToNext()) {
            // Values are read by position 0, 1 and 2, which must match the projection order above;
            // reordering the projection would put the wrong columns into the bean.
            int id = cursor.getInt(0);
            String contactName = cursor.getString(1);
            int contactId = cursor.getInt(2);
            UserRecordBean contact = new UserRecordBean();
            contact.setName(contactName);
            contact.setContactId(contactId);
            contact.setId(id);
            contacts.add(contact);
        }
        if (cursor != null) {
            cursor.close();
        }
        return contacts;
    }

}
