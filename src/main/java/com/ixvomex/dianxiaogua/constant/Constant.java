/*
 * Shared app-wide keys and settings: preference keys, server addresses, STOMP topic paths and a
 * few mutable static flags read and written across the app. Server addresses resolve once, at
 * class initialisation, from system properties, with ISDEBUG choosing the fallback. The derived
 * URLs are final and built from those values at the same moment, so later writes to BASE_U or
 * ISDEBUG do not reach them.
 */
package com.ixvomex.dianxiaogua.constant;

public class Constant {

    public static final String DXG = "com.ixvomex.dianxiaogua";// 定义包相关信息

    public static final String AUTHENTICATOR = "Authorization";//验证或用户信息

    public static final String DEPT_NAME = "dept_name";
    public static final String NICK_NAME = "nice_name";
    public static final String USER_NAME = "user_name";
    public static final String UID = "uid";
    public static final String CONNECT_US = "10086";

    //用户协议/隐私
    public static final String USER_AGREEMENT_U = "http://server.example/userconcert.html";
    public static final String USER_YSZC_U = "http://server.example/privacypolicies.html";

    //计划提醒
    public static final String PLAN_REMIND = "plan_reminds";

    //是否第一次进来
    public static final String FIRST_IN = "first_in";

    //忽略升级版本限制
    public static final String UPDATE_IGNORE_VISION = "update_ignore_vision";

    //数据库存储sp
    public static final String isLogin = "is_login";

    //保存唤醒电话号码
    public static final String lastPhoneNum = "lastPhoneNum";

    //权限
    public static final String JURISDITION = "jurisdiction";
    public static final String ISAGMPASS = "isAgmPass";

    public static final String PLAN_REMIND_DETAIL = "直接打开计划详情页面";

    //通话录音
    public static final int SOUNDRECORD_MAX_READ_LIST = 5;//单次发送条数
    public static final int SOUNDRECORD_MAX_RETRY_TIME = 3;//最大允许重试次数
    public static final String SOUNDRECORD_FILE_MSGS = "soundrecord_file_msgs";//通话录音文件信息
    public static final String SOUNDRECORD_PATH = "soundrecord_path";//通话录音路径
    /**
     * The initialisers below read this as it stands at class load, which is false.
     */
    public static boolean ISDEBUG = false;
    //系统属性 dianxiaogua.server / dianxiaogua.socket 可替换服务器地址(如测试时指向本机)
    public static String BASE_U = System.getProperty("dianxiaogua.server", ISDEBUG ? "http://192.168.16.175:8083" : "http://server.example/api");
    private static final String DEBUG = "http://192.168.16.175:8083";
    private static final String RELEASE = "http://server.example/api";
    private static final String SOCKET_RELEASE = "http://203.0.113.10:8086";
    /**
     * The fallback is SOCKET_RELEASE while ISDEBUG is false and DEBUG when it is true. DEBUG and
     * SOCKET_RELEASE are compile-time constants, so declaring them above this line does not leave
     * this value null.
     */
    public static String BASE_U_SOCKET = System.getProperty("dianxiaogua.socket", !ISDEBUG ? SOCKET_RELEASE : DEBUG);


    public static String saveLogFile = "";//崩溃日志保存地址
    /**
     * Copies ISDEBUG once at load; the ternary is equivalent to ISDEBUG itself.
     */
    public static boolean isStartCrashReport = ISDEBUG ? true : false;

    /**
     * Example: with dianxiaogua.server set to X, this becomes X + "/v1/app/"; without it, it is
     * BASE_U's release fallback plus that suffix.
     */
    public static final String BASE_URL = BASE_U + "/v1/app/";
    public static String TOKEN = "";

    public static Integer SocketState = null;

    public static final String HOOK_TIME = "";//设置空闲自动挂断时间
    public static final String IDLE_TIME = "";//设置空号挂断时间

    public static final String CALL_UUID = "calluuid";//通话uuid
    public static final String UPLOAD_UUID = "uploaduuid";//上传uuid

    public static final String USER_TOPIC_DIAL = "/user/topic/dial";//拨号
    public static final String USER_TOPIC_MSG = "/user/topic/msg";//短信
    public static final String USER_TOPIC_TASK = "/user/topic/task";//任务推送
    public static final String USER_TOPIC_WARN = "/user/topic/warn";//告警推送

    /**
     * 极光推送
     */
    public static String JG_REGISTRATIONID = "getRegistrationID";//极光注册id


    /**
     * Built the same way from BASE_U_SOCKET, with "/chat-websocket/websocket" appended.
     */
    public static final String BASE_SOCKET_URL = BASE_U_SOCKET + "/chat-websocket/websocket";

    public static boolean IS_NEED_RESTART = false;//是否需要重启

    /**
     * Call status is held as strings, "false" and "0", so readers compare text rather than
     * booleans or numbers.
     */
    public static String isHang = "false";//挂断状态
    public static String callType = "0";//通话类型
    public static String call_time = "0";//接通时长
}
