/*
 * Listens for call-state changes and, on each IDLE that follows a recorded start, posts an
 * RxCallPhoneEnd on the RxBus. The event carries this instance's imsiType, the number saved under
 * "lastPhoneNum", the start and end times, and the difference between them.
 */
package com.ixvomex.dianxiaogua.listener;

import android.content.Context;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.ixvomex.dianxiaogua.bean.rx.RxCallPhoneEnd;
import com.ixvomex.dianxiaogua.util.DateUtils;
import com.ixvomex.dianxiaogua.util.LogUtil;
import com.ixvomex.dianxiaogua.util.RxBusUtils;
import com.ixvomex.dianxiaogua.util.SpUtils;

import java.io.File;
import java.util.ArrayList;

/**
 * Turns call-state changes into a "call_phone_down" event. OFFHOOK records the start time, and
 * IDLE sends the start, end and duration, then clears the start.
 */
public class MyPhoneStateListener extends PhoneStateListener {
    private static String TAG = MyPhoneStateListener.class.getSimpleName();

    /**
     * Replaced by the constructor argument and copied into every event, so events can be told
     * apart by which listener sent them.
     */
    private int imsiType = 3;


    private String nowTime;

    /**
     * These are static, so every instance shares one start time: an OFFHOOK seen by one listener
     * is closed by the next IDLE from any listener.
     */
    private static String hooK_time,ring_time,idle_time;

    private String mPhoneNumber;

    private Context context;

    //拨号时间
    private String oldTime;

    private ArrayList<File> searchList = new ArrayList<>();


    public MyPhoneStateListener(Context context, int imsiType) {
        super();
        this.context = context;
        this.imsiType = imsiType;
    }


    @Override
    public void onCallStateChanged(int aState, String incomingNumber) {
        super.onCallStateChanged(aState, incomingNumber);

        //上一个电话的手机号码
        String stringNumber = (String) SpUtils.get(context,"lastPhoneNum","");
        // The number comes from SpUtils under "lastPhoneNum", with "" if unset; incomingNumber is
        // never used.
        LogUtil.logInfo("呼出电话手机号"+stringNumber);
        switch(aState){
            case TelephonyManager.CALL_STATE_IDLE: // 手机处于待机 挂断与未接听状态 空闲状态
                LogUtil.logInfo("---IDLE---");
                //判断之前有没有设置过
                if(hooK_time ==null || hooK_time.isEmpty()||hooK_time.equals("null")){
                    //尝试解决机型不兼容
                    hooK_time = DateUtils.now();
                    oldTime = hooK_time;
                    LogUtil.logInfo("机型兼容性处理--设置拨号时间"+hooK_time);
                }else{
                    //当前
                    String nowTime = DateUtils.now();
                    idle_time = nowTime;
                    long timedifference=0;
                    try {
                        // If diffSeconds throws, the difference stays 0 and the event is still
                        // sent with both times.
                        timedifference = DateUtils.diffSeconds(hooK_time,nowTime);
                    }catch (Exception e){

                    }
                    LogUtil.logInfo("发送手机号"+stringNumber+" 开始时间 "+hooK_time+"结束时间"+nowTime  );
                    //通话结束，发送通话记录事件
                    RxCallPhoneEnd rxCallPhoneEnd = new RxCallPhoneEnd();
                    rxCallPhoneEnd.setImsiType(imsiType);
                    rxCallPhoneEnd.setTimedifference(timedifference);
                    rxCallPhoneEnd.setToPhone(stringNumber);
                    rxCallPhoneEnd.setRecordStartTime(hooK_time);
                    rxCallPhoneEnd.setRecordEndTime(nowTime);
                    RxBusUtils.post("call_phone_down",rxCallPhoneEnd);
                    // Clearing the start sends the next IDLE into the first branch unless an
                    // OFFHOOK sets a start first.
                    hooK_time = null;
                }


                break;
            case TelephonyManager.CALL_STATE_RINGING: // 来电

                System.out.println("响铃:来电号码"+stringNumber);
                ring_time = DateUtils.now();
                LogUtil.logInfo("---RINGING---");
                break;

            case TelephonyManager.CALL_STATE_OFFHOOK: // 通话
                // Each OFFHOOK overwrites the start, so a second OFFHOOK before IDLE moves the
                // start later.
                hooK_time = DateUtils.now();
                LogUtil.logInfo("---OFFHOOK---");
                LogUtil.logInfo("拨号时间--="+hooK_time);
                oldTime = hooK_time;
                break;
        }

    }





}
