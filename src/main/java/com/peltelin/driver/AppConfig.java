/*
 * Holds build-time constants for one channel build: identity, version and build numbers, theme
 * colours, agreement page addresses, build-type flags, and log and prefix strings. Every field is
 * a static final constant set from a literal, so javac copies its value into each class that reads
 * it. Changing a value therefore means recompiling those classes too, not just this one.
 */
package com.peltelin.driver;

/**
 * 编译的时候的配置信息.
 */
public final class AppConfig {

    /****************************************************/
    public static final String appId = "10001";
    // 渠道
    public static final String channel = "hundredseventeen";
    // 版本号
    public static final String versionName = "1.22.10";
    public static final int versionCode = 363;

    /**
     * The string and int forms carry the same number, and the resource version and revision pairs
     * below follow the same pattern, so edit both halves of a pair together.
     */
    public static final String buildIdString = "140219";
    public static final int buildId = 140219;

    public static final String resourceVersionString = "1307";
    public static final int resourceVersion = 1307;

    // 配置
    // 构建类型
    public static final String buildType = "release";
    public static final int buildNumber = 8172;
    public static final int revision = 60612;
    public static final String revisionString = "60612";
    public static final String buildTime = "2023.07.04_19:00:07";

    public static final String flavorSuffix = "";
    public static final String applicationId = "com.peltelin.zhaoyang.driver";

    public static final String preferenceKey = "driver_key";
    public static final String companyName = "示例出行";

    public static final String primaryColor = "#E60012";
    public static final String secondaryColor = "#ED2332";

    /****************************************************/


    /***************** 协议地址 *************************/
    public static final String agreementUrl = "https://cdn.driver-platform.example/driver/static-res/1307/ag/2023-05-26/1ca1034e516f5d2cb4d346939875e4c3.html";

    public static final String agreementUrlAlt = "https://cdn.driver-platform.example/driver/static-res/1307/ag/2023-05-26/1001fd19514cbf76bdc7e8eb2eb7b36b.html";

    public static final String agreementUrlThird = "https://cdn.driver-platform.example/driver/static-res/1307/ag/2023-05-26/b84f27a18d34b3fc9016c843e56fd735.html";
    /****************************************************/

    /**
     * 是否是预发版
     */
    public static final boolean isPreview = false;

    /**
     * 是否是测试版
     */
    public static final boolean isTest = false;

    public static final boolean isOffline = false;

    public static final boolean isDebug = false;


    /**
     * The three log suffixes and the two prefixes below each embed the channel value, upper-cased
     * in the suffixes, so a channel change has to be copied into them by hand.
     */
    public static final String wLogSuffix = ".HUNDREDSEVENTEEN_WL";

    public static final String lcLogSuffix = ".HUNDREDSEVENTEEN_LC";

    public static final String logFileSuffix = ".HUNDREDSEVENTEEN_WLOG";

    public static final String internalPrefix = "hhinternaldriverhundredseventeen";

    public static final String mvpPrefix = "hhmvpdriverhundredseventeen";

}
