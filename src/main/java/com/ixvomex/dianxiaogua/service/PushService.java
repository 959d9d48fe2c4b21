package com.ixvomex.dianxiaogua.service;

import cn.jpush.android.service.JCommonService;

/**
 * 继承JPush的JCommonService
 */

public class PushService extends JCommonService {
}
