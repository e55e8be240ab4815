/*
 * Device helpers: getImei delegates to SystemUtil, and a private routine fingerprints
 * /system/build.prop by hashing its modification time with MD5 into uppercase hex, caching the
 * result in a volatile static.
 */
package com.didi.unifylogin.base.utils;

import com.didi.sdk.util.SystemUtil;

import java.io.File;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class DeviceUtil {

    public static String getImei() {
        return SystemUtil.getIMEI();
    }

    private static final String getBuildMd5(){
        if (cachedBuildMd5 != null) {
            return cachedBuildMd5;
        } else {
            String md5Build ;
            try {
                File buildProp = new File("/system/build.prop");
                // File.lastModified returns 0 when the file is missing, so a hash of "0" is still
                // produced rather than an exception.
                String handledLastModifiedTime = String.valueOf(buildProp.lastModified());
                md5Build = new String(md5Hex(handledLastModifiedTime));
            } catch (Exception ex) {
                md5Build = "";
            }

            // An empty string cached after a failure is returned by later calls without retrying.
            cachedBuildMd5 = md5Build;
            return cachedBuildMd5;
        }
    }

    private static volatile String cachedBuildMd5;

    private static final char[] md5Hex(String text) {
        char[] hexArr = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.update(text.getBytes());
            byte[] dest = digest.digest();
            int k = 0;
            char[] outCharArr = new char[dest.length << 1];

            for(int i = 0; i < dest.length; ++i) {
                byte byteHex = dest[i];
                // Each byte yields two characters, high nibble first; for example 0x3C gives '3'
                // then 'C'.
                outCharArr[k++] = hexArr[byteHex >>> 4 & 15];
                outCharArr[k++] = hexArr[byteHex & 15];
            }

            return outCharArr;
        } catch (NoSuchAlgorithmException ex) {
            ex.printStackTrace();
            return null;
        }
    }
}
