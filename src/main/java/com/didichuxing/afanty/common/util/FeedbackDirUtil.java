/*
 * Keeps a "feedback" subdirectory of the app cache directory. init builds and creates it, and
 * getDir returns it. getDir gives null until init has run with a non-null context.
 */
package com.didichuxing.afanty.common.util;

import android.content.Context;

import java.io.File;

public class FeedbackDirUtil {
    private static File dir;

    public static void init(Context context) {
        if(context==null){
            return;
        }
        dir = new File(context.getCacheDir(), "feedback");
        ensureDirExists(dir);
    }

    public static File getDir() {
        return dir;
    }


    /**
     * 保证目录存在
     *
     * @param dir 目录
     */
    public static void ensureDirExists(File dir) {
        if (!dir.exists()) {
            dir.mkdirs();
        }
    }
}
