/*
 * Static helpers for the feedback code: reading the SDK level, formatting numbers and byte counts
 * to two decimals, showing a short toast, and deciding whether a WebView's page is trusted.
 * validateUrl passes the view's current URL to isInWhiteList. isInWhiteList rebuilds the host list
 * through getWhiteList on every call and accepts a host that equals an entry or is a subdomain of
 * one.
 */
package com.didichuxing.afanty.common.util;

import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebView;
import android.widget.Toast;

import com.didichuxing.omega.sdk.feedback.util.SwarmUtil;

import java.math.BigDecimal;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;

public class CommonUtil {

    public static int getSdkInt() {
        return Build.VERSION.SDK_INT;
    }

    public static String formatDouble(double num) {
        // Going through num + "" hands BigDecimal the double's short decimal text rather than its
        // exact binary value, so 1.005 rounds half up to "1.01". toPlainString keeps exponent
        // notation out. NaN or infinity gives text BigDecimal rejects with NumberFormatException.
        return new BigDecimal(num + "").setScale(2, BigDecimal.ROUND_HALF_UP)
                .toPlainString();
    }

    public static String formatSize(long size) {

        double bt = size * 1.0d;
        // Each level divides by 1024 and moves up a unit while the result is still at least 1. For
        // example, 1536 gives 1.5 KB, shown as "1.50KB", and 1023 stays "1023B". GB is the last
        // unit, so 2^40 bytes shows as "1024.00GB". Negative sizes take the bytes branch.
        if ((bt / 1024) >= 1) {
            double kb = bt / 1024;
            if ((kb / 1024) >= 1) {
                double mb = kb / 1024;
                if ((mb / 1024) >= 1) {
                    double gb = mb / 1024;
                    return formatDouble(gb) + "GB";
                } else {
                    return formatDouble(mb) + "MB";
                }
            } else {
                return formatDouble(kb) + "KB";
            }
        } else {
            return size + "B";
        }
    }

    public static void showToast(String msg) {
        Toast.makeText(SwarmUtil.getApplication(), msg, Toast.LENGTH_SHORT)
                .show();
    }


    /**
     * 校验域名地址是否可信
     *
     * @param view 传入一个WebView对象用以获取Url
     * @return 验证结果，true为可信，false为不可信
     */
    public static boolean validateUrl(WebView view) {
        if (view != null) {
            // The current URL is checked, so a page that redirected away from a listed host is
            // not trusted. A null view or a null URL gives false.
            String currentUrl = view.getUrl();
            LogUtil.info("validateUrl:" + currentUrl);


            if (isInWhiteList(currentUrl)) {
                LogUtil.info("validateUrl:" + true);
                return true;
            }
        }
        LogUtil.info("validateUrl:" + false);
        return false;
    }

    /**
     * Replaced by a fresh list on every getWhiteList call, so it only holds the most recently
     * built copy. Entries are bare host suffixes with no scheme or path.
     */
    private static List<String> whiteList;

    private static List<String> getWhiteList() {
        whiteList = new ArrayList<>();
        whiteList.add("chelun.com");
        whiteList.add("cmbchina.com");
        whiteList.add("common.ofo.so");
        whiteList.add("dc.tt");
        whiteList.add("food-service.example");
        whiteList.add("mobility.example");
        whiteList.add("lift-service.example");
        whiteList.add("travel-service.example");
        whiteList.add("mobility-service.example");
        whiteList.add("openapi-service.example");
        whiteList.add("pay-service.example");
        whiteList.add("car-service.example");
        whiteList.add("business-service.example");
        whiteList.add("static-service.example");
        whiteList.add("taxi-service.example");
        whiteList.add("cdn.rides.example");
        whiteList.add("etcsd.com");
        whiteList.add("graph.qq.com");
        whiteList.add("app.tech.example");
        whiteList.add("quick-taxi.example");
        whiteList.add("ofo-didi.ofo.so");
        whiteList.add("ofo-didi.ofo.so");
        whiteList.add("qa-common.ofo.so");
        whiteList.add("render-pre.alipay.com");
        whiteList.add("render.alipay.com");
        whiteList.add("rlab.net.cn");
        whiteList.add("s.mobility.example");
        whiteList.add("trial.tech.example");
        whiteList.add("rides.example");
        whiteList.add("walletranship.com");
        whiteList.add("car-care.example");
        whiteList.add("tech.example");
        whiteList.add("xiaomuji.info");
        whiteList.add("zhidabanche.com");
        whiteList.add("zhonganfengshang.com");
        whiteList.add("zmxy.com.cn");
        return whiteList;
    }

    /**
     * 判断域名地址是否在白名单
     */
    public static boolean isInWhiteList(String url) {

        // The URL is parsed again for each entry. A null URL or a malformed one throws inside the
        // try, and the catch leaves the loop, so the result is false.
        for (String domain : getWhiteList()) {
            try {
                URI uri = new URI(url);
                if (uri.getScheme() == null) {
                    url = "http://" + url;
                    uri = new URI(url);
                }
                String host = uri.getHost();
                // With no host, no entry can match, so the method stops early instead of trying
                // every domain.
                if (TextUtils.isEmpty(host)) {
                    return false;
                }
                domain = domain.toLowerCase();
                host = host.toLowerCase();
                // The leading dot in the suffix test means "m.tech.example" matches "tech.example"
                // but "faketech.example" does not. Both sides are lowercased first, so case does
                // not matter.
                if (host.endsWith("." + domain) || host.equals(domain)) {
                    return true;
                }
            } catch (Exception e) {
                break;
            }
        }
        return false;
    }


}
