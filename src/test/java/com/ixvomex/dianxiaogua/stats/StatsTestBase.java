package com.ixvomex.dianxiaogua.stats;


import com.ixvomex.dianxiaogua.ServerTest;
import com.ixvomex.dianxiaogua.bean.reqmodel.UpDateCallStatusModel;
import com.ixvomex.dianxiaogua.bean.test.CustomerFollowReqModel;

import java.time.LocalDateTime;

/** Stores customers, calls and follow-ups through the app's own requests, and reads what screens show. */
abstract class StatsTestBase extends ServerTest {

    /** Dials the customer as the call screen does and reports a call of the given seconds. */
    protected static void call(int customerId, String phone, int seconds) {
        String uuid = api().appCallCustomer(customerId, phone).blockingFirst().data.getUuid();
        UpDateCallStatusModel m = new UpDateCallStatusModel();
        m.setUuid(uuid);
        m.setCustomerId(customerId);
        m.setToPhone(phone);
        m.setRecordPeriod(seconds);
        m.setRecordStatus(seconds > 0 ? 1 : 0);
        api().updateCallStatus(m).blockingFirst();
    }

    protected static void follow(int customerId, String content) {
        CustomerFollowReqModel m = new CustomerFollowReqModel();
        m.setContent(content);
        api().addCustomerFollow(customerId, m).blockingFirst();
    }

    /**
     * Up to today, Wednesday 2024-05-15, each period has its own number of my calls: last month 0
     * (老客户 was created then), last week 3, Monday 1, yesterday 1 (李四, created then), today 2 of
     * 30 and 35 seconds (王五, created today, with one follow-up).
     */
    protected static void timeline() {
        server.setNow(LocalDateTime.of(2024, 4, 20, 10, 0));
        int a = customer("老客户", "13900000001");
        server.setNow(LocalDateTime.of(2024, 5, 8, 10, 0));
        for (int i = 0; i < 3; i++) call(a, "13900000001", 0);
        server.setNow(LocalDateTime.of(2024, 5, 13, 10, 0));
        call(a, "13900000001", 0);
        server.setNow(LocalDateTime.of(2024, 5, 14, 10, 0));
        call(customer("李四", "13900000002"), "13900000002", 0);
        server.setNow(LocalDateTime.of(2024, 5, 15, 10, 0));
        int c = customer("王五", "13900000003");
        call(c, "13900000003", 30);
        call(c, "13900000003", 35);
        follow(c, "约了下周见面");
    }
}
