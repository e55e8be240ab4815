/*
 * String constants shared by the feedback code. Most are short key names for device, app, user,
 * order and session attributes. The rest are a charset name, the log tag LogUtil writes under, and
 * a file provider authority fragment.
 */
package com.didichuxing.afanty.common.util;

public class Constants {


    //平台类型
    public static final String platformType = "pt";

    //客户端Id
    public static final String smiId = "smi";

    //客户端版本
    public static final String appVersion = "av";

    //系统版本
    public static final String osVersion = "ov";

    //客户端品牌
    public static final String brand = "b";

    //客户端型号
    public static final String model = "m";

    public static final String mi = "mi";

    public static final String carrier = "carrier";

    //国家码
    public static final String countryCode = "ccc";

    //手机国家码
    public static final String phoneCountryCode = "pcc";

    //业务线Id
    public static final String businessId = "businessId";

    public static final String huiduId = "huiduid";

    //订单Id
    public static final String orderId = "oid";

    //订单Id
    public static final String orderIdAlt = "oid";

    //用户Id
    public static final String userId = "uid";

    //会话Id
    public static final String sessionId = "si";

    //城市Id
    public static final String cityId = "cityId";

    public static final String navVersion = "nav";

    //屏幕尺寸
    public static final String screenSize = "ss";

    //操作系统
    public static final String osType = "ot";

    //网络类型
    public static final String netType = "nt";

    //请求Id
    public static final String requestId = "rid";

    //自定义参数
    public static final String customInfo = "custom_info";

    public static final String isDebug = "isDebug";

    /**
     * A charset name for byte and string conversions, kept separate from the short parameter keys.
     */
    public static final String utf8Charset = "UTF-8";

    //应用名称
    public static final String appName = "an";

    //应用版本名称
    public static final String appVersionName = "avn";

    //系统版本
    public static final String osVersionName = "ovn";

    //手机国际移动用户识别码
    public static final String imsi = "imsi";

    //消息id
    public static final String messageId = "msgid";

    //语言
    public static final String lang = "lang";

    //日志
    public static final String logcat = "logcat";

    /**
     * A separate key, "f_seq", distinct from "seq" below, so the two values never overwrite each
     * other.
     */
    public static final String fSeq = "f_seq";

    //日志序列
    public static final String seq = "seq";

    //截图
    public static final String screenshots = "screenshots";

    /**
     * The tag on every line written through LogUtil.info and LogUtil.error, so filtering the log
     * by it shows all of this code's output.
     */
    public static final String logTag = "omegasdk";

    /**
     * Begins with a dot, so it is not a complete authority on its own.
     */
    public static final String fileProviderAuthority = ".mas.feedback.fileProvider";
}
